/*
 * Holds one snapshot of the category screen; the defaults describe the first loading, empty, idle
 * state.
 */
package com.zalrotor.app.databaseRepositories

data class CategoryScreenState(
    val uiState: UiState = UiState.Loading,
    val products: List<ProductSummary> = emptyList(),
    val paginationState: PaginationState = PaginationState.Idle,
    val isRefreshing: Boolean = false
)
