/*
 * Holds the fixed Compose content of the post detail screen as stored lambdas: title, back, share
 * and send icons, the empty-comments message, the Retry label and a loading placeholder. Being
 * vals on an object, each lambda is created once and reused wherever it is passed. The receiver
 * types set where each may go: LazyItemScope ones are lazy-list item content and the RowScope one
 * fills a row slot.
 */
package app.community.detail

import app.account.theme.zalrotorCommunityColors
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.graphics.UiPathHelpers

object CommunityPostDetailComposables {
    val titleLambda: @Composable () -> Unit = { Text("Post", fontWeight = FontWeight.Bold) }

    val backIconLambda: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
    }

    val shareIconLambda: @Composable () -> Unit = {
        Icon(Icons.Default.Share, "Share")
    }

    /**
     * The 64.dp padding on every side of the full-width box leaves room around the centred
     * message, so an empty thread still takes up visible space in the list.
     */
    val noCommentsLambda: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().padding(64.dp),
            contentAlignment = Alignment.Center
        ) {
            // The colour is looked up from zalrotorCommunityColors() on each composition, so it
            // follows whatever palette that call returns at that point.
            Text(
                text = "No comments yet. Be the first!",
                color = zalrotorCommunityColors().textSecondary
            )
        }
    }

    val retryTextLambda: @Composable RowScope.() -> Unit = {
        Text("Retry")
    }

    /**
     * Draws no indicator, only a 100.dp blank gap that holds space in the list while data loads.
     */
    val loadingLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(100.dp))
    }

    /**
     * The positional arguments are image, content description, modifier and tint: a fixed 20.dp
     * size tinted with textPrimary.
     */
    val sendIconLambda: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.Send,
            "Send",
            Modifier.size(20.dp),
            zalrotorCommunityColors().textPrimary
        )
    }
}
