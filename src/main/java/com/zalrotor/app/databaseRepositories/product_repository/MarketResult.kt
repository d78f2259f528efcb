/*
 * Represents an operation's outcome as either a Success holding data or an Error holding a typed
 * MarketplaceError.
 */
package com.zalrotor.app.databaseRepositories.product_repository

sealed interface MarketResult<out D, out E : MarketplaceError> {
    data class Success<D, out E : MarketplaceError>(val data: D) : MarketResult<D, E>
    data class Error<D, out E : MarketplaceError>(val marketplaceError: E) : MarketResult<D, E>
}
