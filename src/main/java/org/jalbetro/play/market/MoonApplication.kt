/*
 * Application class that, while the base context is attached, sets up app-info and process helpers
 * and attaches a startup helper. In onCreate it starts a background worker and runs the startup
 * helper. In the main process only, it then checks the package name, version code, version name
 * and the first three signing certificates against expected constants, and ends the process on any
 * mismatch. Main-process detection compares the application's process name with the name
 * ProcessHelper reports for the current pid, and it is computed at most once.
 */
package org.jalbetro.play.market

import android.content.Context
import appinfo.AppInfo
import constants.AppConstants
import dagger.Lazy
import launch.BaseMoonApplication
import org.jalbetro.play.apk.tools.apksigner.ApkSignatureReader
import startup.StartupHelper
import util.ProcessHelper
import util.StringUtils
import worker.MoonWorker

class MoonApplication : BaseMoonApplication() {

    lateinit var moonWorker: Lazy<MoonWorker>

    /**
     * Evaluated on first access, which happens in onCreate after ProcessHelper.init has run, and
     * the result is cached for every later call.
     */
    private val isMainProcessLazy = lazy {

        val packageInfo =
            applicationInfo

        val packageName =
            packageInfo.processName

        val pid: Int =
            android.os.Process.myPid()

        // This is true only in the process whose name equals applicationInfo.processName; any
        // other process of the app gets false.
        packageName == ProcessHelper.processNameOf(pid)
    }

    private var startupHelper =
        StartupHelper()

    override fun attachBaseContext(base: Context) {

        super.attachBaseContext(base)

        // The helpers are initialised before the startup helper attaches and before anything in
        // onCreate reads them.
        initSecurityAndRuntime()

        attachStartup()

    }

    // Exits the process when the package name, version or signing certificates
    // differ from the expected values.
    private fun verifyIntegrity() {

        if (!StringUtils.isSame(
                packageName,
                AppConstants.expectedPackageName()
            )
        ) {

            System.exit(0)
            return

        }

        if (AppInfo.versionCode() !=
            AppConstants.expectedVersionCode()
                .toLong()
        ) {

            System.exit(0)
            return

        }

        if (!StringUtils.isSame(
                AppInfo.versionName(),
                AppConstants.expectedVersionName()
            )
        ) {

            System.exit(0)
            return

        }

        val packageInfo =
            AppInfo.packageInfo()

        val signatures =
            ApkSignatureReader.readSignatures(
                packageInfo
                    .applicationInfo!!
                    .sourceDir
            )

        // A null result means the certificates could not be read, and that is treated the same as
        // a mismatch.
        if (signatures === null) {

            System.exit(0)
            return

        }

        // Each expected certificate string is built by joining a prefix and a suffix, and it is
        // compared against the certificate at the same index, so the order of certificates
        // matters.
        val expected0 =
            AppConstants.signatureOnePrefix() +
                    AppConstants.signatureOneSuffix()

        val expected1 =
            AppConstants.signatureTwoPrefix() +
                    AppConstants.signatureTwoSuffix()

        val expected2 =
            AppConstants.signatureThreePrefix() +
                    AppConstants.signatureThreeSuffix()

        if (
            !StringUtils.isSame(
                signatures[0],
                expected0
            ) ||
            !StringUtils.isSame(
                signatures[1],
                expected1
            ) ||
            !StringUtils.isSame(
                signatures[2],
                expected2
            )
        ) {

            System.exit(0)
            return

        }

    }

    private fun initSecurityAndRuntime() {

        AppInfo.init(this)

        ProcessHelper.init(this)

    }

    private fun startMoonWorker() {

        if (
            isMainProcessValue()
        ) {

            moonWorker
                .get()
                .start()

        }

    }

    private fun isMainProcessValue(): Boolean =
        isMainProcessLazy.value

    private fun attachStartup() {

        startupHelper.attach(this)

    }

    private fun createStartup() {

        startupHelper.onCreate()

    }

    override fun onCreate() {

        super.onCreate()

        // The worker is started before the integrity check runs, and only in the main process. The
        // lateinit moonWorker must already be assigned by this point.
        startMoonWorker()

        createStartup()

        if (
            isMainProcessValue()
        ) {

            verifyIntegrity()

        }

    }

}
