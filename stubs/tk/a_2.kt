// Stand-in for an outside app-update library (its obfuscated names kept), not rebuilt here; see
// README. Offers the manager's update in a dialog and downloads the APK when it is accepted.
package tk

import android.app.Activity
import android.app.AlertDialog
import android.util.Log
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread
import rk.b_2

object a_2 {

    /** Shows the update; a forced one cannot be dismissed. [mode] is not used here. */
    fun a(activity: Activity, manager: b_2, mode: Int) {
        val dialog = AlertDialog.Builder(activity)
            .setTitle("Version ${manager.versionName}")
            .setMessage(manager.description)
            .setCancelable(!manager.forced)
            .setPositiveButton("Update") { _, _ -> download(manager) }
        if (!manager.forced) dialog.setNegativeButton("Later", null)
        dialog.show()
    }

    /** Downloads the url into the app's cache directory under the manager's file name. */
    private fun download(manager: b_2) = thread {
        val file = File(manager.application.cacheDir, manager.apkName)
        runCatching {
            (URL(manager.url).openConnection() as HttpURLConnection).inputStream.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
        }.onFailure { Log.w("update", "download of ${manager.url} failed", it) }
    }
}
