/*
 * Backs a seller's product list: it loads the products listed for the assisted seller account into
 * ProductPerformance rows, follows the active workspace and content config from the identity flow,
 * and passes per-item actions to helper coroutines that receive this view model. The init block
 * assigns every flow, then starts workspace observation and the first product load, both on
 * viewModelScope. Each load sets _isProductListLoading around its work and sets either _products
 * or _lastError. The content config from identity also supplies the fallback bump interval used
 * when products are mapped.
 */
package com.zalrotor.app.selling.myProducts

import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import androidx.lifecycle.viewModelScope
import app.chart.DashboardMetric
import app.chart.ProductPerformance
import app.chart.TimeRange
import android.util.Log
import com.zalrotor.app.authentication.ContentConfig
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.authentication.WorkspaceStatus
import com.zalrotor.app.databaseRepositories.product_repository.OfferUsageStats
import kotlinx.coroutines.withContext
import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider
import com.zalrotor.app.selling.data.SellerRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.selling.myProducts.CheckOfferLimitCoroutine
import app.selling.myProducts.DeleteProductsCoroutine
import app.selling.myProducts.NavigateToMetricsCoroutine
import app.selling.myProducts.SellerProductCoroutine

class MyProductsViewModel @AssistedInject constructor(val sellerRepository: SellerRepository, val userRepository: UserRepositoryDefaults, val dispatchers: DispatcherProvider, @Assisted val activeSellerAccountId: String?) : ViewModel() {
    val TAG: String = "MyProductsViewModel"
    /**
     * True whenever an id was given, even a blank one, whereas observeWorkspace treats a blank id
     * the same as null.
     */
    val isSeller: Boolean =
        this.activeSellerAccountId != null
    val _products: MutableStateFlow<List<ProductPerformance>>
    val products: StateFlow<List<ProductPerformance>>
    val _isProductListLoading: MutableStateFlow<Boolean>
    val isProductListLoading: StateFlow<Boolean>
    val _lastError: MutableStateFlow<String?>
    val lastError: StateFlow<String?>
    val _deletingProductIds: MutableStateFlow<Set<String>>
    val deletingProductIds: StateFlow<Set<String>>
    /**
     * Typed Any with no replay or buffer, so a navigation emitted while no collector is active is
     * lost.
     */
    val _navigationEvent: MutableSharedFlow<Any>
    val navigationEvent: SharedFlow<Any>
    val _activeWorkspace: MutableStateFlow<WorkspaceStatus?>
    val activeWorkspace: StateFlow<WorkspaceStatus?>
    val _contentConfig: MutableStateFlow<ContentConfig>
    val contentConfig: StateFlow<ContentConfig>
    private val _isKpiLoading: MutableStateFlow<Boolean>
    val isKpiLoading: StateFlow<Boolean>
    private val _timeRange: MutableStateFlow<TimeRange>
    val timeRange: StateFlow<TimeRange>
    private val _kpis: MutableStateFlow<List<DashboardMetric>>
    val kpis: StateFlow<List<DashboardMetric>>
    private val _overlaySelected: MutableStateFlow<Set<DashboardMetric>>
    val overlaySelected: StateFlow<Set<DashboardMetric>>
    private val _normalizeCharts: MutableStateFlow<Boolean>
    val normalizeCharts: StateFlow<Boolean>
    private val _topSelectedKpi: MutableStateFlow<DashboardMetric>
    var topSelectedKpi: StateFlow<DashboardMetric>
    private val _chartLabels: MutableStateFlow<List<String>>
    val chartLabels: StateFlow<List<String>>
    val _offerUsage: MutableStateFlow<OfferUsageStats?>
    val offerUsage: StateFlow<OfferUsageStats?>
    val _showOfferLimitReached: MutableStateFlow<Boolean>
    val showOfferLimitReached: StateFlow<Boolean>
    val _isCheckingOfferLimit: MutableStateFlow<Boolean>
    val isCheckingOfferLimit: StateFlow<Boolean>

