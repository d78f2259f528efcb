/*
 * Draws one row of suggestion cards for a lazy list. The list supplies the row index, and each
 * card gets the shared onSelect callback and cardSpacing. Cards split the row width equally
 * through weights, with a 10 dp gap between them and 10 dp of bottom padding under the row.
 */
package app.ai

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class SuggestionRowItem(
    private val items: ArrayList<List<Suggestion>>,
    private val onSelect: (Suggestion) -> Unit,
    private val cardSpacing: Dp,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException if the lazy list asks for more items than items holds,
        // so the item count must match items.size.
        val row = items[index]
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Each card gets weight 1, so two cards each take half of the row width minus the 10
            // dp gap.
            row.forEach { suggestion ->
                SuggestionCard(
                    Modifier.weight(1f),
                    suggestion,
                    onSelect,
                    cardSpacing
                )
            }
            // A lone card keeps half the row width
            if (row.size == 1) {
                // The empty weighted spacer takes the second share, leaving the one card the same
                // width it would have in a pair.
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}
