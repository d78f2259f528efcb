/*
 * Shows the product at index as a list card; index must lie within items, or the lookup throws.
 */
package com.zalrotor.app.databaseRepositories

import androidx.compose.runtime.Composable

import com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables.ListViewCard

@Composable
fun ListProductItem(items: List<ProductSummary>, index: Int) {
    val summary = items[index]

    ListViewCard(
        product = summary,
        sellerName = "Seller Name"  // Placeholder
    )
}
