/*
 * Fills a lazy list with the AI messages in three parts: one header item, then the messages laid
 * out two per row, then a trailing slot holding a 24 dp spacer. The instance itself serves as the
 * LazyListScope content lambda, so each invocation rebuilds all items from the constructor values.
 */
package app.ai

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.RowSlotLambda

class AiMessageListContent(
    private val items: List<AiMessage>,
    private val horizontalSpacing: Float,
    private val gridState: Float,
    private val headerColor: Long,
    private val filterRowState: Boolean,
    private val itemContent: (AiMessage) -> Unit,
    private val verticalSpacing: Float,
) : (LazyListScope) -> Unit {
    override fun invoke(LazyListScope: LazyListScope) {
        LazyListScope.item(key = null, contentType = null) {
            AiListHeader(
                selection = filterRowState,
                horizontalSpacing = horizontalSpacing,
                gridState = gridState,
                headerColor = headerColor,
            )
        }
        // Pairs the messages two per row, and an odd count leaves a single item in the last row.
        // For example, 5 messages give rows of 2, 2 and 1.
        val rows = items.chunked(2)
        // With null keys, Compose identifies rows by their position, so inserting a message shifts
        // the identity of every row after it.
        LazyListScope.items(count = rows.size, key = null, contentType = { null }, itemContent = { index ->
            SuggestionRowItem(
                items = rows[index],
                itemContent = itemContent,
                topPadding = verticalSpacing,
            )
        })
        LazyListScope.item(key = null, contentType = null) {
            RowSlotLambda(
                selection = filterRowState,
                gardenView = 0,
                content = {
                    Spacer(modifier = Modifier.height(24.dp))
                },
            )
        }
    }
}