    /**
     * Each private flow is exposed read-only. Product loading starts true because init starts
     * loading at once; KPI loading starts false as no KPI load runs here. The range starts at
     * DAYS_7 and the top metric at TIMES_SEEN.
     */
    init {
        this._products = MutableStateFlow(emptyList())
        this.products = this._products.asStateFlow()
        this._isProductListLoading = MutableStateFlow(true)
        this.isProductListLoading = this._isProductListLoading.asStateFlow()
        this._lastError = MutableStateFlow(null)
        this.lastError = this._lastError.asStateFlow()
        this._deletingProductIds = MutableStateFlow(emptySet())
        this.deletingProductIds = this._deletingProductIds.asStateFlow()
        this._navigationEvent = MutableSharedFlow()
        this.navigationEvent = this._navigationEvent.asSharedFlow()
        this._activeWorkspace = MutableStateFlow(
            null
        )
        this.activeWorkspace = this._activeWorkspace.asStateFlow()
        this._contentConfig = MutableStateFlow(
            ContentConfig()
        )
        this.contentConfig = this._contentConfig.asStateFlow()
        this._isKpiLoading = MutableStateFlow(false)
        this.isKpiLoading = this._isKpiLoading.asStateFlow()
        this._timeRange = MutableStateFlow(TimeRange.DAYS_7)
        this.timeRange = this._timeRange.asStateFlow()
        this._kpis = MutableStateFlow(emptyList())
        this.kpis = this._kpis.asStateFlow()
        this._overlaySelected = MutableStateFlow(emptySet())
        this.overlaySelected = this._overlaySelected.asStateFlow()
        this._normalizeCharts = MutableStateFlow(false)
        this.normalizeCharts = this._normalizeCharts.asStateFlow()
        this._topSelectedKpi = MutableStateFlow(DashboardMetric.TIMES_SEEN)
        this.topSelectedKpi = this._topSelectedKpi.asStateFlow()
        this._chartLabels = MutableStateFlow(emptyList())
        this.chartLabels = this._chartLabels.asStateFlow()
        this._offerUsage = MutableStateFlow(null)
        this.offerUsage = this._offerUsage.asStateFlow()
        this._showOfferLimitReached = MutableStateFlow(false)
        this.showOfferLimitReached = this._showOfferLimitReached.asStateFlow()
        this._isCheckingOfferLimit = MutableStateFlow(false)
        this.isCheckingOfferLimit = this._isCheckingOfferLimit.asStateFlow()
        // Workspace observation is launched first, but the load reads _contentConfig when it maps
        // products. If identity has not yet emitted, the mapping falls back to the default
        // ContentConfig.
        observeWorkspace()
        loadInitialData()
    }

    private fun observeWorkspace() {
        viewModelScope.launch {
            // Collects for the whole life of viewModelScope; every identity emission replaces both
            // the config and the workspace. A null identity resets the config to its default and
            // the workspace to null.
            userRepository.identityFlow.collect { p ->
                val workspaces = p?.status?.workspaces ?: emptyList()
                _contentConfig.value = p?.status?.contentConfig ?: ContentConfig()
                // The active seller account is preferred; the first workspace otherwise.
                _activeWorkspace.value = if (activeSellerAccountId.isNullOrBlank()) {
                    workspaces.firstOrNull()
                } else {
                    // Example: an id "B" with workspaces [A, B] selects B; an id "C" that matches
                    // nothing falls back to A; an empty list gives null.
                    workspaces.firstOrNull { it.workspaceId == activeSellerAccountId } ?: workspaces.firstOrNull()
                }
            }
        }
    }

    fun renewProduct(productId: String) {
        // Each call launches its own helper, so renewing or deleting several products one by one
        // runs that many independent coroutines.
        viewModelScope
            .launch { SellerProductCoroutine(this@MyProductsViewModel, productId, 2).renewProduct() }
    }

    fun deleteProduct(productId: String) {
        viewModelScope
            .launch { SellerProductCoroutine(this@MyProductsViewModel, productId, 0).deleteProduct() }
    }

