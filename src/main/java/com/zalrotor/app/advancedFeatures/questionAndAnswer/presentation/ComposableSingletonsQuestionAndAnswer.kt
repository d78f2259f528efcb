/*
 * Holds two fixed composable lambdas. Each draws a single filled Material icon, so every use
 * shares one lambda instance instead of creating its own.
 */
package com.zalrotor.app.advancedFeatures.questionAndAnswer.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsQuestionAndAnswer {
    //lambda-1
    val `lambda-1`: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "Ask a Question",

        )
    }

    //lambda-2
    val `lambda-2`: @Composable () -> Unit = @Composable {
        // Unlike the first lambda, this one sets an explicit tint, which overrides the inherited
        // content colour.
        Icon(
            imageVector = Icons.Filled.ThumbUp,
            contentDescription = "Like",
            tint = Color(0xFF64B5F6),
        )

    }
}
