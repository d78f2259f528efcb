/*
 * Compose UI for a listing filter bar: FiltersSection stacks a horizontally scrolling row of
 * dynamic filter chips above a fixed row of three chips for sort order, seller type and upload
 * time. All state is hoisted, so these composables only read the values passed in and report
 * changes through callbacks; the caller owns filter values, selection order, the option being
 * edited and bottom-sheet visibility. Opening an editor takes two calls in order: a FilterOption
 * describing the choices goes to setFilterForEditing, then setShowBottomSheet(true) is called.
 * CompactFilterSection orders the dynamic options and hands each one to CompactFilterItem.
 */
package com.zalrotor.app.filters.filter_ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.zalrotor.app.filters.filter_data_classes.FilterOption
import com.zalrotor.app.filters.filter_data_classes.SellerType
import com.zalrotor.app.filters.filter_data_classes.SortBy
import com.zalrotor.app.filters.filter_data_classes.UploadTimeFilter
import com.zalrotor.app.filters.filter_helper_components.FilterChip
import com.zalrotor.app.ui.theme.darkBackground

/**
 * Stateless container that forwards its parameters to the two sections. The dynamic row is skipped
 * entirely when filterOptionsState is empty, but the sort, seller and upload row is always drawn.
 * sortBy, sellerType, uploadTime and their update callbacks go only to StandardFilterSection;
 * everything else goes to CompactFilterSection.
 */
@Composable
fun FiltersSection(
    sortBy: SortBy?,
    sellerType: SellerType?,
    uploadTime: UploadTimeFilter?,
    controller: NavHostController,
    filterOptionsState: List<FilterOption>,
    selectionOrder: List<String>,
    filterForEditing: FilterOption?,
    currentLocation: String?,
    showBottomSheet: Boolean,
    combinedMaxLines: Int,
    updateFilter: (String, List<String>) -> Unit,
    updateCondition: (String) -> Unit,
    updatePriceRange: (ClosedRange<Int>) -> Unit,
    setCombinedMaxLines: (Int) -> Unit,
    setFilterTabIndex: (Int) -> Unit,
    initializeLocationFilter: () -> Unit,
    setFilterForEditing: (FilterOption?) -> Unit,
    setShowBottomSheet: (Boolean) -> Unit,
    updateLocation: (String, String) -> Unit,
    updateSortBy: (SortBy?) -> Unit,
    updateSellerType: (SellerType?) -> Unit,
    updateUploadTime: (UploadTimeFilter?) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Main filter options section
        if (filterOptionsState.isNotEmpty()) {
            // Keying on the list size throws away this subtree's composition whenever the number
            // of options changes, so state remembered inside CompactFilterSection starts fresh;
            // going from 4 options to 5 resets it, while editing values in a list of the same
            // length does not.
            key(filterOptionsState.size) {
                CompactFilterSection(
                    filterOptionsState = filterOptionsState,
                    selectionOrder = selectionOrder,
                    filterForEditing = filterForEditing,
                    currentLocation = currentLocation,
                    showBottomSheet = showBottomSheet,
                    combinedMaxLines = combinedMaxLines,
                    modifier = Modifier.fillMaxWidth(),
                    controller = controller,
                    updateFilter = updateFilter,
                    updateCondition = updateCondition,
                    updatePriceRange = updatePriceRange,
                    setCombinedMaxLines = setCombinedMaxLines,
                    setFilterTabIndex = setFilterTabIndex,
                    initializeLocationFilter = initializeLocationFilter,
                    setFilterForEditing = setFilterForEditing,
                    setShowBottomSheet = setShowBottomSheet,
                    updateLocation = updateLocation
                )
            }
        }

        // Sort/Seller/Upload section
        StandardFilterSection(
            modifier = Modifier.fillMaxWidth(),
            sortBy = sortBy,
            sellerType = sellerType,
            uploadTime = uploadTime,
            setFilterForEditing = setFilterForEditing,
            setShowBottomSheet = setShowBottomSheet,
            updateSortBy = updateSortBy,
            updateSellerType = updateSellerType,
            updateUploadTime = updateUploadTime
        )
    }
}
/**
 * Each of the three chips is selected when its value is non-null and falls back to placeholder
 * text otherwise. Its clear button calls the matching update callback with null, and in this
 * function the update callbacks are invoked only that way. A chip click builds a FilterOption
 * listing every label of the enum or display-name set, with at most one selected value.
 */
