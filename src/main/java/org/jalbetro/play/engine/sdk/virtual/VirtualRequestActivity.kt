/*
 * Shows a transparent, undimmed activity that passes each launching intent to `VirtualRequestRepo`
 * and draws `VirtualRequestScreen`, themed from the `ConfigRepository` config flow. Boolean extras
 * set flags on the repo before the first intent is handled. `onDestroy` releases the repo.
 */
package org.jalbetro.play.engine.sdk.virtual

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import config.ConfigRepository
import dagger.Lazy
import javax.inject.Inject
import palette.themeColors
import theme.AppTheme
import ui.BaseActivity
import ui.VirtualRequestRepo
import ui.VirtualRequestScreen

class VirtualRequestActivity : BaseActivity() {

    /**
     * Dagger's Lazy delays creating the repo until the first `get()` and returns the same instance
     * on every later call.
     */
    @Inject
    lateinit var virtualRequestRepo: Lazy<VirtualRequestRepo>

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setDimAmount(0f)
        val repo = virtualRequestRepo.get()
        // A missing extra defaults to false, so each flag is set only when the sender passes true.
        if (intent.getBooleanExtra("taskInSeq", false)) {
            repo.markTaskInSeq()
        }
        if (intent.getBooleanExtra("forceHideDialog", false)) {
            repo.forceHideDialog()
        }
        if (intent.getBooleanExtra("forceHideIndicator", false)) {
            repo.forceHideIndicator()
        }
        // `true` marks the intent that created the activity. `onNewIntent` passes `false`.
        repo.handleIntent(intent, true)
        setContent {
            AppTheme(
                themeColors(ConfigRepository.getInstance().configFlow().collectAsStateWithLifecycle().value)
            ) {
                // The screen calls the lambda to close the activity.
                VirtualRequestScreen(repo, { finish() })
            }
        }

    }

    override fun onDestroy() {
        virtualRequestRepo.get().release()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later reads of `intent` see the newest one.
        setIntent(intent)
        // Exceptions from handling a repeated intent are printed rather than thrown, so the
        // activity stays open.
        try {
            virtualRequestRepo.get().handleIntent(intent, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
