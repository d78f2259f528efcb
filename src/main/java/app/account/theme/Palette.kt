/*
 * Groups named accent colours in one object, with translucent tints derived from several of them.
 */
package app.account.theme

import androidx.compose.ui.graphics.Color

object Palette {
    val primary = Color(0xFF22C55E)
    val amber = Color(0xFFF59E0B)
    val violet = Color(0xFF8B5CF6)
    val red = Color(0xFFEF4444)
    val brightBlue = Color(0xFF3B82F6)
    val orange = Color(0xFFF97316)
    val redAccent = Color(0xFFEF4444)

    /**
     * Each tint copies its base at alpha 0.15f, so a changed base also changes its tint; red and
     * redAccent hold equal values.
     */
    val primaryTint = primary.copy(alpha = 0.15f)
    val brightBlueTint = brightBlue.copy(alpha = 0.15f)
    val orangeTint = orange.copy(alpha = 0.15f)
    val violetTint = violet.copy(alpha = 0.15f)
    val redAccentTint = redAccent.copy(alpha = 0.15f)

    val blue = Color(0xFF2563EB)
    val darkBlue = Color(0xFF1D4ED8)
}
