/*
 * Applies the Material theme from either a dark flag, which defaults to the system setting, or a
 * ready color scheme.
 */
package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import palette.themeColors

// The one theme of every screen.
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) =
    AppTheme(themeColors(darkTheme), content)

/**
 * Both overloads end here; only colors are set, so typography and shapes keep the Material
 * defaults.
 */
@Composable
fun AppTheme(colors: ColorScheme, content: @Composable () -> Unit) =
    MaterialTheme(colorScheme = colors, content = content)
