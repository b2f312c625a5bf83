package zh

import config.AppConfig
import config.ConfigRepository
import kotlinx.coroutines.flow.StateFlow

/** The settings the main screen reads: the app's config ([ConfigRepository]). */
class SettingsRepository private constructor() {

    val settings: StateFlow<AppConfig> get() = ConfigRepository.getInstance().configFlow()

    companion object {
        private val instance = SettingsRepository()

        fun getInstance() = instance
    }
}
