package com.zalrotor.app.advancedFeatures

// Default content type for list items: every item maps to null.
object `Admin_DashboardKt$PendingDeliveriesList$lambda$74$lambda$73$lambda$72$$inlined$items$default$1` : (Any?) -> Nothing? {
    /**
     * Nothing? as the return type allows null as the only result.
     */
    override fun invoke(item: Any?): Nothing? = null
}
