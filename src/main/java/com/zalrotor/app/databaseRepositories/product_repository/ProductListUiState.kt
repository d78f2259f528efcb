/*
 * Models a product list screen as exactly one of three states: loading, a failure message, or
 * loaded content.
 */
package com.zalrotor.app.databaseRepositories.product_repository

import androidx.paging.PagingData

import com.zalrotor.app.database.data_classes.MainCategory
import com.zalrotor.app.database.data_classes.Product
import com.zalrotor.app.database.data_classes.Subcategory
import com.zalrotor.app.filters.filter_data_classes.ProductFilters

import kotlinx.coroutines.flow.Flow

sealed class ProductListUiState {
    data object Loading : ProductListUiState()
    data class Error(val message: String) : ProductListUiState()
    /**
     * Loaded content pairs a lazily paged product stream with the category list, the current
     * selections and the filters; selections default to null and filters to a fresh
     * ProductFilters, so callers can build it from products and categories alone.
     */
    data class Success(
        val products: Flow<PagingData<Product>>,
        val categories: List<MainCategory>,
        val selectedCategory: MainCategory? = null,
        val selectedSubCategory: Subcategory? = null,
        val filters: ProductFilters = ProductFilters()
    ) : ProductListUiState()
}
