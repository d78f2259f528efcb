package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import com.zalrotor.app.home.account.AppTheme

// Content of the outlined "Add to Cart" button
@Composable
fun RowScope.AddToCartButtonContent() {
    // RowScope receiver means this can only be called inside a Row-scoped content lambda.
    Text(text = "Add to Cart", color = AppTheme.Blue, fontWeight = FontWeight.SemiBold)
}

// Content of the filled "Order Now" button
@Composable
fun RowScope.OrderNowButtonContent() {
    // No color is given, so the text takes the surrounding LocalContentColor, unlike the Add to
    // Cart text.
    Text(text = "Order Now", fontWeight = FontWeight.ExtraBold)
}
