/*
 * Supplies theme-aware colors and horizontal gradient brushes for the account settings screens.
 * Some values come straight from zalrotorAccountModuleColors(), so they follow that theme object.
 * The rest pick between two fixed color sets by testing background luminance through isDarkTheme.
 * Every getter and function is composable, so each can only be read inside a composable context,
 * where the theme it consults is available.
 */
package app.accounts.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.account.theme.zalrotorAccountModuleColors
import app.ui.theme.getBackgroundLuminance

/**
 * Treats a background luminance below 0.5 as dark: 0.2 selects the dark branch everywhere below,
 * while exactly 0.5 counts as light.
 */
@Composable
private fun isDarkTheme(): Boolean = MaterialTheme.getBackgroundLuminance() < 0.5f

object AccountSettingsPalette {
    // --- Adaptive Colors ---

    // Neon accent color
    val neonBlue: Color
        @Composable get() = zalrotorAccountModuleColors().accentBlue
    
    // Primary text color
    val textPrimary: Color
        @Composable get() = zalrotorAccountModuleColors().textPrimary
        
    // Secondary text color
    val textSecondary: Color
        @Composable get() = zalrotorAccountModuleColors().textSecondary
    
    // Active tag background  
    val activeTagBackground: Color
        /**
         * In dark mode the background is drawn at 30% alpha, so the surface beneath shows through;
         * light mode uses an opaque color.
         */
        @Composable get() = if (isDarkTheme()) Color(0xFF166534).copy(alpha = 0.3f) else Color(0xFFDCFCE7)
    
    val activeTagText: Color
        @Composable get() = if (isDarkTheme()) Color(0xFF4ADE80) else Color(0xFF166534)
    
    // Active item gradient
    @Composable
    fun activeGradient(): Brush {
        // Dark mode puts 40% alpha on both stops, so the gradient tints the row rather than
        // covering it; light mode uses opaque stops.
        return if (isDarkTheme()) {
            Brush.horizontalGradient(
                colors = listOf(
                    Color(0xFF1E3A8A).copy(alpha = 0.4f),
                    Color(0xFF5B21B6).copy(alpha = 0.4f)
                )
            )
        } else {
            Brush.horizontalGradient(
                colors = listOf(Color(0xFFDBEAFE), Color(0xFFEDE9FE))
            )
        }
    }
    
    /**
     * Shares accentBlue with neonBlue and activeCheckmarkBackground, so changing that theme value
     * moves all three together.
     */
    val activeBorder: Color
        @Composable get() = zalrotorAccountModuleColors().accentBlue
    
    // Checkmark circle
    val activeCheckmarkBackground: Color
        @Composable get() = zalrotorAccountModuleColors().accentBlue
    
    val sidebarBorder: Color
        @Composable get() = if (isDarkTheme()) Color(0xFF334155) else Color(0xFFE2E8F0)
    
    val compactAvatarBackground: Color
        @Composable get() = if (isDarkTheme()) Color(0xFF111827) else Color(0xFFEFF6FF)
    
    // Gradients for icon boxes
    @Composable
    fun iconGradient1(): Brush {
        // The three icon gradients share one shape: each returns a left-to-right two-stop
        // gradient, with its own fixed pair of stops for each theme.
        return if (isDarkTheme()) {
             Brush.horizontalGradient(
                colors = listOf(Color(0xFFA855F7), Color(0xFFEC4899))
            )
        } else {
             Brush.horizontalGradient(
                colors = listOf(Color(0xFF9333EA), Color(0xFFDB2777))
            )
        }
    }
    
    @Composable
    fun iconGradient2(): Brush {
        return if (isDarkTheme()) {
             Brush.horizontalGradient(
                colors = listOf(Color(0xFF3B82F6), Color(0xFF22D3EE))
            )
        } else {
             Brush.horizontalGradient(
                colors = listOf(Color(0xFF2563EB), Color(0xFF0891B2))
            )
        }
    }
    
    @Composable
    fun iconGradient3(): Brush {
        return if (isDarkTheme()) {
             Brush.horizontalGradient(
                colors = listOf(Color(0xFF10B981), Color(0xFF14B8A6))
            )
        } else {
             Brush.horizontalGradient(
                colors = listOf(Color(0xFF059669), Color(0xFF0F766E))
            )
        }
    }
}
