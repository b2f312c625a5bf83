package zh

import config.AppConfig
import config.ConfigRepository
import kotlinx.coroutines.flow.StateFlow

/** The app's settings as the memory info page reads them: the config store's flow. */
object AppSettingsRepository {

    fun getInstance() = this

    val settingsFlow: StateFlow<AppConfig> get() = ConfigRepository.getInstance().configFlow()
}
