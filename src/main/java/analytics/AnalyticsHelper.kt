package analytics

import android.util.Log

/**
 * The app's event log. Events go to the system log; no analytics service is attached.
 */
class AnalyticsHelper {

    fun logEvent(message: String) {
        Log.i(TAG, message)
    }

    companion object {
        private const val TAG = "Analytics"
    }
}
