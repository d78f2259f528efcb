package com.zalrotor.app.advancedFeatures

// Resolves the key of the item at the given index.
class `Admin_DashboardKt$PendingDeliveriesList$lambda$74$lambda$73$lambda$72$$inlined$items$default$2`(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    /**
     * index must lie within items, otherwise the lookup throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
