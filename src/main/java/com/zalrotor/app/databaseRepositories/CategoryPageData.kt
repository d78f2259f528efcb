/*
 * Serializable page of product summaries, with its pagination info and filter facets.
 */
package com.zalrotor.app.databaseRepositories

import kotlinx.serialization.Serializable

@Serializable
data class CategoryPageData(
    val products: List<ProductSummary>,
    val pagination: PaginationInfo,
    val filters: List<FilterFacet>
)
