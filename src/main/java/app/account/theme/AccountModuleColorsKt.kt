/*
 * Maps the active Material 3 color scheme into color holders for the account, account-module,
 * community, home, needed and account-header screens. Most entries are scheme roles taken as they
 * are or copied with a lower alpha, and fixed colors fill the remaining slots. The community and
 * header builders pick between two fixed palettes with a dark test: surface luminance below 0.5.
 * Every function reads MaterialTheme.colorScheme, so each must run inside a composition under a
 * MaterialTheme.
 */
@file:JvmName("AccountModuleColorsKt")

package app.account.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * Built with named arguments, so the order of values does not matter here. The divider is
 * outlineVariant at half alpha, so it shows more faintly than the card border, which uses the same
 * role at full strength.
 */
@Composable
fun zalrotorAccountColors(): AccountScreenColors {
    val cs = MaterialTheme.colorScheme
    return AccountScreenColors(
        background = cs.background,
        cardBackground = cs.surface,
        cardBorder = cs.outlineVariant,
        primaryText = cs.onSurface,
        secondaryText = cs.onSurfaceVariant,
        primaryAction = cs.primary,
        secondaryAction = cs.secondary,
        error = cs.error,
        divider = cs.outlineVariant.copy(alpha = 0.5f)
    )
}

@Composable
fun zalrotorAccountModuleColors(): AccountModuleColors {
    val cs = MaterialTheme.colorScheme
    // Arguments are positional and all of type Color, so they must follow the constructor's
    // parameter order. Moving or inserting one compiles without error but moves every later color
    // to a different slot. The tinted group uses alpha 0.15, so each tint is the matching solid
    // tone at 15 percent opacity.
    return AccountModuleColors(
        cs.surface,
        cs.background,
        cs.outline,
        cs.onSurface,
        cs.onSurfaceVariant,
        cs.secondary,
        cs.error,

        // Tinted tones
        cs.secondary.copy(alpha = 0.15f),
        cs.primary.copy(alpha = 0.15f),
        cs.tertiary.copy(alpha = 0.15f),
        Color(0xFF8B5CF6).copy(alpha = 0.15f),
        cs.error.copy(alpha = 0.15f),

        cs.surface,
        cs.outlineVariant,

        // Solid tones
        cs.secondary,
        Color(0xFF8B5CF6),
        cs.primary,
        cs.error,
        Color(0xFFFBBF24),
        cs.tertiary
    )
}

@Composable
fun zalrotorCommunityColors(): CommunityColors {
    val cs = MaterialTheme.colorScheme
    // A dim surface means the scheme is dark.
    val dark = cs.surface.luminance() < 0.5f

    // The long positional list must match the CommunityColors parameter order exactly. Fixed
    // entries either ignore dark or choose between a dark value and a light value. Because dark is
    // recomputed on each call, switching the scheme rebuilds every entry. For example, a white
    // surface has luminance 1.0 and gives the light values, while a black surface has luminance
    // 0.0 and gives the dark values.
    return CommunityColors(
        // Background/surface
        cs.background,
        cs.surface,
        cs.surfaceVariant,
        cs.onSurface,
        cs.onSurfaceVariant,
        cs.outlineVariant,

        // Semantic tones
        cs.primary,
        cs.secondary,
        cs.tertiary,
        cs.error,

        cs.primary.copy(alpha = 0.12f),
        cs.secondary.copy(alpha = 0.12f),
        cs.tertiary.copy(alpha = 0.12f),
        cs.error.copy(alpha = 0.12f),

        Color(0xFFEF4444),
        cs.secondary,
        cs.primary,

        Color(0xFFEF4444).copy(alpha = 0.12f),
        cs.secondary.copy(alpha = 0.12f),
        cs.primary.copy(alpha = 0.12f),
        cs.surface,

        cs.outlineVariant.copy(alpha = 0.5f),

        Color(0xFF2F81F7),
        Color(0xFF636366),
        if (dark) Color.Black else Color(0xFF0F172A),
        if (dark) Color.Black.copy(alpha = 0.55f) else Color(0xFF0F172A).copy(alpha = 0.55f),
        if (dark) Color(0xFF10B981) else Color(0xFF059669),
        if (dark) Color(0xFF60A5FA) else Color(0xFF2563EB),
        if (dark) Color(0xFF34D399) else Color(0xFF059669),
        if (dark) Color.Gray else Color(0xFF64748B),
        if (dark) Color(0xFF1F2937) else Color.White,
        if (dark) Color(0xFF064E3B).copy(alpha = 0.2f) else Color(0xFFECFDF5),
        if (dark) Color(0xFF059669).copy(alpha = 0.5f) else Color(0xFF10B981).copy(alpha = 0.4f),
        cs.error,
        if (dark) Color(0xFFF59E0B) else Color(0xFFD97706),
        if (dark) Color(0xFFFF6B9D) else Color(0xFFDB2777),
        Color(if (dark) 0xFFF91880 else 0xFFBE185D),
        if (dark) Color(0xFF0B0F14) else Color(0xFFF8FAFC),
        if (dark) Color(0xFF161B22) else Color.White,
        Color(if (dark) 0xFF0D1117 else 0xFFF1F5F9),
        if (dark) Color(0xFF30363D) else Color(0xFFE2E8F0),
        if (dark) Color(0xFFF59E0B) else Color(0xFFD97706),
        Color(if (dark) 0xFF10B981 else 0xFF16A34A),
        if (dark) Color(0xFFFF2D55) else Color(0xFFDB2777),
        Color(if (dark) 0xFF0A84FF else 0xFF2563EB),
        Color(if (dark) 0xFF8E8E93 else 0xFF64748B),
        (if (dark) Color.Black else Color(0xFF0F172A)).copy(alpha = 0.6f),
        (if (dark) Color.Black else Color(0xFF0F172A)).copy(alpha = 0.85f),
        if (dark) Color(0xFF1C1C1E) else Color.White,
        if (dark) Color(0xFF2C2C2E) else Color(0xFFE2E8F0),
        if (dark) Color(0xFF0B0F14) else Color(0xFFF8FAFC),
        if (dark) Color(0xFF30363D) else Color(0xFFE2E8F0),
        if (dark) Color(0xFF21262D) else Color(0xFFE2E8F0)
    )
}

