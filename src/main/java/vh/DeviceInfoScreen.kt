/*
 * Lists device identity rows under the supplied top bar, inside a router page.
 */
package vh

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import entry.RouterPage
import org.jalbetro.play.market.R

/** The device identity's rows under the page's top bar. */
@Composable
fun DeviceInfoScreen(rows: List<Pair<Int, String?>>, topBar: @Composable () -> Unit) = RouterPage {
    Column {
        topBar()
        // Each row pairs a string resource id for its label with a value; a null value shows the
        // unknown-value string instead.
        rows.forEach { (label, value) ->
            ListItem(
                overlineContent = { Text(stringResource(label)) },
                headlineContent = { Text(value ?: stringResource(R.string.device_unknown)) },
            )
        }
    }
}
