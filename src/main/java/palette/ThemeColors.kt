/*
 * Turns the app config into a Material color scheme: the shared dark-theme rule gives a Boolean,
 * which picks the default dark or light scheme.
 */
package palette

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import config.AppConfig
import ui.shouldUseDarkTheme

@Composable
fun themeColors(config: AppConfig): ColorScheme = themeColors(shouldUseDarkTheme(config))

fun themeColors(darkTheme: Boolean): ColorScheme = if (darkTheme) darkColorScheme() else lightColorScheme()
