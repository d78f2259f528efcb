/*
 * Renders one tappable card per "needed" search result in a lazy list. It selects the result by
 * index and hands the card body to NeededResultDetails. The click handler is remembered against
 * the callback and the result, so a tap reports that exact result back.
 */
package app.search.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.checkout.ui.ActionThunk
import com.zalrotor.app.search.NeededSearchResult

class NeededResultItem(
    val results: List<NeededSearchResult>,
    val onItemClick: (NeededSearchResult) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, i: Int) {
        // i has to lie within the indices of results, or the lookup throws.
        val neededRequest = results[i]
        // Click handler is cached per callback and request
        val onClick = remember(onItemClick, neededRequest) { ActionThunk(10, onItemClick, neededRequest) }
        Card(
            modifier = Modifier.fillMaxWidth()
                .clickable(onClick = onClick),
            colors = CardDefaults.cardColors(containerColor = cardColor),
            shape = RoundedCornerShape(12.dp),
            border = BorderStroke(1.dp, Color(0xFF374151))
        ) {
            // A new NeededResultDetails is built on each composition and run with the Card's
            // ColumnScope as its receiver, so its Row is placed inside the card's content column.
            NeededResultDetails(neededRequest).invoke(this)
        }
    }
}
