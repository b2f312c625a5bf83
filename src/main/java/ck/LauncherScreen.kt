/*
 * Shows the virtual launcher page from a LauncherSession: the app's label from the store, its
 * space counted from one, and whether the engine started it. The package name stands in for the
 * label until the label flow emits. Buttons lead to the launch log and to exit.
 */
package ck

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import entry.RouterPage
import org.jalbetro.play.market.R

/** The launched app, its space and whether it started; "launch app log" gets the space and package. */
@Composable
fun LauncherScreen(onClickExit: () -> Unit, onClickLaunchAppLog: (Int, String) -> Unit, session: LauncherSession) =
    RouterPage {
        val label by session.label.collectAsStateWithLifecycle()
        val repo = session.repo
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // label stays null both before the store read finishes and when the store has no row,
            // and in both cases the package name is shown.
            Text(label ?: repo.pkg, style = MaterialTheme.typography.headlineSmall)
            // userId 0 is shown as space 1.
            Text(stringResource(R.string.memory_space, repo.userId + 1))
            Text(stringResource(if (repo.launched) R.string.launcher_started else R.string.launcher_not_installed))
            Button(onClick = { onClickLaunchAppLog(repo.userId, repo.pkg) }) { Text(stringResource(R.string.launcher_log)) }
            OutlinedButton(onClick = onClickExit) { Text(stringResource(R.string.launcher_exit)) }
        }
    }
