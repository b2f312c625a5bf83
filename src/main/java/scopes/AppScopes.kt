package scopes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * Coroutine scopes that live as long as the process.
 */
object AppScopes {

    private val main: CoroutineScope = MainScope()

    // Runs on the main thread, so work launched here may touch views and activities.
    fun mainScope(): CoroutineScope = main
}
