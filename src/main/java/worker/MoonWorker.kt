package worker

import android.content.Context
import config.ConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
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
        // Launched on the main thread, so it runs once the application's onCreate has set up the
        // stores, then reads on the IO threads.
        AppScopes.mainScope().launch {
            withContext(Dispatchers.IO) {
                ConfigRepository.getInstance().loadConfig(CONFIG_VERSION, false)
            }
        }
    }

    companion object {
        const val CONFIG_VERSION = 1
    }
}
