package th

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A screen's background, filling it. */
@Composable
fun ScreenContainer(content: @Composable () -> Unit) = Surface(Modifier.fillMaxSize(), content = content)
