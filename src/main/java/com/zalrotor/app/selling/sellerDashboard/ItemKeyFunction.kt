/*
 * Maps a list index to the key lambda's result; bad indexes throw.
 */
package com.zalrotor.app.selling.sellerDashboard

class ItemKeyFunction(
    private val key: (KPIData) -> Any,
    private val items: List<KPIData>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
