/*
 * Shared Material 3 chrome for market pages: a plain surface, a shadowed holder that lifts a top
 * bar above the content, and a top app bar with a back icon and a row for actions.
 */
package th

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * A Surface with default arguments, so the content gets the theme's surface color and the matching
 * content color.
 */
@Composable
fun MarketSurface(content: @Composable () -> Unit) = Surface(content = content)

/** Holds a page's top bar, raised over the content. */
@Composable
fun TopBarScaffold(topBar: @Composable () -> Unit) = Surface(shadowElevation = 3.dp, content = topBar)

/** A page's top bar: back, the title and the actions (tagged "actions"). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MarketNavAppBar(onBack: () -> Unit, title: @Composable () -> Unit, actions: @Composable RowScope.() -> Unit) =
    TopAppBar(
        title = title,
        navigationIcon = {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        },
        actions = { Row(Modifier.testTag("actions"), content = actions) },
    )
