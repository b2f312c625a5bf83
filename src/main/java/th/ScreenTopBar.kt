package th

import androidx.compose.runtime.Composable

/** A page's top bar: a back button and the title, with no actions. */
@Composable
fun ScreenTopBar(onBackClick: () -> Unit, title: @Composable () -> Unit) = MarketNavAppBar(onBackClick, title) {}