@Composable
fun zalrotorHomeColors(): HomeScreenColors {
    val cs = MaterialTheme.colorScheme
    // Both darkBackground and lightBackground are passed from BrushPresets whatever the active
    // scheme is. green400 is fixed and does not follow the scheme.
    return HomeScreenColors(
        background = cs.background,
        cardBackground = cs.surface,
        surfaceBackground = cs.surfaceVariant,
        borderSubtle = cs.outlineVariant,
        borderMid = cs.outline,
        textPrimary = cs.onSurface,
        textMuted = cs.onSurfaceVariant,
        accentBlue = cs.secondary,
        green = cs.primary,
        green400 = Color(0xFF4ADE80),
        amberWarn = cs.tertiary,
        gridLine = cs.outlineVariant.copy(alpha = 0.3f),
        darkBackground = BrushPresets.deepBlue,
        lightBackground = BrushPresets.royalBlue
    )
}

@Composable
fun zalrotorNeededColors(): NeededColors {
    val cs = MaterialTheme.colorScheme
    // Positional, so the order must match NeededColors. The last entry is onSurfaceVariant at 70
    // percent alpha, which makes it a dimmer text tone than the plain onSurfaceVariant placed
    // earlier in the list.
    return NeededColors(
        cs.background,
        cs.surface,
        cs.surfaceVariant,
        cs.onSurface,
        cs.onSurfaceVariant,
        cs.outlineVariant,

        // Semantic tones
        cs.secondary,
        cs.primary,
        cs.tertiary,
        cs.error,

        cs.secondary.copy(alpha = 0.12f),
        cs.primary.copy(alpha = 0.12f),
        cs.tertiary.copy(alpha = 0.12f),
        cs.error.copy(alpha = 0.12f),

        cs.surface,
        cs.outlineVariant.copy(alpha = 0.5f),
        cs.onSurfaceVariant.copy(alpha = 0.7f)
    )
}

@Composable
fun rememberAccountHeaderColors(): AccountHeaderThemeColors {
    val cs = MaterialTheme.colorScheme
    // Uses the same 0.5 luminance threshold as the community colors, so both palettes switch to
    // dark at the same moment.
    val isDark = cs.surface.luminance() < 0.5f

    // Keyed only on isDark. None of the values read the scheme, so the cached object stays valid
    // through any scheme change that does not cross the dark threshold, and it is rebuilt only
    // when that crossing happens.
    return remember(isDark) {
        if (isDark) {
            AccountHeaderThemeColors(
                bgDeep = Color(0xFF070D0A),
                bgCard = Color(0xFF0C1410),
                borderSub = Color(0x14FFFFFF),
                borderMid = Color(0x1FFFFFFF),
                textMuted = Color(0x61FFFFFF),
                green400 = Color(0xFF4ADE80),
                accentGreen = Color(0xFF22C55E)
            )
        } else {
            // accentGreen is identical in both branches. The light palette replaces the dark one's
            // translucent white borders and muted text with opaque colors.
            AccountHeaderThemeColors(
                bgDeep = Color(0xFFF8FAFC),
                bgCard = Color(0xFFFFFFFF),
                borderSub = Color(0xFFE2E8F0),
                borderMid = Color(0xFFCBD5E1),
                textMuted = Color(0xFF64748B),
                green400 = Color(0xFF16A34A),
                accentGreen = Color(0xFF22C55E)
            )
        }
    }
}
