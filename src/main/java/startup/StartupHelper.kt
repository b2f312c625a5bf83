package startup

import config.ConfigRepository
import dagger.Lazy
import org.jalbetro.play.core.data.db.VirtualInfoDatabase
import org.jalbetro.play.market.MoonApplication
import wh.ToastHelper
import worker.MoonWorker

/**
 * What the application sets up on start, in every process: the worker the main process starts, the
 * members the activities and fragments are handed ([AppInjector]) and the app's stores.
 */
class StartupHelper {

    private lateinit var application: MoonApplication

    fun attach(application: MoonApplication) {
        this.application = application
        val worker = lazy { MoonWorker(application) }
        application.moonWorker = Lazy { worker.value }
        application.registerActivityLifecycleCallbacks(AppInjector)
    }

    fun onCreate() {
        ConfigRepository.init(application)
        VirtualInfoDatabase.initialize(application)
        ToastHelper.init(application)
    }
}
