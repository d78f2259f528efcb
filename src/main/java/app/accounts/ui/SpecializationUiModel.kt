/*
 * Holds one specialization's display data: identity, text, icon, gradient brush and universe key.
 */
package app.accounts.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector

data class SpecializationUiModel(
    val id: Long, val key: String, val name: String, val description: String, val icon: ImageVector, val gradient: Brush, val universeKey: String
)
