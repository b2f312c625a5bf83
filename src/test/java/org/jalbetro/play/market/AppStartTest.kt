/*
 * Checks the app's start paths under Robolectric. In the main process, the application's start
 * must call System.exit with status 0. The launcher activity must hand over to the main screen,
 * and the shortcut activity must launch a package in a space only for one action. The virtual info
 * database must store and read spaces and apps. Dispatcher and VirtualInfoDatabase keep their
 * state across tests, so the assertions check membership and clean up their rows.
 */
package org.jalbetro.play.market

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import constants.AppConstants
import dispatch.Dispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.jalbetro.play.core.data.db.VirtualInfoDatabase
import org.jalbetro.play.core.data.db.entity.AppInfoEntity
import org.jalbetro.play.core.data.db.entity.SpaceInfoEntity
import org.jalbetro.play.product.ma.CompatShortcutPrepareActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowProcess
import java.lang.reflect.InvocationTargetException
import java.security.Permission
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    /**
     * Thrown from checkExit so that a System.exit call unwinds into the test as an exception
     * instead of ending the test JVM; it keeps the requested status for the assertion.
     */
    private class ExitException(val status: Int) : SecurityException()

    @Test
    fun mainProcessStartEndsTheProcessWhenTheCertificatesDoNotMatch() {
        // A process named as the package makes this the main process.
        val named = ProcessBuilder("bash", "-c", "exec -a ${context.packageName} sleep 60").start()
        val app = MoonApplication()
        // Every permission check passes so the rest of the test runs; only exit is turned into
        // ExitException, and finally removes the manager again.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw ExitException(status)
        })
        try {
            // Gives the shell time to exec, so the process already carries the package name when
            // its pid is read.
            Thread.sleep(200)
            ShadowProcess.setPid(named.pid().toInt())
            // attachBaseContext is protected, so reflection calls it as the framework would before
            // onCreate, which then runs on an application with a base context.
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                .apply { isAccessible = true }
                .invoke(app, context.baseContext)
            app.onCreate()
            fail("the process was not ended")
        } catch (exit: ExitException) {
            assertEquals(0, exit.status)
            // The worker must already be started when the exit arrives, so its start comes before
            // the exit in onCreate.
            assertTrue(app.moonWorker.get().started)
        } finally {
            System.setSecurityManager(null)
            named.destroy()
        }
    }

    @Test
    fun splashLoadsTheConfigThenOpensTheMainScreenAndFinishes() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // Idling the main looper for up to a second lets the splash's posted work run, so the next
        // started activity is recorded.
        ShadowLooper.idleMainLooper(1, SECONDS)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AppConstants.mainActivityAction(), started.action)
        assertEquals(
            "org.jalbetro.play.product.ma.MainActivity",
            context.packageManager.resolveActivity(started, 0)!!.activityInfo.name
        )
        assertTrue(activity.isFinishing)
    }

    @Test
    fun shortcutLaunchesTheNamedPackageInTheNamedUserOnlyForItsActions() {
        // Installs this package into space 2 first, so the shortcut has an installed app to
        // launch.
        Dispatcher.instance.install(context, 2, "package://${context.packageName}")
        // Builds the shortcut intent with whichever extras are given, runs the activity, requires
        // it to finish in every case and returns the activity it started, or null.
        fun start(action: String, pkg: String?, user: Int?): Intent? {
            val intent = Intent(action).setClass(context, CompatShortcutPrepareActivity::class.java)
            pkg?.let { intent.putExtra(Intent.EXTRA_PACKAGE_NAME, it) }
            user?.let { intent.putExtra(Intent.EXTRA_USER, it) }
            val activity = Robolectric.buildActivity(CompatShortcutPrepareActivity::class.java, intent).setup().get()
            ShadowLooper.idleMainLooper(1, SECONDS)
            assertTrue(activity.isFinishing)
            return shadowOf(activity).nextStartedActivity
        }
        val launched = start("android.moon.virtual.launcher", context.packageName, 2)!!
        assertEquals(2, launched.getIntExtra(Dispatcher.EXTRA_SPACE, -1))
        assertEquals(context.packageName, launched.getStringExtra(Dispatcher.EXTRA_PKG))
        // The launch goes through one of the proxy activities whose names start with
        // AssistActivity$P; the rest of the name is not checked.
        assertTrue(launched.component!!.className.startsWith("org.jalbetro.play.proxy.AssistActivity\$P"))
        // These cases use another action, lack the package or user extra, or use ACTION_VIEW; each
        // must start nothing.
        assertNull(start("com.android.virtual.launcher", null, 2))
        assertNull(start("com.android.virtual.launcher", context.packageName, null))
        assertNull(start(Intent.ACTION_VIEW, context.packageName, 2))
    }

    @Test
    fun virtualInfoDatabaseStoresAndReadsSpacesAndApps() = runBlocking {
        val database = VirtualInfoDatabase.database
        database.spaceDao.insert(SpaceInfoEntity(space = 1, aliasTitle = "Work"))
        database.appDao.insert(AppInfoEntity(space = 1, pkg = "com.example.one", label = "One", hide = true))
        database.appDao.insert(AppInfoEntity(space = 0, pkg = "com.example.one", label = "Zero"))
        // Checks membership, not equality, because the database keeps rows from other tests.
        assertTrue(SpaceInfoEntity(space = 1, aliasTitle = "Work") in database.spaceDao.spacesFlow().first())
        assertEquals("One", database.appDao.get(1, "com.example.one")!!.label)
        assertTrue(database.appDao.get(1, "com.example.one")!!.hide)
        // The same package has one row per space, and the flow lists space 0 first although space
        // 1 was inserted first.
        assertEquals(listOf(0, 1), database.appDao.appsFlow().first().filter { it.pkg == "com.example.one" }.map { it.space })
        // The database outlives the test, so both rows are removed before it ends.
        database.appDao.delete(1, "com.example.one")
        database.appDao.delete(0, "com.example.one")
        assertNull(database.appDao.get(1, "com.example.one"))
    }
}
