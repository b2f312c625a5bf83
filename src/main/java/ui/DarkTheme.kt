package ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import config.AppConfig

// The dark-theme rule every screen follows: the stored choice, or the system's when none is made.
@Composable
fun shouldUseDarkTheme(config: AppConfig): Boolean = when (config.darkMode) {
    AppConfig.DARK_MODE_DARK -> true
    AppConfig.DARK_MODE_LIGHT -> false
    else -> isSystemInDarkTheme()
}
