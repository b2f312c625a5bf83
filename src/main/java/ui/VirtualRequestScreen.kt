package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.jalbetro.play.market.R

/**
 * Over the transparent window: a launched app's note ("Opening …", unless the indicator is hidden),
 * then [onFinish]; a failed launch's dialog, closed by [onFinish], or [onFinish] at once when the
 * dialog is hidden.
 */
@Composable
fun VirtualRequestScreen(repo: VirtualRequestRepo, onFinish: () -> Unit) {
    val outcome = repo.outcome ?: return
    if (outcome.launched) {
        if (!repo.hideIndicator && outcome.label != null) {
            Box(Modifier.fillMaxSize(), Alignment.Center) { Text(stringResource(R.string.request_opening, outcome.label)) }
        }
        LaunchedEffect(outcome) { onFinish() }
    } else if (repo.hideDialog) {
        LaunchedEffect(outcome) { onFinish() }
    } else {
        AlertDialog(
            onDismissRequest = onFinish,
            confirmButton = { TextButton(onFinish) { Text(stringResource(android.R.string.ok)) } },
            text = { Text(stringResource(R.string.app_detail_failed, outcome.label.orEmpty())) },
        )
    }
}