    fun renewSelectedProducts(productIds: Set<String>) {
        // An empty selection returns at once, so no helper coroutine is launched for nothing.
        if (productIds.isEmpty()) {
            return
        }
        viewModelScope
            .launch { with(DeleteProductsCoroutine(this@MyProductsViewModel, productIds)) { renewProducts() } }
    }

    fun deleteSelectedProducts(productIds: Set<String>) {
        if (productIds.isEmpty()) {
            return
        }
        viewModelScope
            .launch { with(DeleteProductsCoroutine(this@MyProductsViewModel, productIds)) { deleteProducts() } }
    }

    fun loadInitialData(forceRefresh: Boolean = false) {
        // Delegates to refreshProductList, so every call starts a fresh load whatever argument is
        // passed.
        refreshProductList()
    }

    fun onProductClicked(product: ProductPerformance) {
        viewModelScope
            .launch { NavigateToMetricsCoroutine(this@MyProductsViewModel, product).run() }
    }

    fun promoteProduct(productId: String) {
        viewModelScope
            .launch { CheckOfferLimitCoroutine(this@MyProductsViewModel, productId).run() }
    }

    fun dismissOfferLimit() {
        // Only clears the flag; nothing in this class sets it to true.
        this._showOfferLimitReached.value = false
    }

    fun refreshProductList() {
        // Calls are not merged; each one launches a separate loadProductList run that writes the
        // same flows.
        viewModelScope
            .launch { loadProductList() }
    }

    private suspend fun loadProductList() {
        _isProductListLoading.value = true
        // Cleared at the start so an earlier message does not stay up while the reload runs.
        _lastError.value = null
        try {
            val result = withContext(dispatchers.io) {
                // The repository call runs on the io dispatcher; a null account id is passed as an
                // empty string.
                userRepository.getMyListedProducts(activeSellerAccountId ?: "")
            }
            if (result.isSuccess) {
                val products = result.getOrThrow()
                // Mapping runs on the default dispatcher and the result is assigned back on the
                // calling context. Missing numbers become 0 and missing text becomes "". Example:
                // a product with price null and ordersCount 5 maps to price 0.0 and orders 5, and
                // its bumpIntervalDays falls back to the current config value.
                _products.value = withContext(dispatchers.defaultDispatcher) {
                    products.map { dto ->
                        ProductPerformance(
                            id = dto.id,
                            title = dto.title,
                            imageUrl = dto.profileImageUrl,
                            price = dto.price ?: 0.0,
                            orders = dto.ordersCount ?: 0,
                            timesSeen = dto.timesSeen?.toInt() ?: 0,
                            phoneViews = dto.phoneViews?.toInt() ?: 0,
                            stock = dto.availableQuantity ?: 0,
                            createdAt = dto.createdAt ?: "",
                            listingStatus = dto.status ?: "",
                            bumpIntervalDays = dto.bumpIntervalDays ?: _contentConfig.value.bumpIntervalDays,
                            universeKey = dto.universeKey,
                            categoryId = dto.categoryId,
                            subcategoryId = dto.subcategoryId,
                        )
                    }
                }
                _lastError.value = null
            }
            // Checked apart from isSuccess: a failed Result logs the cause and sets a message,
            // while _products keeps the previous list.
            val error = result.exceptionOrNull()
            if (error != null) {
                Log.e(TAG, "Failed to refresh product list for user", error)
                _lastError.value = "Could not refresh your products."
            }
        } catch (e: Exception) {
            // Covers exceptions thrown by the repository call or the mapping, not returned in the
            // Result; the previous list is kept and a generic message is shown.
            Log.e(TAG, "An unexpected error occurred in refreshProductList", e)
            _lastError.value = "An unexpected error occurred."
        } finally {
            // Runs on success, on a failed result and on a throw, so the loading indicator always
            // clears when the load ends.
            _isProductListLoading.value = false
        }
    }

    @AssistedFactory
    interface Factory {
        /**
         * The argument becomes activeSellerAccountId; passing null makes isSeller false and loads
         * with an empty account id.
         */
        fun create(sellerAccountId: String?): MyProductsViewModel
    }
}
