/*
 * Renders one filter facet as a lazy-list item: a title, a selection control, then a spacer and
 * divider. The facet is found by index, and its current choice is read from selectedValues by
 * facet key. Sort-like facets get a radio list with a leading Default entry. Other facets show
 * either a chip with the chosen label and a close icon, or an outlined select button. Each click
 * handler is remembered, keyed on the values it captures.
 */
package app.category.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.InputChip
import androidx.compose.material3.InputChipDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalrotor.app.databaseRepositories.FilterFacet
import com.zalrotor.app.databaseRepositories.FilterOption
import com.zalrotor.app.filters.filter_data_classes.FilterValue
import app.account.theme.AccountModuleColors

class FilterFacetItem(
        private val facets: ArrayList<FilterFacet>,
        private val selectedValues: Map<String, FilterValue>,
        private val colors: AccountModuleColors,
        private val onFacetSelect: (FilterFacet, FilterOption?) -> Unit,
        private val onFacetClear: (FilterFacet) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // index must be below facets.size, or the lookup throws.
        val facet = facets[index]
        // Only a StringValue counts; a missing key or any other subtype gives null, which is
        // treated as no selection.
        val fValue = (selectedValues[facet.key] as? FilterValue.StringValue)?.value
        // Sort order and upload time are picked from an inline radio list
        val isSorting = facet.key == "sort_by" || facet.key == "upload_time_filter"

        FilterSectionTitle(facet.displayName)

        if (isSorting) {
            Column(
                horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                // Default is checked only when fValue is null; e.g. with no "sort_by" entry,
                // Default is on and every option radio is off.
                FilterRadioOption(
                    "Default", fValue == null,
                    remember(onFacetSelect, facet) { FacetKeySelectAction(onFacetSelect, facet, 0) }
                )
                // Each radio is checked when its option value equals fValue.
                facet.options.forEach { opt ->
                    FilterRadioOption(
                        opt.displayName,
                        fValue == opt.value,
                        remember(onFacetSelect, facet, opt) { FilterSelectAction(onFacetSelect, facet, opt) }
                    )
                }
            }
        } else {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                if (fValue != null) {
                    // Falls back to the raw value when no option matches; e.g. an fValue of "xyz"
                    // that is absent from options shows "xyz".
                    val chipLabel =
                        facet.options.firstOrNull { it.value == fValue }?.displayName ?: fValue
                    // Chip body and close icon are wired apart: the body uses FacetDispatcher with
                    // onFacetClear, while the icon passes onFacetSelect into
                    // RemoveFilterIconContent.
                    InputChip(
                        selected = true,
                        onClick = remember(onFacetClear, facet) { FacetDispatcher(onFacetClear, facet, 0) },
                        label = { CaptionText(colors, chipLabel)() },
                        trailingIcon = {
                            RemoveFilterIconContent(
                                onFacetSelect,
                                facet,
                                colors
                            )()
                        },
                        colors = InputChipDefaults.inputChipColors(
                            selectedContainerColor = colors.green
                        ),
                        border = BorderStroke(
                            1.dp, colors.green
                        )
                    )
                } else {
                    // Shown only when fValue is null; it calls FacetDispatcher with onFacetClear
                    // like the chip, but passes 1 instead of 0.
                    OutlinedButton(
                        onClick = remember(onFacetClear, facet) { FacetDispatcher(onFacetClear, facet, 1) },
                        modifier = Modifier
                            .fillMaxWidth(),
                        border = BorderStroke(
                            1.dp, colors.cardBorder
                        ),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = colors.textSecondary
                        )
                    ) {
                        with(FilterOptionTrailingIcon(facet)) { invoke() }
                    }
                }
            }
        }
        // Drawn after either branch to separate this facet from the next item.
        Spacer(Modifier.height(8.dp))
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp), color = colors.cardBackground
        )
    }
}
