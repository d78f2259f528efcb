/*
 * Keeps two composable lambdas as single shared instances: a 20sp semibold "ID Verification" title
 * and a white close icon with a "Close" content description.
 */
package com.zalrotor.app.id_verification

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object ComposableSingletons {
    /**
     * Since each lambda is a val on an object, it is created once and every caller reuses it.
     */
    val titleLambda: @Composable () -> Unit = {
        Text(
            "ID Verification",
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold
        )
    }

    val closeIconLambda: @Composable () -> Unit = {
        Icon(Icons.Default.Close, contentDescription = "Close", tint = Color.White)
    }
}
