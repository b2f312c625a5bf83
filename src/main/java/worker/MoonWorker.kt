package worker

import android.content.Context
import config.ConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import scopes.AppScopes

/**
 * The main process's background work, begun once the application is created.
 */
class MoonWorker(private val context: Context) {

    var started = false
        private set

    fun start() {
        if (started) return
        started = true
        AppScopes.mainScope().launch(Dispatchers.IO) {
            ConfigRepository.getInstance().loadConfig(CONFIG_VERSION, false)
        }
    }

    companion object {
        const val CONFIG_VERSION = 1
    }
}
