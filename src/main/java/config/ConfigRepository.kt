package config

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The app's settings, kept in the "config" preferences. [AppConfig.loaded] stays false until
 * [loadConfig] has read them.
 */
class ConfigRepository private constructor(context: Context) {

    private val preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE)
    private val state = MutableStateFlow(AppConfig())

    fun configFlow(): StateFlow<AppConfig> = state.asStateFlow()

    /**
     * Reads the settings unless they are loaded and [force] is false. Settings stored under an
     * older [version] are dropped for the defaults.
     */
    fun loadConfig(version: Int, force: Boolean) {
        if (state.value.loaded && !force) return
        if (preferences.getInt(KEY_VERSION, 0) < version) {
            preferences.edit().clear().putInt(KEY_VERSION, version).apply()
        }
        state.value = AppConfig(
            loaded = true,
            darkMode = preferences.getInt(KEY_DARK_MODE, AppConfig.DARK_MODE_SYSTEM),
            showHidden = preferences.getBoolean(KEY_SHOW_HIDDEN, false),
        )
    }

    /** Whether the home screen lists hidden spaces and apps. */
    fun setShowHidden(show: Boolean) {
        preferences.edit().putBoolean(KEY_SHOW_HIDDEN, show).apply()
        state.update { it.copy(showHidden = show) }
    }

    companion object {
        private const val KEY_VERSION = "version"
        private const val KEY_DARK_MODE = "dark_mode"
        private const val KEY_SHOW_HIDDEN = "show_hidden"

        @Volatile
        private var instance: ConfigRepository? = null

        fun init(context: Context) {
            instance = ConfigRepository(context.applicationContext)
        }

        fun getInstance(): ConfigRepository = checkNotNull(instance) { "ConfigRepository.init has not run" }
    }
}
