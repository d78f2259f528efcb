/*
 * Declares shared colours and radial gradient brushes built from them; BrushPresets re-exposes
 * five of the colours under other names. Top-level vals initialise in file order, so a brush can
 * only use colours declared above it.
 */
package app.account.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

val midnight = Color(0xFF111827)
val slate = Color(0xFF1F2937)

val white = Color.White
val lightGray = Color(0xFFD1D5DB)

val azure = Color(0xFF00BFFF)
val neonGreen = Color(0xFF39FF14)
val tealGlow = Color(0xFF2DD4BF).copy(alpha = 0.3f)

val cloud = Color(0xFFECEFF1)
val steelBlue = Color(0xFF338DD1)
val iceBlue = Color(0xFFE3F6FE)
val rust = Color(0xFFC14A24)
/**
 * Holds the same value as slate, but as a separate val, so changing one leaves the other
 * unchanged.
 */
val graphite = Color(0xFF1F2937)
val denim = Color(0xFF275C9A)
val black = Color(0xFF000000)

val deepTeal = Color(0xFF002223)
val charcoal = Color(0xFF263238)

/**
 * No radius is given, so Compose uses half the smaller side of the drawn area, centred;
 * TileMode.Mirror reflects the three stops beyond that edge.
 */
val mirrorBrush = Brush.radialGradient(
    colors = listOf(
        charcoal,
        Color(0xFF002223).copy(alpha = 0.7f),
        Color.Black.copy(alpha = 0.3f),
    ),
    tileMode = TileMode.Mirror,
)

/**
 * Radius is in pixels; beyond it TileMode.Repeated restarts the stops from graphite.
 */
val repeatedBrush = Brush.radialGradient(
    colors = listOf(
        graphite,
        Color(0xFF002223),
        Color.Cyan.copy(alpha = 0.6f),
    ),
    radius = 0.85555f,
    tileMode = TileMode.Repeated,
)

val fadeBrush = Brush.radialGradient(
    colors = listOf(
        Color.Black.copy(alpha = 0.9f),
        Color.Cyan.copy(alpha = 0.2f),
    ),
    radius = 0.85555f,
    tileMode = TileMode.Repeated,
)

/**
 * The default TileMode.Clamp applies, so beyond 1200 px the last stop fills the remaining area.
 */
val backgroundBrush = Brush.radialGradient(
    colors = listOf(
        slate,
        Color(0xFF0D1117).copy(alpha = 0.7f),
        midnight,
        Color(0xFF000000).copy(alpha = 0.4f),
    ),
    radius = 1200f,
)

val glowCyan = Color(0xFF30E2ED)

/**
 * The preset colours under the names the theme builders and account buttons read.
 */
object BrushPresets {
    // Each alias is the same Color as its source val, so an edit to denim and the others carries
    // through here.
    val deepBlue = denim
    val royalBlue = steelBlue
    val aqua = azure
    val mist = cloud
    val translucentBlue = tealGlow
}
