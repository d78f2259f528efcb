/*
 * Immutable state for the offer-creation screen: available offer types, progress flags, an
 * optional error and success.
 */
package com.zalrotor.app.offers.offers_viewModel

import com.zalrotor.app.database.data_classes.OfferType

data class CreateOfferUiState(
    val offerTypes: List<OfferType> = emptyList(),
    val isLoadingTypes: Boolean = false,
    val isCreating: Boolean = false,
    val error: String? = null,
    val createSuccess: Boolean = false
)
