/*
 * Composes the Apps page: a top bar that can close the page or pick an APK through the system
 * document picker, and a list of the device's packages taken from AppsViewModel. The close button
 * and the picker both report through the same onSelectFileApk callback. A null uri therefore means
 * either a close or a cancelled pick.
 */
package bk

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import entry.RouterPage
import org.jalbetro.play.market.R

/**
 * The Apps page's bar: its title (or [appName]), the close button when [showClose], and the APK
 * file button. A picked file's uri goes to [onSelectFileApk]; close passes null, as does leaving
 * the file picker without a file.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppsHeader(showClose: Boolean, appName: String?, onSelectFileApk: (Uri?) -> Unit) {
    // The launcher is remembered across recompositions, so a pick result comes back to this
    // callback.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument(), onSelectFileApk)
    RouterPage {
        TopAppBar(
            title = { Text(appName ?: stringResource(R.string.apps_title)) },
            navigationIcon = {
                if (showClose) {
                    IconButton(onClick = { onSelectFileApk(null) }) {
                        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.apps_close))
                    }
                }
            },
            actions = {
                TextButton(onClick = { picker.launch(arrayOf(APK_TYPE)) }) {
                    Text(stringResource(R.string.apps_select_file))
                }
            },
        )
    }
}

/** The device's packages; tapping one passes its package name to [onSelectPackage]. */
@Composable
fun AppsList(viewModel: AppsViewModel, onSelectPackage: (String) -> Unit) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED.
    val apps by viewModel.apps.collectAsStateWithLifecycle()
    RouterPage {
        LazyColumn {
            // Package names serve as item keys, so each package must appear only once. The view
            // model's list starts empty and fills in after the IO load.
            items(apps, key = { it.pkg }) { app ->
                ListItem(
                    headlineContent = { Text(app.label) },
                    supportingContent = { Text(app.pkg) },
                    modifier = Modifier.clickable { onSelectPackage(app.pkg) },
                )
            }
        }
    }
}

/**
 * This is the standard MIME type of an APK and the only type the picker offers.
 */
private const val APK_TYPE = "application/vnd.android.package-archive"
