package org.jalbetro.play.product.ma

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import identifiers.IdentifierData
import identifiers.IdentifierFailed
import identifiers.IdentifierPair
import identifiers.IdentifierResults
import identifiers.IdentifierSingle
import kotlinx.coroutines.runBlocking
import org.jalbetro.play.core.data.db.VirtualInfoDatabase
import org.jalbetro.play.core.data.db.entity.AppInfoEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import results.IdentifierResult

@RunWith(RobolectricTestRunner::class)
class AppDetailPageTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so every use reads VirtualInfoDatabase.database at that moment.
     */
    private val dao get() = VirtualInfoDatabase.database.appDao

    /**
     * Builds the page from a VIEW intent whose link carries space and pkg query parameters, with
     * the router set as the explicit component.
     */
    private fun open(space: Int, pkg: String) = Robolectric.buildActivity(
        RouterActivity::class.java,
        Intent(Intent.ACTION_VIEW, Uri.parse("market://router/app_detail?space=$space&pkg=$pkg"))
            .setClass(context, RouterActivity::class.java),
    ).setup().get()

    /**
     * Waits until a node with the text exists, or, with present false, until none does.
     */
    private fun waitFor(text: String, present: Boolean = true) =
        compose.waitUntil { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() == present }

    /**
     * Idling the main looper first lets the page's pending work, such as a DAO write started by a
     * click, run before the row is read.
     */
    private fun stored(space: Int, pkg: String): AppInfoEntity? {
        ShadowLooper.idleMainLooper()
        return runBlocking { dao.get(space, pkg) }
    }

    private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    /**
     * Posts a Found result under a request's identifier, the form the page follows for a launch.
     */
    private fun report(identifier: String, result: identifiers.Identifier) =
        IdentifierResults.report(IdentifierData(identifier, IdentifierResult.Found(result)))

    // The store outlives a test (VirtualInfoDatabase keeps its first instance): start without these
    // rows. Not after a test: the change would reach the screens' collectors after the looper reset.
    @Before
    fun removeApps() = runBlocking {
        dao.delete(1, "com.example.notes")
        dao.delete(2, "com.example.mail")
        dao.delete(2, "com.example.maps")
    }

    @Test
    fun launchesWithAnIdentifierClearsDataAndUninstalls() {
        runBlocking { dao.insert(AppInfoEntity(space = 1, pkg = "com.example.notes", label = "Notes", launched = true)) }
        val activity = open(1, "com.example.notes")
        waitFor("Notes")

        // This launch carries an identifier, and the started intent goes to VirtualRequestActivity
        // with the page's space and package as source.
        click("Launch and follow")
        val request = shadowOf(activity).nextStartedActivity
        assertEquals("org.jalbetro.play.engine.sdk.virtual.VirtualRequestActivity", request.component!!.className)
        assertEquals(1, request.getIntExtra("space", -1))
        assertEquals("com.example.notes", request.getStringExtra("source"))
        waitFor("Waiting for the request")
        // A failed report must replace the waiting state with a message naming the package.
        report(request.getStringExtra("identifier")!!, IdentifierFailed)
        waitFor("com.example.notes could not be launched")
        waitFor("Waiting for the request", present = false)
        compose.onNodeWithText("OK").performClick()

        click("Launch with icon")
        // The icon launch does not follow its request, so its intent has no identifier.
        assertNull(shadowOf(activity).nextStartedActivity.getStringExtra("identifier"))

        click("Clear data")
        // Clear data keeps the row but resets launched to false; Uninstall deletes the row, and
        // the label then leaves the page.
        compose.waitUntil { stored(1, "com.example.notes")?.launched == false }
        click("Uninstall")
        compose.waitUntil { stored(1, "com.example.notes") == null }
        waitFor("Notes", present = false)
    }

    @Test
    fun reportsOfTheFollowedRequestMoveTheLaunchOnOrAskToConfirm() {
        runBlocking {
            dao.insert(AppInfoEntity(space = 2, pkg = "com.example.mail", label = "Mail"))
            dao.insert(AppInfoEntity(space = 2, pkg = "com.example.maps", label = "Maps"))
        }
        val activity = open(2, "com.example.mail")
        waitFor("Mail")

        click("Launch")
        // A single report naming another package moves the page onto that app, so the Maps label
        // shows.
        report(shadowOf(activity).nextStartedActivity.getStringExtra("identifier")!!, IdentifierSingle("com.example.maps"))
        waitFor("Maps")

        click("Launch with defaults")
        // A pair report does not launch by itself: it asks to open the named package, and OK
        // starts a new request with that source and forceHideDialog false.
        report(shadowOf(activity).nextStartedActivity.getStringExtra("identifier")!!, IdentifierPair("com.example.mail"))
        waitFor("Open com.example.mail?")
        compose.onNodeWithText("OK").performClick()
        val confirmed = shadowOf(activity).nextStartedActivity
        assertEquals("com.example.mail", confirmed.getStringExtra("source"))
        assertFalse(confirmed.getBooleanExtra("forceHideDialog", true))
        // Each report is handled once, however often the page recomposes.
        assertEquals(
            listOf("IdentifierSingle(value=com.example.maps)", "IdentifierPair(value=com.example.mail)"),
            ShadowLog.getLogsForTag("Analytics").map { it.msg },
        )
    }
}
