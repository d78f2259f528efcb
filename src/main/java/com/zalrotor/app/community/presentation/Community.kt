package com.zalrotor.app.community.presentation

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Community definitions
 */
data class Community(
    val id: String,
    val name: String,
    val icon: ImageVector? = null,
    val description: String,
    val isMain: Boolean = false
)
