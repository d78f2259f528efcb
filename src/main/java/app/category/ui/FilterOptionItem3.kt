/*
 * Draws one option of a horizontal picker as a 56dp column, with a 52dp circular surface over a
 * one-line caption, and reports taps through BrandFilterAction2. Selection comes from comparing
 * selectedValue with the option value. That single flag drives the fill, border, caption colour
 * and click action.
 */
package app.category.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrotor.app.databaseRepositories.FilterOption
import app.account.theme.AccountModuleColors

class FilterOptionItem3(
        private val options: List<FilterOption>,
        private val selectedValue: String?,
        private val onOptionSelect: (FilterOption?, Boolean) -> Unit,
        private val colors: AccountModuleColors,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val opt = options[index]
        val isSelected = selectedValue == opt.value
        // Remembered so the clickable keeps one interaction source across recompositions; passing
        // a null indication with it draws no ripple.
        val ir = remember { MutableInteractionSource() }

        Column(
            Modifier
                .width(56.dp)
                .clickable(
                    ir,
                    null,
                    onClick = remember(onOptionSelect, isSelected, opt) {
                        BrandFilterAction2(opt, onOptionSelect, isSelected)
                    }
                ),
            Arrangement.Top,
            Alignment.CenterHorizontally
        ) {
            val fill = when (isSelected) {
                true -> colors.accentBlue
                else -> colors.cardBackground
            }
            // A selected circle has no border and relies on its accentBlue fill; unselected
            // circles get a 1dp cardBorder outline.
            val border = when (isSelected) {
                true -> null
                else -> BorderStroke(1.dp, colors.cardBorder)
            }
            Surface(
                modifier = Modifier.size(52.dp),
                shape = CircleShape,
                color = fill,
                border = border
            ) {
                FilterOptionItem2(opt, isSelected, colors)()
            }
            Spacer(Modifier.height(4.dp))
            // Long names are cut to one line with an ellipsis at 10sp, so the 56dp column width
            // does not grow.
            Text(
                text = opt.displayName,
                color = when (isSelected) {
                    true -> colors.accentBlue
                    else -> colors.textSecondary
                },
                fontSize = 10.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
