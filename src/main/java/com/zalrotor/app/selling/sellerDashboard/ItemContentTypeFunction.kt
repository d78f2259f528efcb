/*
 * Adapts a per-item content-type lambda into an index lookup over the KPIData list.
 */
package com.zalrotor.app.selling.sellerDashboard

class ItemContentTypeFunction(
    private val contentType: (KPIData) -> Any?,
    private val items: List<KPIData>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