@Composable
fun StandardFilterSection(
    modifier: Modifier = Modifier,
    sortBy: SortBy?,
    sellerType: SellerType?,
    uploadTime: UploadTimeFilter?,
    setFilterForEditing: (FilterOption?) -> Unit,
    setShowBottomSheet: (Boolean) -> Unit,
    updateSortBy: (SortBy?) -> Unit,
    updateSellerType: (SellerType?) -> Unit,
    updateUploadTime: (UploadTimeFilter?) -> Unit,
) {
    // Only the seller chip uses this translucent container colour; the sort and upload chips use
    // chipContainerColor. The seller chip is also the only one without an icon.
    val sellerChipColor=darkBackground.copy(alpha = 0.7f)
    val chipContainerColor = Color(0xFF1F2937)
    val chipContentColor = Color(0xFFF3F4F6)
    val chipSelectedContainerColor = Color(0xFF276526)
    // This one colour is passed as both the normal and the selected border colour, at equal 1.dp
    // widths, so the shared border looks the same whether or not a chip is selected.
    val chipBorderColor = Color(0xFF374151)

    // Shared chip border
    val chipBorder = FilterChipDefaults.filterChipBorder(
        enabled = true,
        selected = true,
        borderColor = chipBorderColor,
        selectedBorderColor = chipBorderColor,
        borderWidth = 1.dp,
        selectedBorderWidth = 1.dp,
    )

    // SpaceBetween pushes the first and last chips to the row edges, inside 2.dp of padding, and
    // puts the free space between chips. The ids built here ("sort_by", "seller_type",
    // "upload_time") are the ones CompactFilterSection filters out, so these three filters appear
    // only in this row. Example: with sortBy null, the Sort chip's option has every SortBy label
    // as values and an empty selectedValues; with a value set, selectedValues is a one-element
    // list holding that value's label.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Transparent) // Transparent background
            .padding(horizontal = 2.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Sort By Filter
        FilterChip(
            selected = sortBy != null,
            label = sortBy?.label ?: "Sort",
            icon = Icons.AutoMirrored.Filled.Sort,
            showClear = sortBy != null,
            colors = FilterChipDefaults.filterChipColors(
                containerColor = chipContainerColor,
                labelColor = chipContentColor,
                selectedContainerColor = chipSelectedContainerColor,
                selectedLabelColor = chipContentColor
            ),
            border = chipBorder,
            textSize = 11.sp,
            onFilterClick = {
                setFilterForEditing(
                    FilterOption(
                        id = "sort_by",
                        name = "Sort By",
                        values = SortBy.entries.map { it.label },
                        selectedValues = if (sortBy != null) listOf(sortBy.label) else emptyList()
                    )
                )
                setShowBottomSheet(true)
            },
            onClearClick = { updateSortBy(null) }
        )

        // Seller Type Filter
        FilterChip(
            selected = sellerType != null,
            label = sellerType?.displayName ?: "Seller",
            showClear = sellerType != null,
            colors = FilterChipDefaults.filterChipColors(
                containerColor = sellerChipColor,
                labelColor = chipContentColor,
                selectedContainerColor = chipSelectedContainerColor,
                selectedLabelColor = chipContentColor
            ),
            border = chipBorder,
            textSize = 11.sp,
            onFilterClick = {
                setFilterForEditing(
                    FilterOption(
                        id = "seller_type",
                        name = "Seller Type",
                        values = SellerType.allDisplayNames,
                        selectedValues = if (sellerType != null) listOf(sellerType.displayName) else emptyList()
                    )
                )
                setShowBottomSheet(true)
            },
            onClearClick = { updateSellerType(null) }
        )

        // Upload Time Filter
        FilterChip(
            selected = uploadTime != null,
            label = uploadTime?.label ?: "Listed",
            icon = Icons.Default.AccessTime,
            showClear = uploadTime != null,
            colors = FilterChipDefaults.filterChipColors(
                containerColor = chipContainerColor,
                labelColor = chipContentColor,
                selectedContainerColor = chipSelectedContainerColor,
                selectedLabelColor = chipContentColor
            ),
            border = chipBorder,
            textSize = 11.sp,
            onFilterClick = {
                setFilterForEditing(
                    FilterOption(
                        id = "upload_time",
                        name = "Listed",
                        values = UploadTimeFilter.entries.map { it.label },
                        selectedValues = if (uploadTime != null) listOf(uploadTime.label) else emptyList()
                    )
                )
                setShowBottomSheet(true)
            },
            onClearClick = { updateUploadTime(null) }
        )
    }
}

