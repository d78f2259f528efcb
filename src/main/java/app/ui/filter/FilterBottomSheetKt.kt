/*
 * Shows a modal bottom sheet for picking one value of a filter facet, or none. FilterBottomSheet
 * hosts the sheet, FilterSheetContent puts a header with a close button above the list, and
 * FacetOptions builds a lazy list with an All row first and then one row per option. Picking All
 * reports null through onSelect, and picking an option reports its string value. Neither path
 * calls onDismiss, so the sheet is closed by the close button, the sheet's own dismiss request or
 * the caller.
 */
@file:JvmName("FilterBottomSheetKt")

package app.ui.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.zalrotor.app.databaseRepositories.FilterFacet
import com.zalrotor.app.filters.filter_data_classes.FilterValue

@ExperimentalMaterial3Api
@Composable
fun FilterBottomSheet(
    facet: FilterFacet,
    selected: String?,
    onDismiss: () -> Unit,
    onSelect: (FilterFacet, String?) -> Unit,
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-expanded stop.
    val sheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        )

    // Window insets are set to zero so the sheet adds none itself; the content column handles the
    // navigation bar with navigationBarsPadding instead.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.surfaceContainer,
        contentWindowInsets = { WindowInsets(0.dp) },
    ) {
        FilterSheetContent(
            selected = selected,
            onSelect = onSelect,
            facet = facet,
            onDismiss = onDismiss,
        )
    }
}

@Composable
private fun FilterSheetContent(
    selected: String?,
    onSelect: (FilterFacet, String?) -> Unit,
    facet: FilterFacet,
    onDismiss: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .navigationBarsPadding()
                .padding(horizontal = 16.dp),
    ) {
        // Header: title on the left, close button on the right
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Select ${facet.displayName}",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )

            // The close button dismisses through the same callback the sheet uses for swipe-down
            // or outside taps; its icon has no content description.
            IconButton(onClick = onDismiss) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                )
            }
        }

        HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))

        FacetOptions(
            facet = facet,
            selected = selected,
            onSelect = onSelect,
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
private fun FacetOptions(
    facet: FilterFacet,
    selected: String?,
    onSelect: (FilterFacet, String?) -> Unit,
) {
    // The list body is remembered with selected, onSelect and facet as keys. It is rebuilt when
    // any of them changes, such as after a new selection, and reused across other recompositions.
    val content =
        remember<LazyListScope.() -> Unit>(selected, onSelect, facet) {
            {
                // The All row comes first, at index 0, ahead of the facet's options.
                item {
                    AllOptionItem(
                        selected = selected,
                        onSelect = onSelect,
                        facet = facet,
                    )
                }
                // Then one row per option of the facet, the chosen one marked.
                items(facet.options.size) { idx ->
                    FilterOptionRow(facet.options, selected ?: "", { _, value -> onSelect(facet, (value as FilterValue.StringValue).value) }, facet)(this, idx)
                }
            }
        }

    LazyColumn(content = content)
}

/**
 * Row that clears the selection: tapping it calls onSelect with null, and it shows as chosen
 * exactly when selected is null.
 */
@Composable
private fun LazyItemScope.AllOptionItem(
    selected: String?,
    onSelect: (FilterFacet, String?) -> Unit,
    facet: FilterFacet,
) {
    // Keyed on onSelect and facet so the click lambda keeps its identity when only selected
    // changes.
    val onClick =
        remember(onSelect, facet) {
            { onSelect(facet, null) }
        }

    // clip comes before clickable so the press ripple gets rounded corners, and padding comes
    // after it so the vertical padding is part of the touch area.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClick = onClick)
                .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // onClick = null makes the radio button display-only, so taps go to the row's clickable.
        RadioButton(
            selected = (selected == null),
            onClick = null,
        )

        Spacer(modifier = Modifier.width(16.dp))

        // weight(1f) gives the label the rest of the row's width, and bold text marks All when
        // nothing is selected.
        Text(
            text = "All",
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = if (selected == null) FontWeight.Bold else FontWeight.Normal,
        )
    }
}
