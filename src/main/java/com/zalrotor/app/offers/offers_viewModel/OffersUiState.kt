/*
 * Offers screen state as a sealed hierarchy, so an exhaustive when must cover Loading, Success,
 * Empty and Error.
 */
package com.zalrotor.app.offers.offers_viewModel

import com.zalrotor.app.databaseRepositories.offerRepository.ProductWithOfferDetails

sealed class OffersUiState {
    object Loading : OffersUiState()
    data class Success(val offers: List<ProductWithOfferDetails>) : OffersUiState()
    object Empty : OffersUiState()
    data class Error(val message: String) : OffersUiState()
}
