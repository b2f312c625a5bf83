/*
 * Builds the main screen's drawer sheet with three items, each forwarding its click to a callback.
 */
package yj

import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import config.AppConfig
import org.jalbetro.play.market.R

/** The main screen's drawer: the "show hidden" toggle, help and about us. */
@Composable
fun DrawerContent(
    settings: AppConfig,
    onInverseShowHidden: () -> Unit,
    onHelperRequest: () -> Unit,
    onAboutUsRequest: () -> Unit,
) = ModalDrawerSheet {
    // The switch only mirrors settings.showHidden: its null change handler makes it
    // non-interactive, so toggling goes through the item's click.
    NavigationDrawerItem(
        label = { Text(stringResource(R.string.drawer_show_hidden)) },
        selected = false,
        onClick = onInverseShowHidden,
        badge = { Switch(settings.showHidden, null) },
    )
    // The arguments are positional: the label, selected set to false, and the click callback.
    NavigationDrawerItem({ Text(stringResource(R.string.drawer_help)) }, false, onHelperRequest)
    NavigationDrawerItem({ Text(stringResource(R.string.about_title)) }, false, onAboutUsRequest)
}
