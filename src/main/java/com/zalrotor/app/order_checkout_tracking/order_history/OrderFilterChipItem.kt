package com.zalrotor.app.order_checkout_tracking.order_history

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import app.account.theme.AccountModuleColors
import com.zalrotor.app.buying.OrderFilter

/**
 * LazyRow item factory for the order filter [FilterChip] row.
 *
 * Applies [filterChipColors] and [filterChipBorder] using [chipStyle].
 */
internal class OrderFilterChipItem(
    private val items          : Array<OrderFilter>,
    private val selectedFilter : OrderFilter,
    private val chipStyle      : AccountModuleColors,
    private val onSelect       : (OrderFilter) -> Unit,
) {
    /**
     * Matches the (scope, index) shape of a LazyRow items block. scope is unused, and index must
     * be below items.size or items[index] throws.
     */
    @Composable
    operator fun invoke(
        /** LazyListScope.items()'s trailing block receives a LazyItemScope. */
        scope : LazyItemScope,
        index : Int,
    ) {
        val filter   = items[index]
        // A chip is highlighted only when its filter equals selectedFilter under ==.
        val selected = selectedFilter == filter

        // A click only reports the filter through onSelect. The chip changes its look once the
        // caller passes back a new selectedFilter.
        FilterChip(
            selected   = selected,
            onClick    = { onSelect(filter) },
            label      = { Text(text = filter.name) },
            modifier   = Modifier
                .height(32.dp)
                .animateContentSize(),
            colors = FilterChipDefaults.filterChipColors(
                containerColor              = chipStyle.cardBackground,
                labelColor                  = chipStyle.textSecondary,
                selectedContainerColor      = chipStyle.accentBlue,
                selectedLabelColor          = Color.White,
            ),
            border = FilterChipDefaults.filterChipBorder(
                enabled              = true,
                selected             = selected,
                borderColor          = chipStyle.cardBorder,
            ),
        )
    }
}
