package app.account.theme

import androidx.compose.ui.graphics.Color

/**
 * Holds twenty Compose colors. Equality, hashing and text all go through Color's helpers.
 * The getters keep their plain names so that Java reads them as packed longs (getX()).
 */
data class AccountModuleColors(
    // Constructor order, which callers that pass positionally must follow.
    @get:JvmName("getSurface") val surface: Color,
    @get:JvmName("getBackground") val background: Color,
    @get:JvmName("getBorder") val border: Color,
    @get:JvmName("getTextPrimary") val textPrimary: Color,
    @get:JvmName("getTextSecondary") val textSecondary: Color,
    @get:JvmName("getAccentBlue") val accentBlue: Color,
    @get:JvmName("getDanger") val danger: Color,
    @get:JvmName("getTintBlue") val tintBlue: Color,
    @get:JvmName("getTintGreen") val tintGreen: Color,
    @get:JvmName("getTintOrange") val tintOrange: Color,
    @get:JvmName("getTintPurple") val tintPurple: Color,
    @get:JvmName("getTintRed") val tintRed: Color,
    @get:JvmName("getCardBackground") val cardBackground: Color,
    @get:JvmName("getCardBorder") val cardBorder: Color,
    @get:JvmName("getBlue") val blue: Color,
    @get:JvmName("getPurple") val purple: Color,
    @get:JvmName("getGreen") val green: Color,
    @get:JvmName("getRed") val red: Color,
    @get:JvmName("getYellow") val yellow: Color,
    @get:JvmName("getOrange") val orange: Color,
)
