/*
 * Mirrors the brand screen's slots for model search: a back icon, a placeholder and a search icon,
 * each held as one shared top-level composable lambda.
 */
@file:Suppress("ktlint", "naming", "unused")

package com.zalrotor.app.public_product_section.product_upload_section.brand_model_selection

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBackIos
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Described for screen readers and tinted white, unlike the untinted search icon.
 */
internal val modelsNavigateBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBackIos,
        contentDescription = "Navigate back",
        tint = Color.White,
    )
}

internal val modelsSearchPlaceholder: @Composable () -> Unit = {
    Text(text = "Search for a model...")
}

/**
 * Without a tint this icon takes the surrounding content color.
 */
internal val modelsSearchIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Search,
        contentDescription = "Search",
    )
}
