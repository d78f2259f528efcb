package app.accounts.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector

/** UI-only metadata for specializations (icons, gradients, descriptions). */
data class SpecializationUiMetadata(
    val description: String,
    val icon: ImageVector,
    val gradient: Brush
)
