package com.zalrotor.app.advancedFeatures

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Row content of the pending deliveries list: the package card followed by a small gap.
class `Admin_DashboardKt$PendingDeliveriesList$lambda$74$lambda$73$lambda$72$$inlined$items$default$4`(
    private val items: List<PackageListItem>
) {
    @Composable
    fun invoke(item: LazyItemScope, index: Int) {
        // index must lie within items, otherwise the lookup throws.
        val packageItem = items[index]
        PackageListItemCard(packageItem)
        // The spacer follows every card, the last included, giving 8dp gaps.
        Spacer(Modifier.height(8.dp))
    }
}
