package shortcut

import android.app.Activity
import config.ConfigRepository
import dispatch.Dispatcher
import worker.MoonWorker

object ShortcutHelper {

    // A shortcut may start the app without its splash: the config that themes the screen is read here.
    fun prepare(activity: Activity) {
        ConfigRepository.getInstance().loadConfig(MoonWorker.CONFIG_VERSION, false)
    }

    fun launch(activity: Activity, userId: Int, packageName: String) {
        Dispatcher.instance.launch(activity, userId, packageName)
    }
}
