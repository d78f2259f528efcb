/*
 * Collects the small, stateless pieces of the messages screen: a retry label, a message-field
 * hint, back, options and attach-image icons, a loading spinner, and a card marking the start of a
 * conversation. Each piece is a composable in one object and takes its colours from palette, so a
 * change to the palette restyles them all together. placeholderCard fills its card by calling
 * conversationStartText, so edits to that text or its padding also show in the card; the other
 * pieces stand alone.
 */
package app.messages.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ConversationScreenComposables {
    @Composable
    fun retryButton(scope: RowScope) {
        // Draws only the label and has no click handling of its own.
        Text(
            "Retry", color = palette.accentBlue
        )
    }

    @Composable
    fun placeholderCard(scope: LazyItemScope) {
        // The full-width box with 24 dp vertical padding centres the card horizontally and spaces
        // it from neighbouring list items.
        Box(
            modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
            contentAlignment = Alignment.Center
        ) {
            Surface(
                shape = RoundedCornerShape(12.dp),
                color = palette.surface,
                border = BorderStroke(1.dp, palette.border)
            ) {
                conversationStartText()
            }
        }
    }

    @Composable
    fun messagePlaceholderText() {
        Text(
            "Message…",
            color = palette.textSecondary, fontSize = 14.sp
        )
    }

    @Composable
    fun backIcon() {
        Box(contentAlignment = Alignment.Center) {
            // "Back" and "Options" are content descriptions read by accessibility services, and
            // the auto-mirrored arrow flips in right-to-left layouts.
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                "Back", Modifier.size(18.dp), palette.textSecondary
            )
        }
    }

    @Composable
    fun moreOptionsIcon() {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                Icons.Filled.MoreVert,
                "Options", Modifier.size(18.dp), palette.textSecondary
            )
        }
    }

    @Composable
    fun loadingIndicator(scope: LazyItemScope) {
        // Like placeholderCard, this uses a full-width centred box, here with 16 dp of padding on
        // all sides, so the 22 dp spinner sits in the middle of its list row.
        Box(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(22.dp),
                color = palette.accentBlue, strokeWidth = 2.dp
            )
        }
    }

    @Composable
    fun attachImageIcon() {
        // Unlike the back and options icons, this one has no centring box, is 20 dp and uses
        // textMuted.
        Icon(
            Icons.Outlined.Image,
            "Attach Image", Modifier.size(20.dp), palette.textMuted
        )
    }

    @Composable
    fun conversationStartText() {
        Text(
            "This is the start of your conversation",
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            color = palette.textSecondary, fontSize = 11.sp
        )
    }
}
