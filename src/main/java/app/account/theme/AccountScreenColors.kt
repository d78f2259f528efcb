package app.account.theme

import androidx.compose.ui.graphics.Color

/**
 * Holds nine Compose colors for an account screen. Equality, hashing and text go through Color's helpers rather than raw long comparison.
 * The getters keep their plain names so that Java reads them as packed longs (getX()).
 */
data class AccountScreenColors(
    // Constructor order, which callers that pass positionally must follow.
    @get:JvmName("getBackground") val background: Color,
    @get:JvmName("getCardBackground") val cardBackground: Color,
    @get:JvmName("getCardBorder") val cardBorder: Color,
    @get:JvmName("getPrimaryText") val primaryText: Color,
    @get:JvmName("getSecondaryText") val secondaryText: Color,
    @get:JvmName("getPrimaryAction") val primaryAction: Color,
    @get:JvmName("getSecondaryAction") val secondaryAction: Color,
    @get:JvmName("getError") val error: Color,
    @get:JvmName("getDivider") val divider: Color,
)
