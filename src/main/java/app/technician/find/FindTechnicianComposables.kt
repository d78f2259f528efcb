/*
 * Small Compose pieces with fixed styling for the find-technician screen: a retry label, back and
 * chat icons, and a centred list-item spinner. Several are extensions on RowScope or
 * LazyItemScope, so they can only be called inside a row layout or a lazy list item. None takes
 * parameters or reads state.
 */
package app.technician.find

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

object FindTechnicianComposables {

    /**
     * Retry button label, semi-bold in the accent colour.
     */
    @Composable
    fun RowScope.retryText() {
        Text(
            text       = "Retry",
            color      = Color(0xFF2F81F7),
            fontWeight = FontWeight.SemiBold,
        )
    }

    /**
     * Back-arrow icon with a white tint.
     */
    @Composable
    fun backIcon() {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it and the surrounding control must carry the label.
        Icon(
            imageVector        = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            tint               = Color.White
        )
    }

    /**
     * Chat icon in the accent colour, 18dp.
     */
    @Composable
    fun RowScope.chatIcon() {
        // Fixed at 18dp instead of the default 24dp icon size so it sits beside row text.
        Icon(
            imageVector        = Icons.AutoMirrored.Filled.Chat,
            contentDescription = null,
            modifier           = Modifier.size(18.dp),
            tint               = Color(0xFF2F81F7)
        )
    }

    /**
     * Loading spinner shown as a list item.
     */
    @Composable
    fun LazyItemScope.loadingItem() {
        // Fills the item's width with 12dp vertical padding, so the 28dp spinner sits centred in
        // its own row.
        Box(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier    = Modifier.size(28.dp),
                color       = Color(0xFF2F81F7),
                strokeWidth = 2.5.dp
            )
        }
    }
}
