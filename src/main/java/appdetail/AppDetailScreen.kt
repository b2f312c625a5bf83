/*
 * Draws the app detail page: a bar whose back tap goes to the back dispatcher, and a body built
 * from AppDetailController's app, request state and notice. The screen renders nothing until the
 * controller's app flow holds a row. It then lists one button per action, each calling its
 * callback with the app's space and package. While the controller holds a notice, an alert naming
 * the reported package shows over the list, and both its confirm and its dismiss end in onCancel.
 */
package appdetail

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import entry.RouterPage
import models.VirtualAppInfo
import org.jalbetro.play.market.R
import states.IdentifierDataState
import th.ScreenTopBar

object AppDetailComposables {

    fun header(): @Composable () -> Unit = {
        RouterPage {
            val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
            ScreenTopBar(
                onBackClick = { dispatcher?.onBackPressed() },
                title = { Text(stringResource(R.string.app_detail_title)) },
            )
        }
    }
}

/**
 * The app of the controller (nothing while the store has none) with its launch variants and
 * actions (1 clear data, 2 uninstall), and the notice its followed request raised.
 */
@Composable
fun AppDetailScreen(
    appDetailController: AppDetailController,
    onVirtualAppAction: (Int, VirtualAppInfo) -> Unit,
    onOpenAppInfo: (Int, String) -> Unit,
    launchAppWithIntent: (Int, String) -> Unit,
    launchAppWithIntentDefault: (Int, String) -> Unit,
    launchAppWithCustomId: (Int, String) -> Unit,
    launchAppWithRouter: (Int, String) -> Unit,
    launchAppWithImage: (Int, String, String, Any) -> Unit,
    launchAppWithIdentifier: (Int, String, String, Any) -> Unit,
    launchAppWithSpace: (Int, Boolean) -> Unit,
    onCancel: (Int, String) -> Unit,
) {
    // The early return leaves the page empty while the launcher has found no row for its prepared
    // key, for example before prepare has been called.
    val app = appDetailController.app.collectAsStateWithLifecycle().value ?: return
    val state by appDetailController.state.collectAsStateWithLifecycle()
    val space = app.userId()
    val pkg = app.pkg()
    // Each pair is a string resource id and its click handler, and the list order is the button
    // order. The codes 1 and 2 passed to onVirtualAppAction select clear data and uninstall.
    val actions = listOf(
        R.string.app_detail_launch to { launchAppWithIntent(space, pkg) },
        R.string.app_detail_launch_default to { launchAppWithIntentDefault(space, pkg) },
        R.string.app_detail_launch_id to { launchAppWithCustomId(space, pkg) },
        R.string.app_detail_launch_router to { launchAppWithRouter(space, pkg) },
        R.string.app_detail_launch_image to { launchAppWithImage(space, pkg, app.label, app.icon) },
        R.string.app_detail_launch_image_id to { launchAppWithIdentifier(space, pkg, app.label, app.icon) },
        R.string.app_detail_launch_space to { launchAppWithSpace(space, app.hidden) },
        R.string.app_detail_clear to { onVirtualAppAction(1, app) },
        R.string.app_detail_uninstall to { onVirtualAppAction(2, app) },
        R.string.app_detail_info to { onOpenAppInfo(space, pkg) },
    )
    RouterPage {
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(app.label, style = MaterialTheme.typography.headlineSmall)
            Text(pkg)
            // Spaces are shown counting from one, so space 0 reads as 1.
            Text(stringResource(R.string.app_detail_space, space + 1))
            // The waiting line appears only while the followed request reports Loading.
            if (state == IdentifierDataState.Loading) {
                Text(stringResource(R.string.app_detail_waiting))
            }
            for ((label, action) in actions) {
                TextButton(onClick = action) { Text(stringResource(label)) }
            }
        }
        // With no notice, the lambda returns before the dialog is composed.
        val notice = appDetailController.notice ?: return@RouterPage
        // The dialog names the package the last report named, and falls back to this page's
        // package when no report has named one.
        val reported = appDetailController.pkg ?: pkg
        AlertDialog(
            onDismissRequest = { onCancel(space, pkg) },
            confirmButton = {
                TextButton(onClick = {
                    // A confirmation launches the reported package; the other notices close.
                    if (notice == AppDetailController.Notice.CONFIRM) launchAppWithIntent(space, reported)
                    onCancel(space, pkg)
                }) { Text(stringResource(android.R.string.ok)) }
            },
            text = {
                val text = when (notice) {
                    // The when covers all three Notice values, so it needs no else branch.
                    AppDetailController.Notice.DIALOG -> R.string.app_detail_pending
                    AppDetailController.Notice.CONFIRM -> R.string.app_detail_confirm
                    AppDetailController.Notice.FAILURE -> R.string.app_detail_failed
                }
                Text(stringResource(text, reported))
            },
        )
    }
}
