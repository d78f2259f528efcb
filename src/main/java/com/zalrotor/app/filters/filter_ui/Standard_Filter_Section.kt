/*
 * Draws a row of three filter chips, for sort order, seller type and listing time, whose look
 * depends only on the nullable values passed in. A null value shows the chip unselected with a
 * fixed default label. A non-null value shows it selected, with that value's label and a clear
 * control. Tapping a chip builds a FilterOption with every choice and the current one, passes it
 * to setFilterForEditing, then asks for the bottom sheet. Clearing sends null through the matching
 * update callback, so new state arrives only when the caller recomposes with new values.
 */
package com.zalrotor.app.filters.filter_ui

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrotor.app.ui.theme.darkBackground
import com.zalrotor.app.filters.filter_data_classes.FilterOption
import com.zalrotor.app.filters.filter_data_classes.SellerType
import com.zalrotor.app.filters.filter_data_classes.SortBy
import com.zalrotor.app.filters.filter_data_classes.UploadTimeFilter
import com.zalrotor.app.filters.filter_helper_components.FilterChip

/**
 * Holds no state of its own. In each tap handler the option is set before the sheet is shown, so a
 * sheet that reads the option when it opens finds the new one.
 */
@Composable
fun StandardFilterSection2(
    modifier: Modifier = Modifier,
    sortBy: SortBy?,
    sellerType: SellerType?,
    uploadTimeFilter: UploadTimeFilter?,
    setFilterForEditing: (FilterOption) -> Unit,
    setShowBottomSheet: (Boolean) -> Unit,
    updateSortBy: (SortBy?) -> Unit,
    updateSellerType: (SellerType?) -> Unit,
    updateUploadTime: (UploadTimeFilter?) -> Unit
) {

    // Both border colours hold the same value, so the border colour does not change when a chip is
    // selected.
    val chipBorderColor = Color(0xFF374151)
    val selectedChipBorderColor = Color(0xFF374151)

    // One border object is shared by all three chips in both states. Because the colours and
    // widths match, selected and unselected chips get the same 1dp border, whatever the selected
    // flag here.
    val selectedChipBorder = FilterChipDefaults.filterChipBorder(
        enabled = true,
        selected = true,
        borderColor = chipBorderColor,
        selectedBorderColor = selectedChipBorderColor,
        borderWidth = 1.dp,
        selectedBorderWidth = 1.dp
    )

    // The label colour is the same in both states, so only the container colour, green versus
    // gray, shows that a chip is selected.
    val selectedGreenComponent = Color(0xFF276526)
    val unselectedGrayComponent = Color(0xFF1F2937)
    val chipLabelColor = Color(0xFFF3F4F6)

    // Chips sit 4dp apart in a full-width row and are centred vertically.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Transparent) // Ensure background is transparent
            .padding(horizontal = 2.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp), // Space between chips
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The choices are the labels of all SortBy entries in declaration order. selectedValues
        // has either no items or one item. For example, a null sortBy gives the label "Sort By",
        // no clear control and an empty selectedValues. A set sortBy puts its label both on the
        // chip and in selectedValues.
        FilterChip(
            selected = sortBy != null,
            label = sortBy?.label ?: "Sort By",
            icon = Icons.AutoMirrored.Filled.Sort,
            showClear = sortBy != null,
            colors = FilterChipDefaults.filterChipColors(
                containerColor = unselectedGrayComponent,
                labelColor = chipLabelColor,
                selectedContainerColor = selectedGreenComponent,
                selectedLabelColor = chipLabelColor
            ),
            border = selectedChipBorder,
            textSize = 12.sp,
            onFilterClick = {
                val sortOptions = SortBy.entries.map { it.label }
                val selectedSortLabels = sortBy?.let { listOf(it.label) } ?: emptyList()
                val sortFilterOption = FilterOption(
                    "sort_by",
                    "Sort By",
                    sortOptions,
                    selectedSortLabels
                )
                Log.d("FiltersSection", "Sort By FilterOption: values=${sortFilterOption.values}, selectedValues=${sortFilterOption.selectedValues}")
                setFilterForEditing(sortFilterOption)
                setShowBottomSheet(true)
            },
            onClearClick = {
                Log.d("FiltersSection", "Clearing Sort By filter")
                updateSortBy(null)
            }
        )


        // Unlike the other two chips, this one has no icon, and its unselected container is
        // darkBackground at 70% alpha instead of the shared gray. The choices come from
        // SellerType.allDisplayNames, and the current value is matched by displayName, not by
        // label. The option key is "seller_type".
        FilterChip(
            selected = sellerType != null,
            label = sellerType?.displayName ?: "Seller Type",
            showClear = sellerType != null,
            colors = FilterChipDefaults.filterChipColors(
                containerColor = darkBackground.copy(alpha = 0.7f),
                labelColor = chipLabelColor,
                selectedContainerColor = selectedGreenComponent,
                selectedLabelColor = chipLabelColor
            ),
            border = selectedChipBorder,
            textSize = 12.sp,
            onFilterClick = {
                val sellerNames = SellerType.allDisplayNames
                val selectedSellerNames = sellerType?.let { listOf(it.displayName) } ?: emptyList()
                val sellerTypeOption = FilterOption(
                    "seller_type",
                    "Seller Type",
                    sellerNames,
                    selectedSellerNames
                )
                Log.d("FiltersSection", "Seller Type FilterOption: values=${sellerTypeOption.values}, selectedValues=${sellerTypeOption.selectedValues}")
                setFilterForEditing(sellerTypeOption)
                setShowBottomSheet(true)
            },
            onClearClick = {
                Log.d("FiltersSection", "Clearing Seller Type filter")
                updateSellerType(null)
            }
        )

        // Works like the sort chip, using UploadTimeFilter labels under the key "upload_time". The
        // default label and the sheet title are both "Listed", so an unset filter shows "Listed"
        // with no clear control.
        FilterChip(
            selected = uploadTimeFilter != null,
            label = uploadTimeFilter?.label ?: "Listed",
            icon = Icons.Default.AccessTime,
            showClear = uploadTimeFilter != null,
            colors = FilterChipDefaults.filterChipColors(
                containerColor = unselectedGrayComponent,
                labelColor = chipLabelColor,
                selectedContainerColor = selectedGreenComponent,
                selectedLabelColor = chipLabelColor
            ),
            border = selectedChipBorder,
            textSize = 12.sp,
            onFilterClick = {
                val timeOptions = UploadTimeFilter.entries.map { it.label }
                val selectedTimeLabels = uploadTimeFilter?.let { listOf(it.label) } ?: emptyList()
                val uploadTimeOption = FilterOption(
                    "upload_time",
                    "Listed",
                    timeOptions,
                    selectedTimeLabels
                )
                Log.d("FiltersSection", "Upload Time FilterOption: values=${uploadTimeOption.values}, selectedValues=${uploadTimeOption.selectedValues}")
                setFilterForEditing(uploadTimeOption)
                setShowBottomSheet(true)
            },
            onClearClick = {

                Log.d("FiltersSection", "Clearing Upload Time filter")
                updateUploadTime(null)

            }
        )
    }
}
