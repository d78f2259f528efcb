package app.account.theme

import androidx.compose.ui.graphics.Color

/**
 * Holds seven Compose colors. Equality, hashing and text go through Color's helpers instead of raw long comparison.
 * The getters keep their plain names so that Java reads them as packed longs (getX()).
 */
data class AccountHeaderThemeColors(
    // Constructor order, which callers that pass positionally must follow.
    @get:JvmName("getBgDeep") val bgDeep: Color,
    @get:JvmName("getBgCard") val bgCard: Color,
    @get:JvmName("getBorderSub") val borderSub: Color,
    @get:JvmName("getBorderMid") val borderMid: Color,
    @get:JvmName("getTextMuted") val textMuted: Color,
    @get:JvmName("getGreen400") val green400: Color,
    @get:JvmName("getAccentGreen") val accentGreen: Color,
)
