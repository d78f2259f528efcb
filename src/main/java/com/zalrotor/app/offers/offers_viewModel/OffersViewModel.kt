/*
 * Runs the offers screen and the create-offer form, exposing each through its own state flow.
 * Offers arrive page by page from the offers repository and accumulate in one list, which the UI
 * sees as Loading, Success, Empty or Error. A page counter, an end-of-list flag and isLoadingMore
 * decide whether another page may be requested. The form state carries offer types, creation
 * progress, errors and a success flag, and a successful creation reloads offers from page one.
 */
package com.zalrotor.app.offers.offers_viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.database.data_classes.Offer
import com.zalrotor.app.databaseRepositories.offerRepository.OffersRepository
import com.zalrotor.app.databaseRepositories.product_repository.CoroutineDispatchers
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository
import com.zalrotor.app.utility_and_data.UiResult
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

class OffersViewModel @Inject constructor(
    private val offersRepository: OffersRepository,
    private val productRepository: ProductRepository,
    private val client: SupabaseClient,
    private val dispatcherProvider: CoroutineDispatchers
) : ViewModel() {

    /**
     * pageSize is both the limit sent to the repository and the last-page cutoff: with 8, a page
     * of 8 rows lets paging continue, while 7 or fewer stops it.
     */
    val pageSize = 8
    private val _offersUiState = MutableStateFlow<OffersUiState>(OffersUiState.Loading)
    val offersUiState: StateFlow<OffersUiState> = _offersUiState.asStateFlow()

    private val _isLoadingMore = MutableStateFlow(false)
    val isLoadingMore: StateFlow<Boolean> = _isLoadingMore.asStateFlow()

    /**
     * currentPage is 1-based and names the last page requested; canLoadMoreOffers is reset to true
     * only by loadInitialOffers.
     */
    private var currentPage = 1
    private var canLoadMoreOffers = true

    private val currentOfferList =
        mutableListOf<com.zalrotor.app.databaseRepositories.offerRepository.ProductWithOfferDetails>()

    private val _createOfferUiState = MutableStateFlow(CreateOfferUiState())
    val createOfferUiState: StateFlow<CreateOfferUiState> = _createOfferUiState.asStateFlow()


    fun getImageUrl(imageId: String?, fallbackSeed: String): String {
        return ""
    }

    init {
        loadInitialOffers()
    }

    /**
     * Clears the list, page counter and end-of-list flag before loading page 1; used at startup,
     * by retry and after a successful creation.
     */
    private fun loadInitialOffers() {
        viewModelScope.launch {
            _offersUiState.value = OffersUiState.Loading
            currentOfferList.clear()
            currentPage = 1
            canLoadMoreOffers = true
            loadOffersInternal()
        }
    }

    fun loadMoreOffers() {
        // Requests are ignored while a page is in flight or after the last page, so repeated
        // scroll triggers can't fetch the same page twice.
        if (_isLoadingMore.value || !canLoadMoreOffers) {
            return
        }
        viewModelScope.launch {
            _isLoadingMore.value = true
            currentPage++
            loadOffersInternal()
            // The flag clears only after the repository flow finishes collecting, whether the page
            // succeeded or failed.
            _isLoadingMore.value = false
        }
    }

    private suspend fun loadOffersInternal() {
        // The repository's Loading emissions are ignored, because the first load shows
        // OffersUiState.Loading and later pages use isLoadingMore.
        offersRepository.getOfferProducts(pageSize, currentPage).collect { result ->
            when (result) {
                is UiResult.Loading -> Unit
                is UiResult.Success -> {
                    // A page shorter than pageSize is the last one, so paging stops there.
                    if (result.data.size < pageSize) canLoadMoreOffers = false
                    currentOfferList.addAll(result.data)
                    // toList hands the UI a snapshot of every page so far, and Empty is chosen
                    // only when no page has produced any row.
                    _offersUiState.value =
                        if (currentOfferList.isEmpty()) OffersUiState.Empty else OffersUiState.Success(currentOfferList.toList())
                }
                is UiResult.Error -> {
                    // A failed later page keeps the offers already shown and is asked for again next time.
                    if (currentPage > 1) currentPage--
                    if (currentOfferList.isEmpty()) {
                        // The message comes from the result first, then from its exception, then
                        // from fixed text.
                        _offersUiState.value = OffersUiState.Error(result.message ?: result.exception?.message ?: "Failed to load offers.")
                    }
                }
            }
        }
    }

    fun retry() {
        loadInitialOffers()
    }

    fun fetchOfferTypes() {
        viewModelScope.launch {
            // isLoadingTypes is cleared in both outcomes, and on failure offerTypes keeps its
            // previous value.
            _createOfferUiState.update { it.copy(isLoadingTypes = true) }
            val result = productRepository.getOfferTypes()
            result.onSuccess {
                _createOfferUiState.update { state ->
                    state.copy(offerTypes = it, isLoadingTypes = false)
                }
            }.onFailure {
                _createOfferUiState.update {
                    state ->
                    state.copy(isLoadingTypes = false, error = "Failed to load offer types.")
                }
            }
        }
    }

    fun createNewOffer(
        title: String,
        description: String?,
        startDate: String,
        endDate: String,
        discountPercentage: Double?,
        offerTypeId: String
    ) {
        viewModelScope.launch {
            // The session is checked before isCreating is set, so a missing user never leaves
            // the form stuck submitting.
            val userId = client.auth.currentUserOrNull()?.id
            if (userId == null) {
                _createOfferUiState.update { it.copy(error = "User session expired. Please log in again.") }
                return@launch
            }

            // Clearing error here means the form shows only this attempt's outcome.
            _createOfferUiState.update { it.copy(isCreating = true, error = null) }

            val newOffer = Offer(
                sellerId = userId,
                offerTypeId = offerTypeId,
                title = title,
                description = description,
                startDate = startDate,
                endDate = endDate,
                discountPercentage = discountPercentage
            )

            val result = productRepository.createOffer(newOffer)

            result.onSuccess {
                // loadInitialOffers launches its own coroutine, so createSuccess is set without
                // waiting for the reload.
                loadInitialOffers()
                _createOfferUiState.update { it.copy(isCreating = false, createSuccess = true) }
            }.onFailure { error ->
                _createOfferUiState.update { it.copy(isCreating = false, error = error.message ?: "Failed to create offer.") }
            }
        }
    }

    /**
     * createSuccess stays true until the UI calls this, so the success is handled once.
     */
    fun acknowledgeCreateSuccess() {
        _createOfferUiState.update { it.copy(createSuccess = false) }
    }
}
