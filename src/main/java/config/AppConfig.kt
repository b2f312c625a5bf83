/*
 * A settings snapshot: a loaded flag, a dark mode from three constants, and whether hidden items
 * show.
 */
package config

data class AppConfig(
    val loaded: Boolean = false,
    val darkMode: Int = DARK_MODE_SYSTEM,
    val showHidden: Boolean = false,
) {
    companion object {
        const val DARK_MODE_SYSTEM = 0
        const val DARK_MODE_LIGHT = 1
        const val DARK_MODE_DARK = 2
    }
}
