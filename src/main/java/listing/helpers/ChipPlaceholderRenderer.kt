/*
 * Renders one row of a lazy list for the condition at the given index, as a full-width clickable
 * rounded surface that is highlighted when that condition equals selectedItem, with
 * PriceTextLambda drawing its text.
 */
package listing.helpers

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class ChipPlaceholderRenderer(
    val containerColor: ULong,
    val contentColor: ULong,
    val selection: MutableState<String?>,
    val selectedItem: String?,
    val conditions: List<String>,
    val onSelect: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Index must lie within conditions, or this throws IndexOutOfBoundsException.
        val condition = conditions[index]
        // Matching is by string equality, so duplicate condition strings all highlight together,
        // and a null selectedItem highlights none.
        val selected = selectedItem == condition
        val modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
        // The click action survives recompositions and is rebuilt only when onSelect or condition
        // changes.
        val onClick = remember(onSelect, condition) {
            TextCommitAction(onSelect, condition, selection)
        }
        Surface(
            modifier = modifier.clickable(onClick = onClick),
            shape = RoundedCornerShape(8.dp),
            color = if (selected) MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)
            else Color(containerColor),
            border = if (selected) BorderStroke(1.dp, MaterialTheme.colorScheme.primary) else null
        ) {
            PriceTextLambda(condition, selected, contentColor)()
        }
    }
}
