/*
 * Handles launcher shortcuts. It first prepares ShortcutHelper, then shows a Compose prepare
 * screen themed from the shared config. When that screen reports it is ready, the activity reads a
 * package name and a user id from its intent, asks ShortcutHelper to launch that package for that
 * user, and finishes. An intent with any other action, an empty package name or a negative user id
 * simply closes the activity.
 */
package org.jalbetro.play.product.ma

import analytics.AnalyticsHelper
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import config.ConfigRepository
import entry.BaseCompatShortcutPrepareActivity
import entry.PrepareScreen
import shortcut.ShortcutHelper
import theme.AppTheme
import ui.LocalAnalyticsHelper
import ui.shouldUseDarkTheme

class CompatShortcutPrepareActivity : BaseCompatShortcutPrepareActivity() {

    /**
     * Read during composition, so it must be assigned before setContent composes.
     */
    lateinit var analyticsHelper: AnalyticsHelper

    // Launches the requested package for the given user when started from a virtual launcher shortcut.
    private fun handleShortcutIntent(
        intent: Intent
    ) {

        // The action is matched against exactly these two strings, and a null action matches
        // neither.
        if (
            listOf(
                "com.android.virtual.launcher",
                "android.moon.virtual.launcher"
            ).contains(intent.action)
        ) {

            val packageName =
                intent.getStringExtra(
                    Intent.EXTRA_PACKAGE_NAME
                )

            // The default of -1 marks a missing extra. Any value from 0 up, including user 0, is
            // accepted.
            val userId =
                intent.getIntExtra(
                    Intent.EXTRA_USER,
                    -1
                )

            if (!TextUtils.isEmpty(packageName) && userId >= 0) {
                // The non-null assertion holds because isEmpty has just returned false.
                ShortcutHelper.launch(this, userId, packageName!!)
            }

        }

        // Runs on every path, so the activity closes whether or not a launch happened.
        finish()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        // Preparation runs before the content is set, so it always comes before the onReady
        // callback.
        ShortcutHelper.prepare(this)

        val composeView = ComposeView(this)
        composeView.consumeWindowInsets = false
        composeView.setContent {
            val config by ConfigRepository.getInstance().configFlow().collectAsStateWithLifecycle()
            val darkTheme = shouldUseDarkTheme(config)

            CompositionLocalProvider(
                LocalAnalyticsHelper provides analyticsHelper
            ) {
                AppTheme(darkTheme) {
                    // onReady reads the activity's intent at the moment it is called, so it sees
                    // the current intent rather than one captured at creation.
                    PrepareScreen(
                        onReady = {
                            handleShortcutIntent(intent = this@CompatShortcutPrepareActivity.intent)
                        }
                    )
                }
            }
        }
        setContentView(composeView)

    }

}
