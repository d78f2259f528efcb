/*
 * Holds ready-made Compose content blocks as lambda properties of one shared object, so callers
 * pass the same instance instead of building a new lambda at each use. The blocks are icons for
 * post creation, navigation, closing, comments and more options, plus short labels, an empty-list
 * message, an author badge and a deal tag. Each property is a var, so assigning a new lambda
 * changes what every later reader of that property renders.
 */
package com.zalrotor.app.community.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBackIos
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.LocalOffer
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.outlined.ChatBubbleOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The property names mix underscores and digits, which these suppressions keep lint rules from
 * flagging.
 */
@Suppress("ObjectPropertyName", "MaxLineLength", "NoMultipleSpacesInBrackets", "NoMultipleBlankLines")
internal object ComposableSingletonsCommunityScreenKt {

    /**
     * White tint assumes the icon sits on a dark or colored surface, such as a floating action
     * button.
     */
    var lambda_847644677: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Create,
            contentDescription = "Create Post",
            tint = Color.White
        )
    }

    /**
     * Needs a LazyItemScope receiver because fillParentMaxSize sizes the box to the whole lazy
     * list viewport, not to an item-sized cell.
     */
    var lambda_1656884984: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillParentMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Centered in that viewport-sized box, the message sits in the middle of the visible
            // list area when there are no items.
            Text(
                text = "No questions yet. Ask one!",
                color = Color.Gray
            )
        }
    }

    /**
     * The auto-mirrored arrow flips in right-to-left layouts, so "Back" still points toward the
     * leading edge.
     */
    var lambda1947922743: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBackIos,
            contentDescription = "Back",
            tint = Color.White
        )
    }

    var lambda_1619278497: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            tint = Color.White
        )
    }

    /**
     * Fixed 12sp keeps this label small, for example inside a chip or tab.
     */
    var lambda_1197822473: @Composable () -> Unit = {
        Text(
            text = "County",
            fontSize = 12.sp
        )
    }

    var lambda_1852512737: @Composable () -> Unit = {
        Text(
            text = "Area",
            fontSize = 12.sp
        )
    }

    /**
     * Same gray comment icon as the block further below; each of the two properties can be changed
     * on its own.
     */
    var lambda1388423521: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.ChatBubbleOutline,
            contentDescription = "Comments",
            tint = Color.Gray
        )
    }

    var lambda_1140137241: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = "More options",
            tint = Color.Gray
        )
    }

    var lambda_504462721: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.ChatBubbleOutline,
            contentDescription = "Comments",
            tint = Color.Gray
        )
    }

    /**
     * The RowScope receiver lets this block fill Row-based slots such as Material3 button content.
     */
    var lambda17617104: @Composable RowScope.() -> Unit = {
        Text(
            text = "Close",
            color = Color(0xFF9CA3AF))
    }

    /**
     * Takes the theme's error color, so it follows light and dark schemes, unlike the fixed gray
     * above.
     */
    var lambda1151516738: @Composable RowScope.() -> Unit = {
        Text(
            text = "Cancel",
            color = MaterialTheme.colorScheme.error
        )
    }

    /**
     * RowScope content, so it can serve as the body of a send button.
     */
    var lambda_207907193: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Send,
            contentDescription = "Post",
            tint = Color.White
        )
    }

    /**
     * Small padding and 10sp bold text make a compact badge, meant to be wrapped by a colored
     * container.
     */
    var lambda_1619266343: @Composable () -> Unit = {
        Text(
            text = "Author",
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * Lays out an icon and a label side by side, both centered vertically.
     */
    var lambda1224416807: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The description is null because the "DEAL" text next to it already carries the
            // meaning, so screen readers skip the icon.
            Icon(
                imageVector = Icons.Default.LocalOffer,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            // Keeps a 4dp gap between the 14dp icon and the label.
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = "DEAL",
                color = MaterialTheme.colorScheme.primary,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    /**
     * The forward arrow mirrors in right-to-left layouts.
     */
    var lambda1334054540: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowForward,
            contentDescription = "View",
            tint = Color.White
        )
    }
}
