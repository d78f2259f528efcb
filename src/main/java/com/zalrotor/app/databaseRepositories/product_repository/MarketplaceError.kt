/*
 * Sealed marker interface that bounds the error types MarketResult.Error may carry.
 */
package com.zalrotor.app.databaseRepositories.product_repository

sealed interface MarketplaceError
