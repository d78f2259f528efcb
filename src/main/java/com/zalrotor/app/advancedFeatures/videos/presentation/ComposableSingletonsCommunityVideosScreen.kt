/*
 * Holds one reusable composable lambda that draws a back-arrow icon. The auto-mirrored vector
 * flips in right-to-left layouts, and the fixed white tint overrides the inherited content colour.
 */
package com.zalrotor.app.advancedFeatures.videos.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsCommunityVideosScreen {
    //lambda-1
    val `lambda-1`: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            tint = Color.White
        )

    }
}
