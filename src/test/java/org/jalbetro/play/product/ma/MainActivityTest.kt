/*
 * Tests the main screen and the engine's request activity with Robolectric and Compose. The cases
 * are the home list read from VirtualInfoDatabase, with hidden apps shown from the drawer, and
 * adding an app into a new space from a device package, a missing package or a picked APK. They
 * also cover launching a listed app through VirtualRequestActivity into a proxy activity,
 * reporting a failed launch under its identifier, and a forced update dialog from
 * update.properties. device makes packages visible to the app, and @Before empties the shared
 * database.
 */
package org.jalbetro.play.product.ma

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import dispatch.Dispatcher
import identifiers.IdentifierFailed
import identifiers.IdentifierResults
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.jalbetro.play.core.data.db.VirtualInfoDatabase
import org.jalbetro.play.core.data.db.entity.AppInfoEntity
import org.jalbetro.play.engine.sdk.virtual.VirtualRequestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import results.IdentifierResult

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each use reads the database singleton at that moment.
     */
    private val db get() = VirtualInfoDatabase.database

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun waitFor(text: String) = compose.waitUntil { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Registers the package with Robolectric's package manager, so the app sees it as installed
     * with nonLocalizedLabel as its label.
     */
    private fun device(pkg: String, label: String) = shadowOf(context.packageManager).installPackage(PackageInfo().apply {
        packageName = pkg
        applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
    })

    /**
     * A request for space 5 with the given source; the tests add an identifier or forceHideDialog.
     */
    private fun request(source: String) = Intent(context, VirtualRequestActivity::class.java)
        .putExtra("space", 5).putExtra("source", source)

    // The store outlives a test (VirtualInfoDatabase keeps its first instance): start empty. Not
    // after a test: the change would reach the screens' collectors after the test's looper is reset.
    @Before
    fun clearStore() = thread { db.clearAllTables() }.join()

    @Test
    fun homeListsTheStoreAndTheDrawerShowsHiddenApps() {
        runBlocking {
            db.appDao.insert(AppInfoEntity(0, "com.example.notes", label = "Notes"))
            db.appDao.insert(AppInfoEntity(0, "com.example.secret", label = "Secret", hide = true))
        }
        val activity = start()
        waitFor("Notes")
        // The row has hide set, so the list leaves it out while showing hidden apps is off.
        compose.onNodeWithText("Secret").assertDoesNotExist()
        compose.onNodeWithContentDescription("Menu").performClick()
        // The drawer item toggles the setting, after which the hidden row appears.
        compose.onNodeWithText("Show hidden").assertIsDisplayed().performClick()
        waitFor("Secret")

        // The first back closes the drawer; the second leaves the screen by starting the home
        // activity.
        activity.onBackPressedDispatcher.onBackPressed()
        compose.onNodeWithText("Show hidden").assertIsNotDisplayed()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(shadowOf(activity).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
    }

    @Test
    fun aSelectedAppIsInstalledIntoANewSpaceOrReportedAsFailed() {
        device("com.example.mail", "Mail")
        runBlocking {
            db.appDao.insert(AppInfoEntity(2, "com.example.notes", label = "Notes"))
            // Fifteen apps in space 1 make the home list longer than the screen.
            repeat(15) { db.appDao.insert(AppInfoEntity(0, "com.example.app$it", label = "App $it")) }
        }
        val activity = start()
        fun select(source: String) {
            compose.onNodeWithContentDescription("Add an app").performClick()
            val started = shadowOf(activity).nextStartedActivityForResult
            // The add button opens the router's apps page for a result with space -1, and
            // receiveResult returns the choice the way that page would.
            assertEquals("market://router/apps?space=-1", started.intent.dataString)
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                Intent().putExtra("space", -1).putExtra("source", source))
        }
        // A new space ends the list: it shows once the list is scrolled to it.
        fun scrollTo(text: String) = compose.waitUntil {
            runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText(text)) }.isSuccess
        }
        // With apps in spaces 0 and 2, the mail app goes into space 3, not the free 1, and the
        // list titles it Space 4. The app rows were inserted without space rows, so the space
        // table holds only 3.
        select("package://com.example.mail")
        scrollTo("Mail")
        waitFor("Space 4")
        assertEquals(listOf(3), runBlocking { db.spaceDao.spacesFlow().first() }.map { it.space })

        // The package is not installed on the device, so the install fails and the screen shows
        // the failure message.
        select("package://com.example.absent")
        waitFor("The app could not be installed")
        compose.onNodeWithText("The app could not be installed").assertIsDisplayed()

        // An APK picked in the system's document picker comes back as a content uri.
        val picked = Uri.parse("content://com.example.documents/document/17")
        // registerInputStream makes the content uri readable and backs it with the build's
        // resources.ap_, which holds this app's manifest, so the install records this package
        // labelled Market.
        shadowOf(context.contentResolver).registerInputStream(picked, File("target/resources.ap_").inputStream())
        select(picked.toString())
        scrollTo("Market")
        // The picked APK goes into space 4, the next space after 3.
        assertTrue(runBlocking { db.appDao.appsFlow().first() }.any { it.space == 4 && it.pkg == context.packageName && it.label == "Market" })
    }

    @Test
    fun tappingAnAppLaunchesItThroughTheRequestActivityInTheEngine() {
        device("com.example.mail", "Mail")
        Dispatcher.instance.install(context, 1, "package://com.example.mail")
        runBlocking { db.appDao.insert(AppInfoEntity(1, "com.example.mail", label = "Mail")) }
        val main = start()
        waitFor("Mail")
        // Robolectric only records started intents, so the test builds the request activity itself
        // from the intent that the tap started.
        compose.onNodeWithText("Mail").performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(VirtualRequestActivity::class.java.name, started.component!!.className)

        val request = Robolectric.buildActivity(VirtualRequestActivity::class.java, started).setup().get()
        // The proxy launch is recorded on the application context, not on the request activity.
        val proxy = shadowOf(context).nextStartedActivity
        assertTrue(proxy.component!!.className.startsWith("org.jalbetro.play.proxy.AssistActivity\$P"))
        assertEquals(1, proxy.getIntExtra("space", -1))
        assertEquals("com.example.mail", proxy.getStringExtra("pkg"))
        // Lets the request activity's pending work run, so it has finished before the assertion.
        compose.waitForIdle()
        assertTrue(request.isFinishing)
    }

    @Test
    fun aLaunchTheEngineCannotMakeIsReportedAndShownUnlessTheDialogIsHidden() {
        // With an identifier, the failure is reported to IdentifierResults under r1 and a dialog
        // shows; OK finishes the activity.
        val failed = Robolectric.buildActivity(VirtualRequestActivity::class.java,
            request("package://com.example.none").putExtra("identifier", "r1")).setup().get()
        waitFor("com.example.none could not be launched")
        // The first value of of("r1") is the list of reports for r1; single requires exactly one.
        assertEquals(IdentifierResult.Found(IdentifierFailed), runBlocking { IdentifierResults.of("r1").first() }.single().result)
        compose.onNodeWithText("OK").performClick()
        assertTrue(failed.isFinishing)

        val hidden = Robolectric.buildActivity(VirtualRequestActivity::class.java,
            request("com.example.none").putExtra("forceHideDialog", true)).setup().get()
        compose.waitForIdle()
        assertTrue(hidden.isFinishing)
    }

    @Test
    fun updateInfoShowsAForcedUpdateThatCannotBeDismissed() {
        // Writes the update file that the main screen reads when it starts; forceUpdate=true must
        // give a dialog that cannot be cancelled, titled from versionName.
        File(context.filesDir, "update.properties")
            .writeText("url=http://localhost/app.apk\nversionName=2.0\nversionCode=2\ndescription=Faster\nforceUpdate=true\n")
        start()
        compose.waitForIdle()
        // The update dialog is a framework AlertDialog rather than a composable, so
        // ShadowAlertDialog reads its title and message.
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("Version 2.0", dialog.title)
        assertEquals("Faster", dialog.message)
        assertFalse(dialog.isCancelable)
    }
}
