/*
 * Renders the order item at a given index as a ModernOrderItemCard, formatting money with the
 * supplied NumberFormat.
 */
package com.zalrotor.app.order_and_checkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.text.NumberFormat

class ModernCheckoutItemContent(
    private val items: List<OrderItemRequest>,
    private val currency: NumberFormat,
    private val onRemoveItem: (String) -> Unit
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        ModernOrderItemCard(
            item = item,
            currency = currency,
            onRemove = remember(onRemoveItem, item) { { onRemoveItem(item.productId) } }
        )
    }
}
