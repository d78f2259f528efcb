/*
 * Each call returns a new array of nulls with one slot for each flow held.
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel

import kotlinx.coroutines.flow.Flow

private class CombinedValuesFactory(
    private val flows: Array<Flow<*>>
) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
