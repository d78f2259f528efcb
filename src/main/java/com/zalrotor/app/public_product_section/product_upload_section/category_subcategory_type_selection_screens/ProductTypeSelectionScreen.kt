package com.zalrotor.app.public_product_section.product_upload_section.category_subcategory_type_selection_screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBackIos
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Helper composable for the back navigation icon
private val navigateBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBackIos,
        contentDescription = "Navigate back",
        tint = Color.White
    )
}

// Helper composable for the button content
private val continueButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Continue", fontSize = 16.sp, fontWeight = FontWeight.Medium)
}
