package org.jalbetro.play.product.ma

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RouterActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * An explicit component with ACTION_VIEW and the link as data, as a link reaches the router.
     */
    private fun router(link: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(context, RouterActivity::class.java)

    private fun waitForText(text: String) =
        compose.waitUntil { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aboutLinkShowsAboutAndANewLinkIsRoutedIntoTheRunningGraph() {
        // setup runs the activity to resumed, so the about page is composed without waiting.
        val controller = Robolectric.buildActivity(RouterActivity::class.java, router("market://router/about")).setup()
        compose.onNodeWithText("About").assertExists()
        compose.onNodeWithText("Version 1.0").assertExists()
        // Delivers a second link to the running activity; its appName parameter becomes the title,
        // Pick.
        controller.newIntent(router("market://router/apps?space=0&appName=Pick"))
        compose.onNodeWithText("Pick").assertExists()
    }

    @Test
    fun appsReturnsASupportedPackageAndRefusesThisApp() {
        // Registers Notes so the apps page lists it.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.notes"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.example.notes"
                nonLocalizedLabel = "Notes"
            }
        })
        val scenario = ActivityScenario.launchActivityForResult<RouterActivity>(router("market://router/apps?space=2"))
        waitForText("Notes")
        // Tapping the row found by this app's package name shows a toast, returns no result and
        // leaves the page open.
        compose.onNodeWithText(context.packageName).performClick()
        assertEquals("This app cannot be added to itself", ShadowToast.getTextOfLatestToast())
        scenario.onActivity { assertFalse(it.isFinishing) }

        compose.onNodeWithText("Notes").performClick()
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        assertEquals(2, scenario.result.resultData.getIntExtra("space", -1))
        assertEquals("package://com.example.notes", scenario.result.resultData.getStringExtra("source"))
    }

    @Test
    fun appsReturnsAPickedFileAndCancelsWithoutOne() {
        val file = Uri.parse("content://files/app.apk")
        val picked = ActivityScenario.launchActivityForResult<RouterActivity>(router("market://router/apps"))
        // Without a space parameter the page has no Close button; the second launch, with space=0,
        // has one.
        compose.onNodeWithContentDescription("Close").assertDoesNotExist()
        compose.onNodeWithText("APK file").performClick()
        picked.onActivity {
            // The APK file entry starts ACTION_OPEN_DOCUMENT for a result, and receiveResult hands
            // back the uri as a document picker would.
            val request = shadowOf(it).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
            shadowOf(it).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(file))
        }
        assertEquals(Activity.RESULT_OK, picked.result.resultCode)
        // The picked uri comes back unchanged as the source.
        assertEquals(file.toString(), picked.result.resultData.getStringExtra("source"))

        val closed = ActivityScenario.launchActivityForResult<RouterActivity>(router("market://router/apps?space=0"))
        compose.onNodeWithContentDescription("Close").performClick()
        // Close ends the page with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, closed.result.resultCode)
    }
}
