/*
 * Renders the home screen from the view model's spaces and request state, collected with the
 * lifecycle. A scaffold holds a title bar with the drawer button and a floating add button. The
 * body shows a note for the latest install request. Below it, a lazy list shows a header item per
 * space, followed by that space's app rows. Each user action goes to a callback or to the picker
 * launcher with a space number; the only state changed here is each row's menu flag.
 */
package yj

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import identifiers.IdentifierFailed
import org.jalbetro.play.core.data.db.entity.AppInfoEntity
import org.jalbetro.play.market.R
import results.IdentifierResult
import states.IdentifierDataState

/**
 * The home list: each space with its apps. The add button picks an app for a new space ([launcher]
 * with -1), a space's "Add app" one for that space; tapping an app launches it, its menu leads to the
 * other requests. A space's Google Play switch puts Google Play into it or takes it out.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    viewModel: HomeViewModel,
    onOpenDrawer: () -> Unit,
    onLaunchAppByRouter: (Int, String) -> Unit,
    launcher: ActivityResultLauncher<Int>,
    onAppDetail: (Int, String) -> Unit,
    onCloneApp: (String) -> Unit,
    onInstallApp: (Int, String, Boolean) -> Unit,
    onLaunchApp: (Int, String) -> Unit,
    onVendingInstallerStateChange: (Int, Boolean) -> Unit,
    onSpaceDeviceInfo: (Int, String) -> Unit,
) {
    // spaces is read as pairs of a space number and its app entities. The header key is the space
    // number, so a space appearing twice would give duplicate list keys.
    val spaces by viewModel.spaces.collectAsStateWithLifecycle()
    val request by viewModel.request.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.app_name)) },
                navigationIcon = {
                    IconButton(onOpenDrawer) { Icon(Icons.Filled.Menu, stringResource(R.string.home_menu)) }
                },
            )
        },
        floatingActionButton = {
            FloatingActionButton({ launcher.launch(-1) }) { Icon(Icons.Filled.Add, stringResource(R.string.home_add)) }
        },
    ) { padding ->
        Column(Modifier.padding(padding)) {
            RequestNote(request)
            LazyColumn {
                spaces.forEach { (space, apps) ->
                    item(key = space) {
                        Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                            // Spaces are shown one-based: space 0 is labelled 1.
                            Text(stringResource(R.string.app_detail_space, space + 1), Modifier.weight(1f))
                            TextButton({ launcher.launch(space) }) { Text(stringResource(R.string.home_add_here)) }
                            Text(stringResource(R.string.home_vending))
                            // The switch is on when any app in this space has package
                            // com.android.vending. Toggling it passes the space and the new state
                            // on, without changing the list here.
                            Switch(apps.any { it.pkg == "com.android.vending" }, { onVendingInstallerStateChange(space, it) })
                        }
                    }
                    // Keys join space and package, for example 2/a.b, so the same package in two
                    // spaces gets two distinct keys.
                    items(apps, key = { "${it.space}/${it.pkg}" }) { app ->
                        AppRow(app, { onLaunchApp(app.space, app.pkg) }) { close ->
                            val items = listOf<Pair<Int, () -> Unit>>(
                                R.string.app_detail_title to { onAppDetail(app.space, app.pkg) },
                                R.string.app_detail_launch_router to { onLaunchAppByRouter(app.space, app.pkg) },
                                R.string.home_device_info to { onSpaceDeviceInfo(app.space, app.pkg) },
                                R.string.corner_label_clone to { onCloneApp("package://${app.pkg}") },
                                R.string.home_reinstall to { onInstallApp(app.space, "package://${app.pkg}", app.clone) },
                            )
                            items.forEach { (text, action) ->
                                DropdownMenuItem({ Text(stringResource(text)) }, { close(); action() })
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows one line of status for the latest request: installing while loading, or a failure note
 * when the newest report is IdentifierFailed.
 */
@Composable
private fun RequestNote(request: IdentifierDataState) {
    // The else branch returns without drawing anything, for Empty and for any Success whose newest
    // report is not a failure.
    val text = when {
        request is IdentifierDataState.Loading -> R.string.home_installing
        // last() throws on an empty items list. Only the newest report counts, so an earlier
        // failure followed by another result shows nothing.
        request is IdentifierDataState.Success &&
            (request.items.last().result as? IdentifierResult.Found)?.value == IdentifierFailed -> R.string.home_install_failed
        else -> return
    }
    Text(stringResource(text), Modifier.padding(16.dp))
}

@Composable
private fun AppRow(app: AppInfoEntity, onClick: () -> Unit, menu: @Composable (close: () -> Unit) -> Unit) {
    // remember rather than rememberSaveable, so an open menu closes on a configuration change;
    // each row keeps its own flag.
    var open by remember { mutableStateOf(false) }
    // The title falls back to the package name when the label is empty. Both the dismiss request
    // and the close callback passed to menu reset the flag.
    ListItem(
        headlineContent = { Text(app.label.ifEmpty { app.pkg }) },
        supportingContent = { Text(app.pkg) },
        trailingContent = {
            IconButton({ open = true }) { Icon(Icons.Filled.MoreVert, stringResource(R.string.home_more)) }
            DropdownMenu(open, { open = false }) { menu { open = false } }
        },
        modifier = Modifier.clickable(onClick = onClick),
    )
}
