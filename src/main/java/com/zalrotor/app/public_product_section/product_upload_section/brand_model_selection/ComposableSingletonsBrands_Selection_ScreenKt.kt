/*
 * Supplies the brand search screen's back icon, search placeholder and search icon as top-level
 * composable lambdas, each created once and shared wherever passed as a slot.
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
 * White tint with a content description, so screen readers announce the back action.
 */
internal val brandsNavigateBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBackIos,
        contentDescription = "Navigate back",
        tint = Color.White,
    )
}

internal val brandsSearchPlaceholder: @Composable () -> Unit = {
    Text(text = "Search for a brand...")
}

/**
 * No tint is given, so Icon falls back to the current content color.
 */
internal val brandsSearchIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Search,
        contentDescription = "Search",
    )
}
