/*
 * Draws the close icon used as the trailing icon of a facet chip, sized to the chip's standard
 * icon size and tinted with the theme background colour.
 */
package app.category.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.zalrotor.app.databaseRepositories.FilterFacet
import com.zalrotor.app.databaseRepositories.FilterOption
import app.account.theme.AccountModuleColors

class RemoveFilterIconContent(
    private val onRemove: (FilterFacet, FilterOption?) -> Unit,
    private val facet: FilterFacet,
    private val colors: AccountModuleColors,
) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
            modifier = Modifier
                .size(InputChipDefaults.IconSize)
                .clickable(onClick = remember(onRemove, facet) { FacetKeySelectAction(onRemove, facet, 1) }),
            tint = colors.background
        )
    }
}
