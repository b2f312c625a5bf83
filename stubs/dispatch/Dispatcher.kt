// Stand-in for the virtual-app engine, outside code that is not rebuilt here (see README). It keeps
// the apps installed into each space in memory, starts a launched app in one of the host's proxy
// activities, records which apps run there and gives each space its device identity.
package dispatch

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File

class Dispatcher private constructor() {

    data class VirtualApp(val space: Int, val pkg: String, val label: String)

    private val installed = LinkedHashMap<Pair<Int, String>, VirtualApp>()
    private val running = mutableListOf<VirtualApp>()
    private var nextProxy = 0
    private val deviceIds = HashMap<Int, String>()

    /**
     * 257: an assist activity relays the intent in its "target" extra and returns it, or null when
     * it has none. 258: a proxy activity hosts the app named by its "space" and "pkg" extras, which
     * is returned and counted as running.
     */
    @Synchronized
    fun dispatch(code: Int, args: Array<Any>): Any? {
        val activity = args[0] as Activity
        return when (code) {
            ASSIST -> activity.intent.getParcelableExtra(EXTRA_TARGET, Intent::class.java)
                ?.also { activity.startActivity(it) }

            PROXY -> installed[activity.intent.getIntExtra(EXTRA_SPACE, -1) to
                    activity.intent.getStringExtra(EXTRA_PKG)]?.also { running += it }

            else -> throw IllegalArgumentException("unknown code $code")
        }
    }

    /**
     * Installs "package://<pkg>" (an app of the device) or an APK file's path, file uri or content uri
     * (read through the context's ContentResolver into the cache directory) into the space, or null
     * when the source names no readable package.
     */
    @Synchronized
    fun install(context: Context, space: Int, source: String): VirtualApp? {
        val pm = context.packageManager
        val info = runCatching {
            if (source.startsWith(PACKAGE_SCHEME)) {
                pm.getPackageInfo(source.removePrefix(PACKAGE_SCHEME), 0)
            } else if (source.startsWith(ContentResolver.SCHEME_CONTENT)) {
                val apk = File(context.cacheDir, "install.apk")
                context.contentResolver.openInputStream(Uri.parse(source))!!
                    .use { input -> apk.outputStream().use { input.copyTo(it) } }
                pm.getPackageArchiveInfo(apk.path, 0)
            } else {
                pm.getPackageArchiveInfo(Uri.parse(source).path ?: source, 0)
            }
        }.getOrNull() ?: return null
        val label = info.applicationInfo?.loadLabel(pm)?.toString() ?: info.packageName
        return VirtualApp(space, info.packageName, label).also { installed[space to it.pkg] = it }
    }

    /** Starts the installed app in the next proxy activity; false when it is not installed. */
    @Synchronized
    fun launch(context: Context, space: Int, pkg: String): Boolean {
        if (installed[space to pkg] == null) return false
        val proxy = "org.jalbetro.play.proxy.AssistActivity\$P${nextProxy++ % PROXIES}"
        context.startActivity(
            Intent().setClassName(context, proxy)
                .putExtra(EXTRA_SPACE, space)
                .putExtra(EXTRA_PKG, pkg)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        return true
    }

    @Synchronized
    fun runningApps(): List<VirtualApp> = running.toList()

    /** Deletes the app's data in the space and stops it. */
    @Synchronized
    fun clearAppData(context: Context, space: Int, pkg: String) {
        File(context.filesDir, "virtual/$space/$pkg").deleteRecursively()
        running.removeAll { it.space == space && it.pkg == pkg }
    }

    @Synchronized
    fun uninstall(context: Context, space: Int, pkg: String) {
        clearAppData(context, space, pkg)
        installed.remove(space to pkg)
    }

    /** Starts a device session for the space: its Android ID, made on the space's first session. */
    @Synchronized
    fun startDeviceSession(space: Int): String =
        deviceIds.getOrPut(space) { "%016x".format(kotlin.random.Random.nextLong()) }

    companion object {
        const val ASSIST = 257
        const val PROXY = 258
        const val EXTRA_TARGET = "target"
        const val EXTRA_SPACE = "space"
        const val EXTRA_PKG = "pkg"
        const val PACKAGE_SCHEME = "package://"
        private const val PROXIES = 500

        @JvmStatic
        val instance = Dispatcher()
    }
}