/**
 * Builds the scrolling chip row from filterOptionsState, placing the location option first, then
 * selected options, then unselected ones. Each option becomes one CompactFilterItem that receives
 * every callback.
 */
@Composable
fun CompactFilterSection(
    filterOptionsState: List<FilterOption>,
    selectionOrder: List<String>,
    filterForEditing: FilterOption?,
    currentLocation: String?,
    showBottomSheet: Boolean,
    combinedMaxLines: Int,
    modifier: Modifier = Modifier,
    controller: NavHostController,
    updateFilter: (String, List<String>) -> Unit,
    updateCondition: (String) -> Unit,
    updatePriceRange: (ClosedRange<Int>) -> Unit,
    setCombinedMaxLines: (Int) -> Unit,
    setFilterTabIndex: (Int) -> Unit,
    initializeLocationFilter: () -> Unit,
    setFilterForEditing: (FilterOption?) -> Unit,
    setShowBottomSheet: (Boolean) -> Unit,
    updateLocation: (String, String) -> Unit,
) {
    // Recreated on each recomposition and passed unchanged to every item. It includes the three
    // ids that this row excludes below.
    val knownFilterIds = listOf("location", "condition", "price_range", "seller_type", "upload_time", "sort_by")

    // Location first, then selected filters in selection order, then the unselected ones
    val orderedFilters by remember(filterOptionsState, selectionOrder) {
        // The remember is keyed on the filter options and the selection order, so this block is
        // rebuilt when either changes. It is also rebuilt when the key in FiltersSection changes.
        derivedStateOf {
            // find keeps only the first option with id "location"; if there is none, listOfNotNull
            // below adds nothing in its place.
            val locationFilter = filterOptionsState.find { it.id == "location" }
            // Any extra "location" entries and the three standard-row ids are dropped here, so
            // each of those can appear at most once in the row, at the front.
            val otherFilters = filterOptionsState.filter {
                it.id != "location" && it.id !in listOf("sort_by", "seller_type", "upload_time")
            }
            // indexOf returns -1 for ids missing from selectionOrder, so those sort ahead of
            // ordered ones, and sortedBy is stable among equal keys. Example: selectionOrder
            // ["price_range", "condition"] with selected condition, price_range and brand gives
            // brand, price_range, condition.
            val selectedFilters = otherFilters.filter { it.selectedValues.isNotEmpty() }
                .sortedBy { selectionOrder.indexOf(it.id) }
            // Unselected options keep their original order from filterOptionsState.
            val unselectedFilters = otherFilters.filter { it.selectedValues.isEmpty() }
            // Every option kept by the filter above lands in exactly one of the two groups, since
            // selectedValues is either empty or not.
            buildList {
                addAll(listOfNotNull(locationFilter))
                addAll(selectedFilters)
                addAll(unselectedFilters)
            }
        }
    }

    // The list can be empty even though FiltersSection checked isNotEmpty, for example when it
    // holds only standard-row ids; in that case no row is drawn.
    if (orderedFilters.isNotEmpty()) {
        // The height is fixed at 36.dp, and chips that do not fit scroll horizontally with 4.dp
        // gaps between them.
        LazyRow(
            modifier = modifier.fillMaxWidth().height(36.dp),
            contentPadding = PaddingValues(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            items(orderedFilters) { filter ->
                CompactFilterItem(
                    filter = filter,
                    initializeLocationFilter = initializeLocationFilter,
                    currentLocation = currentLocation,
                    setFilterTabIndex = setFilterTabIndex,
                    controller = controller,
                    setFilterForEditing = setFilterForEditing,
                    setShowBottomSheet = setShowBottomSheet,
                    updateCondition = updateCondition,
                    updatePriceRange = updatePriceRange,
                    updateLocation = updateLocation,
                    updateFilter = updateFilter,
                    knownFilterIds = knownFilterIds
                )
            }
        }
    }
}
