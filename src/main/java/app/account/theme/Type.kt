package app.account.theme

import androidx.compose.material3.Typography

/**
 * The app's text styles: Material 3's type scale.
 */
val AppTypography = Typography()
