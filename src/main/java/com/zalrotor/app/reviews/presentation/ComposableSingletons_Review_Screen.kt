/*
 * Holds the review screen's fixed icons and labels as lambdas created once and stored in an
 * object, so each use shares one instance instead of allocating a new lambda. None of them takes
 * parameters or reads state, so each always draws the same thing: icons with fixed sizes and gray,
 * blue or red tints, and labels in white, gray or red. Most are plain no-argument composables.
 * cancelText runs in RowScope, so it fits only slots that take RowScope content, as Material 3
 * buttons do.
 */
package com.zalrotor.app.reviews.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Static composable lambdas used by the review screen.
 */
internal object ComposableSingletons_Review_Screen {
    /**
     * The arrow comes from the AutoMirrored set, so it flips in right-to-left layouts.
     */
    internal val `backIcon`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            modifier = Modifier.size(20.dp),
            tint = Color(0xFFD1D5DB)
        )
    }

    /**
     * It is sized at 18.dp, two less than the back arrow.
     */
    internal val `clearIcon`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Clear,
            contentDescription = "Clear",
            modifier = Modifier.size(18.dp),
            tint = Color(0xFF9CA3AF)
        )
    }

    internal val `moreOptionsIcon`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = "More options",
            modifier = Modifier.size(18.dp),
            tint = Color(0xFFD1D5DB)
        )
    }

    internal val `editReviewText`: @Composable () -> Unit = {
        Text(
            text = "Edit Review",
            color = Color.White
        )
    }

    /**
     * contentDescription is null, so screen readers treat this icon as decorative.
     */
    internal val `editIcon`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = null,
            tint = Color(0xFF3B82F6),
        )
    }

    /**
     * It uses the same red as deleteIcon, so the label and the icon match.
     */
    internal val `deleteReviewText`: @Composable () -> Unit = {
        Text(
            text = "Delete Review",
            color = Color(0xFFEF4444)
        )
    }

    /**
     * This icon is decorative to screen readers, like editIcon, because its contentDescription is
     * null.
     */
    internal val `deleteIcon`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = null,
            tint = Color(0xFFEF4444),
        )
    }

    internal val `yourCommentText`: @Composable () -> Unit = {
        Text(
            text = "Your comment",
            color = Color(0xFF9CA3AF)
        )
    }

    internal val `cancelText`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Cancel",
            color = Color(0xFF9CA3AF)
        )
    }
}
