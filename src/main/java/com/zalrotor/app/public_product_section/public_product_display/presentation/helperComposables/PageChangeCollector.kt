/*
 * Forwards every page number the flow emits to the onPageChanged callback, in emission order.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables

import kotlinx.coroutines.flow.FlowCollector

class PageChangeCollector(
    private val onPageChanged: (Int) -> Unit
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        onPageChanged(value)
    }

}
