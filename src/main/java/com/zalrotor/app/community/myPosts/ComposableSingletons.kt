/*
 * Holds fixed pieces of the My Posts screen as composable lambdas: a white "My Posts" title and a
 * white back-arrow icon with a "Back" content description for accessibility.
 */
package com.zalrotor.app.community.myPosts

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ComposableSingletons {
    val myPostsTitle: @Composable () -> Unit = {
        Text("My Posts", color = Color.White)
    }
    /**
     * The auto-mirrored arrow flips to point the other way in right-to-left layouts.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            tint = Color.White
        )
    }
}
