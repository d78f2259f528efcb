package com.zalrotor.app.selling.productMetrics

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

// Shared composable lambdas used by the product metric screen.
object ComposableSingletonsProductMetricScreenKt {
    // Back navigation icon.
    internal val `lambda$759475189`: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }
}
