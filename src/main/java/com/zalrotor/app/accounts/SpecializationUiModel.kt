/*
 * Display form of a specialization: the serialized id, key and universe key plus text, an icon and
 * a gradient brush.
 */
package com.zalrotor.app.accounts

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector

data class SpecializationUiModel(
    val id: Long,
    val key: String,
    val name: String,
    val description: String,
    val icon: ImageVector,
    val gradient: Brush,
    val universeKey: String
)
