/*
 * Renders the feedback conversation from the view model's message flow and hands new text back to
 * it. The messages arrive as state collected with the lifecycle. A lazy list shows each author
 * above its content. An effect keyed on the list size scrolls to the last item whenever the count
 * changes. The draft text lives in saveable state and is cleared as soon as it is passed to send.
 */
package screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.jalbetro.play.market.R
import viewmodel.TicketViewModel

// The feedback conversation, oldest first, with a field to write and send a message.
@Composable
fun TicketScreen(onBack: () -> Unit, viewModel: TicketViewModel) {
    // Collection pauses while the lifecycle is below started, so the list keeps the last value it
    // saw until the screen is visible again.
    val messages by viewModel.messages.collectAsStateWithLifecycle()
    // rememberSaveable keeps the draft across configuration changes and recreation; it starts
    // empty.
    var text by rememberSaveable { mutableStateOf("") }
    val listState = rememberLazyListState()
    // Keeps the newest message in view.
    LaunchedEffect(messages.size) {
        // The effect is keyed on the size, not the content, so an edit that keeps the count does
        // not scroll. The guard is needed because lastIndex is -1 on an empty list.
        if (messages.isNotEmpty()) listState.scrollToItem(messages.lastIndex)
    }
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.safeDrawingPadding()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.ticket_back))
                }
                Text(stringResource(R.string.ticket_title), style = MaterialTheme.typography.titleLarge)
            }
            // weight(1f) gives the list the height left between the title row and the input row,
            // so the input stays pinned at the bottom.
            LazyColumn(Modifier.weight(1f).fillMaxWidth(), listState) {
                items(messages) { message ->
                    Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                        Text(message.author, style = MaterialTheme.typography.labelMedium)
                        Text(message.content)
                    }
                }
            }
            Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                TextField(
                    value = text,
                    onValueChange = { text = it },
                    modifier = Modifier.weight(1f),
                    placeholder = { Text(stringResource(R.string.ticket_hint)) }
                )
                // The field is cleared even when send drops blank text, so whitespace-only input
                // simply disappears without a message being stored.
                Button(onClick = { viewModel.send(text); text = "" }, Modifier.padding(start = 8.dp)) {
                    Text(stringResource(R.string.ticket_send))
                }
            }
        }
    }
}
