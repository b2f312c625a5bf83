package appinfo

import android.content.Context
import android.content.pm.PackageInfo
import androidx.core.content.pm.PackageInfoCompat

/**
 * This app's own package, version and install location, read once from the package manager.
 */
object AppInfo {

    private lateinit var info: PackageInfo

    fun init(context: Context) {
        info = context.packageManager.getPackageInfo(context.packageName, 0)
    }

    fun versionCode(): Long = PackageInfoCompat.getLongVersionCode(info)

    fun versionName(): String? = info.versionName

    fun packageInfo(): PackageInfo = info
}
