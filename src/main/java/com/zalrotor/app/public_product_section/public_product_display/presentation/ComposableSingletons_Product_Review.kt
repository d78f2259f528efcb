/*
 * Holds fixed pieces of review-screen content as top-level composable lambdas, each drawing one
 * icon or one text label with its own size and colour and no state. Because each is a top-level
 * val, every caller that passes one into a slot gets the same lambda instance. The RowScope ones
 * fit button content slots and the plain ones fit icon, label or placeholder slots.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The RowScope receiver matches the Material3 button content slot, so this, reportButtonContent,
 * postButtonContent, cancelButtonContent and submitButtonContent can be passed straight in as a
 * button's content.
 */
internal val writeReviewButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Write Review", fontSize = 11.sp, fontWeight = FontWeight.Medium)
}

/**
 * contentDescription is null, so accessibility services treat this 14 dp gray icon as decorative
 * and do not announce it.
 */
internal val moreVertIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.MoreVert,
        contentDescription = null,
        modifier = Modifier.size(14.dp),
        tint = Color.Gray
    )
}

/**
 * Smallest icon here at 10 dp, also gray and without a content description.
 */
internal val thumbUpIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ThumbUp,
        contentDescription = null,
        modifier = Modifier.size(10.dp),
        tint = Color.Gray
    )
}

internal val reportButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Report", color = Color.Gray, fontSize = 9.sp)
}

/**
 * Plain () -> Unit shape, suited to a text field placeholder slot rather than a button.
 */
internal val replyPlaceholderText: @Composable () -> Unit = {
    Text(text = "Write a reply...", fontSize = 10.sp)
}

internal val postButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Post", fontSize = 9.sp)
}

/**
 * No size modifier, so this icon keeps the Icon default size, unlike the 14 dp and 10 dp icons
 * above.
 */
internal val closeIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Close, contentDescription = null, tint = Color.Gray)
}

internal val titleText: @Composable () -> Unit = {
    Text(text = "Title", fontSize = 12.sp)
}

internal val reviewText: @Composable () -> Unit = {
    Text(text = "Review", fontSize = 12.sp)
}

internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Cancel", fontSize = 12.sp)
}

internal val submitButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Submit", fontSize = 12.sp)
}
