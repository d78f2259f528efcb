/*
 * Draws a black check icon with no content description, padded by 16dp and stretched to fill
 * whatever size its parent allows, so the caller decides how large it appears.
 */
package com.zalrotor.app.subscription

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun successIcon() {
    Icon(
        imageVector = Icons.Default.Check,
        contentDescription = null,
        tint = Color.Black,
        modifier = Modifier
            .padding(16.dp)
            .fillMaxSize()
    )
}
