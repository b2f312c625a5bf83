/*
 * Shows a Compose splash screen whose theme and state follow the shared config flow, and whose
 * callbacks can force a config reload, close the activity, or hand off to the main screen. On
 * hand-off it starts the main activity through an intent limited to this package, then finishes
 * itself.
 */
package org.jalbetro.play.market

import analytics.AnalyticsHelper
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import config.ConfigRepository
import constants.AppConstants
import launch.BaseLauncherActivity
import launch.SplashScreen
import theme.AppTheme
import ui.LocalAnalyticsHelper
import ui.shouldUseDarkTheme
import worker.MoonWorker

class LauncherActivity : BaseLauncherActivity() {

    /**
     * Must be assigned before the content first composes, because the composition reads it and an
     * unassigned lateinit property throws.
     */
    lateinit var analyticsHelper: AnalyticsHelper

    private fun onSplashDone() {
        val launchIntent = Intent(AppConstants.mainActivityAction()).apply {
            // Setting the package limits resolution of the action intent to this app's own
            // components.
            `package` = packageName
            // If the target activity is already in the task, the activities above it are cleared
            // and that instance gets the intent through onNewIntent instead of a second copy being
            // created.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(launchIntent)
        // Finishing here removes the splash from the back stack, so Back from the main screen does
        // not return to it.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        val composeView = ComposeView(this)
        composeView.consumeWindowInsets = false
        composeView.setContent {
            // Collection only runs while the activity is at least STARTED, and each new config
            // value recomposes both the theme choice and the splash state.
            val config by ConfigRepository.getInstance().configFlow().collectAsStateWithLifecycle()
            val darkTheme = shouldUseDarkTheme(config)

            CompositionLocalProvider(
                LocalAnalyticsHelper provides analyticsHelper
            ) {
                AppTheme(darkTheme) {
                    SplashScreen(
                        state = config,
                        onLoadConfig = { ConfigRepository.getInstance().loadConfig(MoonWorker.CONFIG_VERSION, true) },
                        onFinish = ::finish,
                        onSplashFinished = ::onSplashDone
                    )
                }
            }
        }
        setContentView(composeView)
    }
}
