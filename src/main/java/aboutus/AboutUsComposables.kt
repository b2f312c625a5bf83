/*
 * Supplies the About page's top bar and body as composable lambdas, each wrapped in RouterPage. A
 * back tap in the bar goes to the activity's back dispatcher, and the body shows the app name,
 * version and about text.
 */
package aboutus

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import appinfo.AppInfo
import entry.RouterPage
import org.jalbetro.play.market.R
import th.ScreenTopBar

/** The About page's two parts, for AboutUsBinding's header and content views. */
object AboutUsComposables {

    fun header(): @Composable () -> Unit = {
        RouterPage {
            // The owner can be absent from the composition, so the dispatcher is nullable, and a
            // back tap then does nothing.
            val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
            ScreenTopBar(
                onBackClick = { dispatcher?.onBackPressed() },
                title = { Text(stringResource(R.string.about_title)) },
            )
        }
    }

    fun content(): @Composable () -> Unit = {
        RouterPage {
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineSmall)
                // AppInfo.init must run before this composes, because reading its lateinit info
                // throws otherwise; a null versionName becomes empty.
                Text(stringResource(R.string.about_version, AppInfo.versionName().orEmpty()))
                Text(stringResource(R.string.about_text), Modifier.padding(top = 16.dp))
            }
        }
    }
}
