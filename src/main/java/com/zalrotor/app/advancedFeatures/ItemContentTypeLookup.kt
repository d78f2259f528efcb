package com.zalrotor.app.advancedFeatures

// Resolves the content type of the item at the given index.
class `Admin_DashboardKt$PendingDeliveriesList$lambda$74$lambda$73$lambda$72$$inlined$items$default$3`(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    /**
     * index must lie within items; the content type may be null.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
