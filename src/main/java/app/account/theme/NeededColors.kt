package app.account.theme

import androidx.compose.ui.graphics.Color

/**
 * The needed-posts screens' colours, built by zalrotorNeededColors() from the current scheme.
 * Constructor order is the order zalrotorNeededColors() passes them in; the getters keep plain
 * names so that Java reads them as packed longs (getX()).
 */
data class NeededColors(
    @get:JvmName("getBackground") val background: Color,
    @get:JvmName("getSurface") val surface: Color,
    @get:JvmName("getSurfaceVariant") val surfaceVariant: Color,
    @get:JvmName("getTextPrimary") val textPrimary: Color,
    @get:JvmName("getTextSecondary") val textSecondary: Color,
    @get:JvmName("getBorder") val border: Color,
    @get:JvmName("getAccent") val accent: Color,
    @get:JvmName("getGreen") val green: Color,
    @get:JvmName("getOrange") val orange: Color,
    @get:JvmName("getRed") val red: Color,
    @get:JvmName("getAccentTint") val accentTint: Color,
    @get:JvmName("getGreenTint") val greenTint: Color,
    @get:JvmName("getOrangeTint") val orangeTint: Color,
    @get:JvmName("getRedTint") val redTint: Color,
    @get:JvmName("getCardBackground") val cardBackground: Color,
    @get:JvmName("getCardBorder") val cardBorder: Color,
    @get:JvmName("getTextMuted") val textMuted: Color,
)
