/*
 * Composition local for the analytics helper; reading it without a provider throws.
 */
package ui

import analytics.AnalyticsHelper
import androidx.compose.runtime.staticCompositionLocalOf

val LocalAnalyticsHelper = staticCompositionLocalOf<AnalyticsHelper> {
    error("No AnalyticsHelper provided")
}
