package app.chart

/** Per-product stats. */
data class ProductPerformance(
    val id: String,
    val title: String,
    val imageUrl: String?,
    val price: Double,
    val orders: Int,
    val timesSeen: Int,
    val phoneViews: Int,
    val stock: Int,
    val createdAt: String,
    val listingStatus: String,
    val bumpIntervalDays: Int,
    /** Universe key of the product. */
    val universeKey: String,
    /** Category id; nullable. */
    val categoryId: Long?,
    /** Subcategory id; nullable. */
    val subcategoryId: Long?,
)
