package ui

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import dispatch.Dispatcher
import identifiers.IdentifierData
import identifiers.IdentifierEmpty
import identifiers.IdentifierFailed
import identifiers.IdentifierResults
import identifiers.IdentifierSingle
import results.IdentifierResult

/**
 * A launch request activity's requests: each intent's "source" app ("pkg" or "package://pkg") of
 * its "space" is launched through the engine, and the outcome is reported for its "identifier"
 * extra (IdentifierSingle(pkg), IdentifierFailed when the engine cannot launch it, IdentifierEmpty
 * for a request that names no app) and shown ([outcome]).
 */
class VirtualRequestRepo(private var activity: Activity?) {

    /** What the last request came to; [label] is the "label" extra or the package. */
    data class Outcome(val label: String?, val launched: Boolean)

    var outcome by mutableStateOf<Outcome?>(null)
        private set
    var hideDialog = false
        private set
    var hideIndicator = false
        private set
    private var taskInSeq = false

    /** The launched app's task follows the request's: it is started from the activity. */
    fun markTaskInSeq() {
        taskInSeq = true
    }

    fun forceHideDialog() {
        hideDialog = true
    }

    fun forceHideIndicator() {
        hideIndicator = true
    }

    /** [first]: the activity has just started with [intent]; later intents are handled alike. */
    fun handleIntent(intent: Intent, first: Boolean) {
        val activity = checkNotNull(activity) { "released" }
        val pkg = intent.getStringExtra("source")?.removePrefix(Dispatcher.PACKAGE_SCHEME)
        val context = if (taskInSeq) activity else activity.applicationContext
        val launched = pkg != null && Dispatcher.instance.launch(context, intent.getIntExtra("space", -1), pkg)
        intent.getStringExtra("identifier")?.let {
            val result = if (pkg == null) IdentifierEmpty else if (launched) IdentifierSingle(pkg) else IdentifierFailed
            IdentifierResults.report(IdentifierData(it, IdentifierResult.Found(result)))
        }
        outcome = Outcome(intent.getStringExtra("label") ?: pkg, launched || pkg == null)
    }

    fun release() {
        activity = null
    }
}
