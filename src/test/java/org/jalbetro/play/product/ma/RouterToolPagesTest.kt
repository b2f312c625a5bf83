package org.jalbetro.play.product.ma

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import dispatch.Dispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Launcher, memory info and device info pages, each opened by RouterActivity from its deep link.
@RunWith(RobolectricTestRunner::class)
class RouterToolPagesTest {

    /**
     * The rule starts no activity of its own; it only finds the compose content of activities that
     * open() builds.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * setup() runs create, start and resume, so the page is composed before the test looks for its
     * nodes.
     */
    private fun open(link: String) = Robolectric.buildActivity(
        RouterActivity::class.java,
        Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(context, RouterActivity::class.java),
    ).setup().get()

    /**
     * Waits only as long as waitUntil's default timeout, then fails if no node has the text.
     */
    private fun waitFor(text: String) =
        compose.waitUntil { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun install(space: Int, pkg: String, label: String) {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
        Dispatcher.instance.install(context, space, "package://$pkg")
    }

    // Started by the engine in its proxy activity, so the engine counts it as running.
    private fun run(space: Int, pkg: String, label: String) {
        install(space, pkg, label)
        Dispatcher.instance.launch(context, space, pkg)
        // Dispatcher.launch starts the next AssistActivity$P proxy with the space and package as
        // extras, and this builds that exact activity from the recorded intent.
        val proxy = shadowOf(context).nextStartedActivity
        Robolectric.buildActivity(Class.forName(proxy.component!!.className).asSubclass(Activity::class.java), proxy).setup()
    }

    /**
     * generateSequence stops at the first null, so this empties the started-activity queue and
     * fails if any drained intent targets another activity.
     */
    private fun requests(activity: Activity): List<Intent> = generateSequence { shadowOf(activity).nextStartedActivity }
        .onEach { assertEquals("org.jalbetro.play.engine.sdk.virtual.VirtualRequestActivity", it.component!!.className) }
        .toList()

    // Exactly these apps of the space were handed to the launch request activity, hiding its indicator.
    private fun assertOpened(activity: Activity, space: Int, vararg pkgs: String) {
        compose.waitForIdle()
        val requests = requests(activity)
        // Comparing sets catches missing or extra packages, and the size check rejects duplicates,
        // which the set alone would hide.
        assertEquals(pkgs.toSet(), requests.map { it.getStringExtra("source") }.toSet())
        assertEquals(pkgs.size, requests.size)
        requests.forEach {
            assertEquals(space, it.getIntExtra("space", -1))
            assertTrue(it.getBooleanExtra("forceHideIndicator", false))
        }
    }

    @Test
    fun launcherLaunchesThePackageForTheUser() {
        install(1, "com.example.notes", "Notes")
        val activity = open("market://router/launcher?userId=1&pkg=com.example.notes")
        // Opening the launcher link must call the engine's launch for user 1, which leaves the
        // proxy intent first in the application's queue.
        val proxy = shadowOf(context).nextStartedActivity
        assertEquals(1, proxy.getIntExtra(Dispatcher.EXTRA_SPACE, -1))
        assertEquals("com.example.notes", proxy.getStringExtra(Dispatcher.EXTRA_PKG))
        waitFor("Started")

        compose.onNodeWithText("Launch with log").performClick()
        // single() fails unless exactly one request was sent, and it must name the page's package.
        assertEquals("com.example.notes", requests(activity).single().getStringExtra("source"))
        compose.onNodeWithText("Exit").performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun memoryPlayOpensTheSelectedAppsAndNothingWithoutASelection() {
        run(5, "com.example.notes", "Notes")
        run(5, "com.example.mail", "Mail")
        val activity = open("market://router/memory")
        waitFor("Memory")
        // onNode requires exactly one clickable child under the "actions" tag, which is used as
        // the play button.
        val play = compose.onNode(hasClickAction() and hasParent(hasTestTag("actions")))

        play.performClick()
        // With nothing selected, play sends no requests at all.
        assertOpened(activity, 5)

        compose.onNodeWithText("Space 6").performClick()
        compose.onNodeWithText("Notes").performClick()
        play.performClick()
        assertOpened(activity, 5, "com.example.notes")
        // Selection is cleared once it has been opened, so a second play with no new selection
        // sends nothing.
        play.performClick() // handled: no longer selected
        assertOpened(activity, 5)
    }

    @Test
    fun memoryOfOneSpaceOpensEveryAppOfTheCheckedSpace() {
        run(6, "com.example.maps", "Maps")
        run(6, "com.example.mail", "Mail")
        val activity = open("market://router/memory?space=6")
        // For space 6 the title is expected to read "Memory-7", and the app list must load before
        // any clicks.
        waitFor("Memory-7")
        waitFor("Maps")

        compose.onNodeWithText("Open checked").performClick()
        assertOpened(activity, 6)

        // Checking the space, not the single apps, makes "Open checked" send one request for every
        // running app in the space, in any order.
        compose.onAllNodes(isToggleable())[0].performClick() // the space's checkbox
        compose.onNodeWithText("Open checked").performClick()
        assertOpened(activity, 6, "com.example.maps", "com.example.mail")
    }

    @Test
    fun deviceInfoAppliesTheIdentifierItsSessionResolves() {
        open("market://router/device_info?userId=8&pkg=com.example.notes")
        waitFor("Device ID-9")
        waitFor("com.example.notes")
        // startDeviceSession reuses the ID it stored for a space, so this call returns the one the
        // page's session already received; both the screen and the "android_id_8" preference must
        // show it.
        val androidId = Dispatcher.instance.startDeviceSession(8)
        waitFor(androidId)
        val stored = context.getSharedPreferences("device_info", Context.MODE_PRIVATE)
        assertEquals(androidId, stored.getString("android_id_8", null))
    }
}
