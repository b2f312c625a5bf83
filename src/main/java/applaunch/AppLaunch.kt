package applaunch

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import dispatch.Dispatcher
import jj.launchApp
import kotlinx.coroutines.launch
import org.jalbetro.play.core.data.db.VirtualInfoDatabase

// Launches from the router's pages. Each goes through the launch request activity with the extras
// "space", "source" (the package), and as given "identifier", "label", "image", "hidden",
// "forceHideDialog".

private fun app(space: Int, pkg: String) = Intent().putExtra("space", space).putExtra("source", pkg)

fun AppCompatActivity.launchWithIntent(intent: Intent, forceHideDialog: Boolean) =
    launchApp(intent.putExtra("forceHideDialog", forceHideDialog))

/** Launches with the intent's extras only, leaving every option to the request's defaults. */
fun AppCompatActivity.launchWithIntentDefault(intent: Intent) = launchApp(intent)

fun AppCompatActivity.launchWithIdentifier(space: Int, pkg: String, identifier: String) =
    launchApp(app(space, pkg).putExtra("identifier", identifier))

/** [image] is the app's icon (the store keeps it as text). */
private fun image(space: Int, pkg: String, label: String, image: Any) =
    app(space, pkg).putExtra("label", label).putExtra("image", image.toString())

fun AppCompatActivity.launchWithImage(space: Int, pkg: String, label: String, image: Any) =
    launchApp(image(space, pkg, label, image))

fun AppCompatActivity.launchWithImageId(space: Int, pkg: String, label: String, image: Any, identifier: String) =
    launchApp(image(space, pkg, label, image).putExtra("identifier", identifier))

/** Launches the space itself (no package), passing on whether the app asking is hidden. */
fun AppCompatActivity.launchWithSpace(space: Int, hidden: Boolean, identifier: String) =
    launchApp(Intent().putExtra("space", space).putExtra("hidden", hidden).putExtra("identifier", identifier))

/** Opens the router's virtual launcher page for the package in the space. */
fun AppCompatActivity.launchAppByRouter(space: Int, pkg: String) = startActivity(
    Intent(Intent.ACTION_VIEW, Uri.parse("market://router/launcher?userId=$space&pkg=${Uri.encode(pkg)}"))
        .setPackage(packageName)
)

/** Opens the system's app details of the package (of the device; the space is not one of its). */
fun AppCompatActivity.showAppInfo(space: Int, pkg: String) =
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", pkg, null)))

/** Clears the app's data in the engine; the store marks it as never launched. */
fun AppCompatActivity.clearAppData(pkg: String, userId: Int) {
    Dispatcher.instance.clearAppData(this, userId, pkg)
    val dao = VirtualInfoDatabase.database.appDao
    lifecycleScope.launch { dao.get(userId, pkg)?.let { dao.insert(it.copy(launched = false)) } }
}

/** Uninstalls the app from the engine and removes it from the store. */
fun AppCompatActivity.uninstallApp(pkg: String, userId: Int) {
    Dispatcher.instance.uninstall(this, userId, pkg)
    val dao = VirtualInfoDatabase.database.appDao
    lifecycleScope.launch { dao.delete(userId, pkg) }
}
