/*
 * Bundles one search reply: pagination data, matched products, and category, subcategory and brand
 * suggestion lists, all decoded together.
 */
package com.zalrotor.app.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchResponse(
    val pagination: Pagination,
    val products: List<ProductSearchResult>,
    val categorySuggestions: List<CategorySuggestion>,
    val subcategorySuggestions: List<SubcategorySuggestion>,
    val brandSuggestions: List<BrandSuggestion>
)
