/*
 * Defines one reusable drop-down arrow icon as a top-level composable lambda, so every use shares
 * the same instance.
 */
@file:Suppress("ktlint", "naming", "unused")

package com.zalrotor.app.public_product_section.product_upload_section.after_Listing_Options

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * With a null content description, accessibility services treat this arrow as decorative.
 */
internal val dropDownArrowIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.ArrowDropDown,
        contentDescription = null,
        tint = Color(4288455599),
    )
}
