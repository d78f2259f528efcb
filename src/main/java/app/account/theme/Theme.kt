/*
 * Chooses a Material 3 colour scheme and wraps content in MaterialTheme with it and AppTypography.
 * ZalrotorTheme first turns themeMode into a dark-or-light flag. It then uses the device's dynamic
 * scheme when that is requested and supported, and otherwise falls back to one of the two fixed
 * schemes declared here.
 */
package app.account.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/**
 * Slots not named here keep the defaults of lightColorScheme.
 */
private val lightScheme = lightColorScheme(
    primary = Color(0xFF16A34A),
    onPrimary = Color.White,

    secondary = Color(0xFF2563EB),

    tertiary = Color(0xFFD97706),

    background = Color(0xFFF8FAFC),
    onBackground = Color(0xFF0F172A),
    surface = Color.White,
    onSurface = Color(0xFF0F172A),
    surfaceVariant = Color(0xFFF1F5F9),
    onSurfaceVariant = Color(0xFF64748B),

    error = Color(0xFFDC2626),

    outline = Color(0xFFE2E8F0),
    outlineVariant = Color(0xFFE2E8F0),

    surfaceContainer = Color(0xFFEFF6FF),
    surfaceContainerLow = Color(0xFFE2E8F0),
)

/**
 * Here surface is only 8% opaque, so whatever lies beneath shows through; surfaceContainer and
 * surfaceContainerLow reuse midnight and slate from BrushPresets.kt.
 */
private val darkScheme: ColorScheme = darkColorScheme(
    primary = Color(0xFF22C55E),
    onPrimary = Color.White,

    secondary = Color(0xFF3B82F6),

    tertiary = Color(0xFFF59E0B),

    background = Color(0xFF0B0F14),
    onBackground = Color.White,
    surface = Color(0xFF10B981).copy(alpha = 0.08f),
    onSurface = Color.White,
    surfaceVariant = Color(0xFF0B0F14),
    onSurfaceVariant = Color.White.copy(alpha = 0.38f),

    error = Color(0xFFEF4444),

    outline = Color.White.copy(alpha = 0.12f),
    outlineVariant = Color.White.copy(alpha = 0.08f),

    surfaceContainer = midnight,
    surfaceContainerLow = slate,
)

@Composable
fun ZalrotorTheme(
    themeMode: ThemeMode = ThemeMode.SYSTEM,
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit,
) {
    // SYSTEM reads the device setting during composition, so a change to that setting flips the
    // scheme on recomposition.
    val darkTheme = when (themeMode) {
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
    }
    val colourScheme = when {
        // Dynamic colour needs API 31 (VERSION_CODES.S), and below that the flag is ignored. For
        // example, SYSTEM with dynamicColor true on API 30 on a device in dark mode gives
        // darkScheme.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context)
            else dynamicLightColorScheme(context)
        }
        darkTheme -> darkScheme
        else -> lightScheme
    }
    MaterialTheme(
        colorScheme = colourScheme,
        typography = AppTypography,
        content = content,
    )
}
