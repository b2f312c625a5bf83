package startup

import analytics.AnalyticsHelper
import android.app.Activity
import android.app.Application
import android.os.Bundle
import org.jalbetro.play.market.LauncherActivity
import org.jalbetro.play.product.ma.CompatShortcutPrepareActivity

/**
 * Hands each activity the members it declares for injection, before its onCreate runs.
 */
object AppInjector : Application.ActivityLifecycleCallbacks {

    val analyticsHelper = AnalyticsHelper()

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (activity) {
            is LauncherActivity -> activity.analyticsHelper = analyticsHelper
            is CompatShortcutPrepareActivity -> activity.analyticsHelper = analyticsHelper
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
