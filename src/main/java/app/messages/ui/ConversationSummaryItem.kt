/*
 * Renders one lazy-list row for a conversation summary: the item at the given index, then a thin
 * divider inset 16 dp on each side.
 */
package app.messages.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalrotor.app.messages.model.ConversationSummary
import com.zalrotor.app.messages.presentation.ModernConversationItem

class ConversationSummaryItem(
    private val items: List<ConversationSummary>,
    private val onItemClick: Function1<ConversationSummary, Unit>,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must be within the bounds of items, or list indexing throws.
        val item = items[index]
        ModernConversationItem(item) { onItemClick(item) }
        // Theme border at half opacity; ChatColors is created for each row and reads the theme
        // color during composition.
        val dividerColor = ChatColors().border.copy(alpha = 0.5f)
        val thickness = 0.5.dp
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            thickness = thickness,
            color = dividerColor,
        )
    }
}
