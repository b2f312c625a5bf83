/*
 * Registers for activity lifecycle events and fills injectable fields by type, before activities
 * create and before fragments attach. onActivityPreCreated sets the shared analytics helper or a
 * repository Lazy on the known activity types. For any FragmentActivity it then registers the
 * fragment callbacks. Those callbacks match each fragment type and assign the helper and a Lazy
 * that builds its repository. The other lifecycle hooks do nothing.
 */
package startup

import analytics.AnalyticsHelper
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import appdetail.VirtualAppLauncher
import ck.LauncherRepository
import dagger.Lazy
import dk.MemoryInfoRepository
import ek.DeviceInfoRepository
import org.jalbetro.play.core.data.db.VirtualInfoDatabase
import org.jalbetro.play.engine.sdk.virtual.VirtualRequestActivity
import org.jalbetro.play.market.LauncherActivity
import org.jalbetro.play.product.ma.CompatShortcutPrepareActivity
import org.jalbetro.play.product.ma.ui.page.router.appDetail.VirtualAppDetailFragment
import org.jalbetro.play.product.ma.ui.page.router.apps.AppsFragment
import org.jalbetro.play.product.ma.ui.page.router.launcher.VirtualLauncherFragment
import org.jalbetro.play.product.ma.ui.page.router.memory.MemoryInfoFragment
import org.jalbetro.play.product.ma.ui.page.router.virtualDeviceInfo.VirtualDeviceInfoFragment
import ui.VirtualRequestRepo

/**
 * Hands each activity the members it declares for injection, before its onCreate runs, and each
 * fragment of a FragmentActivity its members before it attaches ([Fragments]).
 */
object AppInjector : Application.ActivityLifecycleCallbacks {

    /**
     * One instance for the whole process, shared by every activity and fragment that receives it.
     */
    val analyticsHelper = AnalyticsHelper()

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The request activity's repository is built right away, and its Lazy hands back that same
        // instance on every get.
        when (activity) {
            is LauncherActivity -> activity.analyticsHelper = analyticsHelper
            is CompatShortcutPrepareActivity -> activity.analyticsHelper = analyticsHelper
            is VirtualRequestActivity -> activity.virtualRequestRepo = VirtualRequestRepo(activity).let { Lazy { it } }
        }
        if (activity is FragmentActivity) {
            // The true flag makes the callbacks recursive, so fragments in child fragment managers
            // are injected too. Registering before onCreate covers fragments restored during the
            // activity's creation. The registration is made on each new activity's own manager.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(Fragments, true)
        }
    }

    private object Fragments : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentPreAttached(fm: FragmentManager, fragment: Fragment, context: Context) {
            when (fragment) {
                is AppsFragment -> fragment.analyticsHelper = analyticsHelper
                is VirtualAppDetailFragment -> {
                    fragment.analyticsHelper = analyticsHelper
                    // This lambda runs on every get(), so each call builds a new launcher over the
                    // database's app DAO rather than returning a cached one.
                    fragment.virtualAppDetailRepo = Lazy { VirtualAppLauncher(VirtualInfoDatabase.database.appDao) }
                }
                is VirtualLauncherFragment -> fragment.virtualLauncherRepo = Lazy { LauncherRepository(context.applicationContext) }
                is MemoryInfoFragment -> {
                    fragment.analyticsHelper = analyticsHelper
                    fragment.virtualMemoryInfoRepo = Lazy { MemoryInfoRepository(VirtualInfoDatabase.database.appDao) }
                }
                is VirtualDeviceInfoFragment -> {
                    fragment.analyticsHelper = analyticsHelper
                    // The repository receives the application context rather than the fragment's
                    // context.
                    fragment.virtualDeviceInfoRepo = Lazy { DeviceInfoRepository(context.applicationContext) }
                }
            }
        }
    }

    /**
     * The remaining callbacks exist only to satisfy the interface and do nothing.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
