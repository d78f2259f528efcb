package app.account.theme

import androidx.compose.ui.graphics.Color

/**
 * Holds fourteen Compose colors for the home screen. Equality, hashing and text all use Color's helpers.
 * The getters keep their plain names so that Java reads them as packed longs (getX()).
 */
data class HomeScreenColors(
    // Constructor order, which callers that pass positionally must follow.
    @get:JvmName("getBackground") val background: Color,
    @get:JvmName("getCardBackground") val cardBackground: Color,
    @get:JvmName("getSurfaceBackground") val surfaceBackground: Color,
    @get:JvmName("getBorderSubtle") val borderSubtle: Color,
    @get:JvmName("getBorderMid") val borderMid: Color,
    @get:JvmName("getTextPrimary") val textPrimary: Color,
    @get:JvmName("getTextMuted") val textMuted: Color,
    @get:JvmName("getAccentBlue") val accentBlue: Color,
    @get:JvmName("getGreen") val green: Color,
    @get:JvmName("getGreen400") val green400: Color,
    @get:JvmName("getAmberWarn") val amberWarn: Color,
    @get:JvmName("getGridLine") val gridLine: Color,
    @get:JvmName("getDarkBackground") val darkBackground: Color,
    @get:JvmName("getLightBackground") val lightBackground: Color,
) {
    // Names the carousel cards read for colours this set holds under other names.
    val textSecondary: Color get() = textMuted
    val greenPrimary: Color get() = green
    val greenLight: Color get() = green400
    val gradientCard: List<Color> get() = listOf(darkBackground, lightBackground)
}
