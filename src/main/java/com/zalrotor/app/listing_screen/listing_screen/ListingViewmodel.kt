@file:OptIn(kotlinx.coroutines.FlowPreview::class)

package com.zalrotor.app.listing_screen.listing_screen

import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.ContentConfig
import com.zalrotor.app.authentication.PlatformFeeConfig
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.authentication.WorkspaceStatus
import com.zalrotor.app.dataStore.ZalrotorDataStore
import com.zalrotor.app.database.data_classes.Attribute
import com.zalrotor.app.database.data_classes.Brand
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.database.data_classes.Model
import com.zalrotor.app.database.data_classes.NavProductTypeEntity
import com.zalrotor.app.database.data_classes.Offer
import com.zalrotor.app.database.data_classes.SubcategoryWithProductTypes
import com.zalrotor.app.databaseRepositories.Specialization
import com.zalrotor.app.databaseRepositories.product_repository.ProductImageUpload
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository
import com.zalrotor.app.databaseRepositories.product_repository.UsageStats
import com.zalrotor.app.utility_and_data.UiResult
import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider
import com.zalrotor.app.delivery.model.SellerDeliveryArea
import com.zalrotor.app.delivery.data.DeliveryMarker
import com.zalrotor.app.listing_screen.useCases.InitializeProductFormUseCase
import com.zalrotor.app.listing_screen.useCases.ResetProductFormUseCase
import com.zalrotor.app.listing_screen.useCases.SubmitProductUseCase
import com.zalrotor.app.listing_screen.useCases.UpdateProductSelectionUseCase
import com.zalrotor.app.listing_screen.useCases.ValidateProductUseCase
import app.listing_screen.ui.ProductState
import app.listing_screen.ui.AppAction
import app.accounts.ui.UserContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

/**
 * Holds the listing form as separate MutableStateFlows. init starts the identity, autosave, config
 * and delivery-provider jobs, and viewModelScope cancels them when the ViewModel is cleared.
 */
class ListingViewmodel(private val initializeProductFormUseCase: InitializeProductFormUseCase,

private val updateProductSelectionUseCase: UpdateProductSelectionUseCase,

private val validateProductUseCase: ValidateProductUseCase,

private val submitProductUseCase: SubmitProductUseCase,

private val resetProductFormUseCase: ResetProductFormUseCase,

private val repository: ProductRepository,

private val dispatchers: DispatcherProvider,

private val zalrotorDataStore: ZalrotorDataStore,

private val deliveryRepository: DeliveryMarker,

private val userRepository: UserRepositoryDefaults) : ViewModel() {


/**
 * Set to true once, at the end of the first identity pass in observeIdentityChanges. It is never
 * reset.
 */
private val _isContextInitialized = MutableStateFlow(false)
    val isContextInitialized = _isContextInitialized.asStateFlow()

    private val _activeWorkspaceId = MutableStateFlow<String?>(null)
    val activeWorkspaceId = _activeWorkspaceId.asStateFlow()
    private val _selectedIdentityName = MutableStateFlow("Personal Profile")
    val selectedIdentityName = _selectedIdentityName.asStateFlow()


    val customBrandName = MutableStateFlow("")
    val customModelName = MutableStateFlow("")

    val title = MutableStateFlow("")
    val price = MutableStateFlow("")
    val description = MutableStateFlow("")
    val condition = MutableStateFlow("")
    /**
     * availableQuantity and stockQuantity both start at "1", but drafts and snapshots read only
     * stockQuantity.
     */
    val availableQuantity = MutableStateFlow("1")
    val stockQuantity = MutableStateFlow("1")
    val stockError = MutableStateFlow<String?>(null)
    val isNegotiable = MutableStateFlow(false)
    val selectedImages = MutableStateFlow<List<ProductImageUpload>>(emptyList())
    val userArea = MutableStateFlow<String?>(null)
    val userCounty = MutableStateFlow<String?>(null)
    val attributeValues = MutableStateFlow<Map<String, String>>(emptyMap())
    /**
     * Pickup at a pickup point starts enabled. Restoring a draft falls back to this map when the
     * saved map is empty.
     */
    val selectedDeliveryMethods = MutableStateFlow<Map<String, Boolean>>(mapOf("pickup_point" to true))
    val sellerDeliveryFee = MutableStateFlow("")
    val isOffer = MutableStateFlow(false)
    val selectedOffer = MutableStateFlow<Offer?>(null)
    val isShopToShop = MutableStateFlow(false)
    val wholesalePrice = MutableStateFlow("")
    val minimumOrderQuantity = MutableStateFlow("1")
    /**
     * Starts as "public" and is replaced by whatever universe the identity observer resolves.
     */
    val universeKey = MutableStateFlow("public")

    val selectedSpecialization = MutableStateFlow<Specialization?>(null)
    val selectedCategory = MutableStateFlow<CategoryWithSubcategories?>(null)
    val selectedSubcategory = MutableStateFlow<SubcategoryWithProductTypes?>(null)
    val selectedProductType = MutableStateFlow<NavProductTypeEntity?>(null)
    val selectedBrand = MutableStateFlow<Brand?>(null)
    val selectedModel = MutableStateFlow<Model?>(null)
    private val _uploadState = MutableStateFlow<Any>(IdleState)
    val uploadState = _uploadState.asStateFlow()
    private val _validationErrors = MutableStateFlow<Map<String, String>>(emptyMap())
    val validationErrors = _validationErrors.asStateFlow()
    val firstErrorFieldId = MutableStateFlow<String?>(null)
    val interactedFields = MutableStateFlow<Set<String>>(emptySet())
    val isSubmitAttempted = MutableStateFlow(false)

    val modelsUiResult = MutableStateFlow<Any>(UiResult.Success(emptyList<Model>()))

    val attributes = MutableStateFlow<List<Attribute>>(emptyList())
    val attributesUiResult = MutableStateFlow<Any?>(null)
    val availableSpecializations = MutableStateFlow<Any>(UiResult.Success(emptyList<Specialization>()))
    val availableOffers = MutableStateFlow<List<Offer>>(emptyList())
    val availableDeliveryProviders = MutableStateFlow<List<DeliveryExpertData>>(emptyList())

    // Both delivery payment options are accepted by default.
    val sellerDeliveryAcceptsCod = MutableStateFlow(true)
    val sellerDeliveryAcceptsUpfront = MutableStateFlow(true)


    private val _isActiveSeller = MutableStateFlow(false)
    val isActiveSeller = _isActiveSeller.asStateFlow()

    private val _userLimits = MutableStateFlow<JsonObject?>(null)
    val userLimits = _userLimits.asStateFlow()

    private val _isUsageLoading = MutableStateFlow(false)
    val isUsageLoading = _isUsageLoading.asStateFlow()

    private val _usageStats = MutableStateFlow<UsageStats?>(null)
    val usageStats: StateFlow<UsageStats?> = _usageStats.asStateFlow()
    private val _isSuggestingCategory = MutableStateFlow(false)
    val isSuggestingCategory: StateFlow<Boolean> = _isSuggestingCategory.asStateFlow()

    private val _aiSuggestedCategoryId = MutableStateFlow<Long?>(null)
    val aiSuggestedCategoryId: StateFlow<Long?> = _aiSuggestedCategoryId.asStateFlow()

    private val _aiSuggestedSubcategoryId = MutableStateFlow<Long?>(null)
    val aiSuggestedSubcategoryId: StateFlow<Long?> = _aiSuggestedSubcategoryId.asStateFlow()

    private val _aiSuggestedProductTypeId = MutableStateFlow<Long?>(null)
    val aiSuggestedProductTypeId: StateFlow<Long?> = _aiSuggestedProductTypeId.asStateFlow()

    private val _categorySuggestionError = MutableStateFlow<String?>(null)
    val categorySuggestionError: StateFlow<String?> = _categorySuggestionError.asStateFlow()

    private val _canOfferDelivery = MutableStateFlow(false)
    val canOfferDelivery: StateFlow<Boolean> = _canOfferDelivery.asStateFlow()

    private val _deliveryAreas = MutableStateFlow<List<SellerDeliveryArea>>(emptyList())
    val deliveryAreas: StateFlow<List<SellerDeliveryArea>> = _deliveryAreas.asStateFlow()

    private val _isLoadingAreas = MutableStateFlow(false)
    val isLoadingAreas: StateFlow<Boolean> = _isLoadingAreas.asStateFlow()

    private val _isSavingAreas = MutableStateFlow(false)
    val isSavingAreas: StateFlow<Boolean> = _isSavingAreas.asStateFlow()

    private val _areasSaveError = MutableStateFlow<String?>(null)
    val areasSaveError: StateFlow<String?> = _areasSaveError.asStateFlow()

    /**
     * The repository must be a ProductRepositoryImpl, or this cast throws while the ViewModel is
     * being built. Eager sharing keeps .value current, so restoreDraftIfMatches can read it
     * without a subscriber.
     */
    private val _rawCategories = repository.getCategorySummaries()
        .stateIn(viewModelScope, SharingStarted.Eagerly, UiResult.Loading)

    /**
     * Categories pass through unchanged. WhileSubscribed(5000) keeps the upstream alive for 5
     * seconds after the last collector leaves, so a quick resubscribe does not restart it.
     */
    val categorySummariesUiResult = combine(_rawCategories, universeKey, selectedSpecialization) { categories, _, _ ->
        categories
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UiResult.Loading)

    val brandsUiResult = MutableStateFlow<Any>(UiResult.Loading)
    private val _feeConfig = MutableStateFlow(
        PlatformFeeConfig()
    )
    val feeConfig: StateFlow<PlatformFeeConfig> = _feeConfig.asStateFlow()


    private val _contentConfig = MutableStateFlow(ContentConfig())



    companion object {
        private const val TAG = "ProductUploadViewModel"
    }

    init {
        loadInitialData()
        fetchAvailableDeliveryProviders()
        observeStateForAutoSave()
        observeIdentityChanges()
        loadFeeConfig()
    }

    /**
     * Fills defaults only for free-text attributes (no options) whose value is still blank, so
     * user input is never overwritten. The lookup key is the first letter of the lowercased
     * keyword, e.g. "Color" -> "c" and "2Size" -> "s". A keyword with no letters gets no default.
     */
    private fun fetchAndApplyAttributeDefaults() {
        viewModelScope.launch {
            val defaults = userRepository.fetchAttributeDefaults()
            if (defaults.isEmpty()) return@launch

            attributes.value.forEach { attribute ->
                if (!attribute.options.isNullOrEmpty()) return@forEach
                val matchedKey = attribute.keyword.lowercase().firstNotNullOfOrNull { ch ->
                    if (ch.isLetter()) ch.lowercase() else null
                } ?: return@forEach
                val defaultValue = defaults[matchedKey] ?: return@forEach
                if (attributeValues.value[attribute.keyword].isNullOrBlank()) {
                    attributeValues.value = attributeValues.value + (attribute.keyword to defaultValue)
                }
            }
        }
    }

    private fun fetchAvailableDeliveryProviders() {
        viewModelScope.launch {
            availableDeliveryProviders.value = deliveryRepository.fetchDeliveryProviders()
        }
    }

    /**
     * The local universeKey comes from the selected category and shadows the form's universeKey
     * flow.
     */
    private fun retryFetchCategoryAttributes(categoryId: Long) {
        viewModelScope.launch {
            val universeKey = selectedCategory.value?.category?.universeKey
            Log.d(TAG, "Retrying attributes of category $categoryId in $universeKey")
            repository.getCategoryAttributes(categoryId)
        }
    }

    /**
     * The two unnamed arguments are matched by position, so they must stay at the same place as
     * their ProductDraft parameters. The saved quantity is taken from stockQuantity.
     */
    fun buildDraft(): ProductDraft {
        return ProductDraft(
            title = title.value,
            price = price.value,
            description = description.value,
            condition = condition.value,
            availableQuantity = stockQuantity.value,
            isNegotiable = isNegotiable.value,
            userArea = userArea.value,
            userCounty = userCounty.value,
            universeKey = universeKey.value,
            selectedSpecialization.value?.id,
            _activeWorkspaceId.value,
            categoryId = selectedCategory.value?.category?.id,
            subcategoryId = selectedSubcategory.value?.subcategory?.id,
            productTypeId = selectedProductType.value?.id,
            brandId = selectedBrand.value?.id,
            modelId = selectedModel.value?.id,
            customBrandName = customBrandName.value,
            customModelName = customModelName.value,
            attributeValues = attributeValues.value,
            imageUriStrings = selectedImages.value.map { it.imageUrl.toString() },
            deliveryMethods = selectedDeliveryMethods.value,
            sellerDeliveryFee = sellerDeliveryFee.value,
            sellerDeliveryAcceptsCod = sellerDeliveryAcceptsCod.value,
            sellerDeliveryAcceptsUpfront = sellerDeliveryAcceptsUpfront.value,
            isShopToShop = isShopToShop.value,
            wholesalePrice = wholesalePrice.value,
            minimumOrderQuantity = minimumOrderQuantity.value
        )
    }

    /**
     * stockQuantity fills both quantity slots.
     */
    fun buildStateSnapshot(): ProductState {
        return ProductState(
            title = title.value,
            price = price.value,
            selectedBrand = selectedBrand.value,
            selectedModel = selectedModel.value,
            selectedImages = selectedImages.value,
            condition = condition.value,
            description = description.value,
            availableQuantity = stockQuantity.value,
            stockQuantity = stockQuantity.value,
            stockError = stockError.value,
            userArea = userArea.value,
            userCounty = userCounty.value,
            attributeValues = attributeValues.value,
            selectedDeliveryMethods = selectedDeliveryMethods.value,
            isShopToShop = isShopToShop.value,
            universeKey = universeKey.value,
            selectedSpecialization = selectedSpecialization.value,
            isActiveSeller = _isActiveSeller.value,
            attributes = attributes.value,
            sellerAccountId = _activeWorkspaceId.value,
            customBrandName = customBrandName.value,
            customModelName = customModelName.value,

            // Dynamic Config (Limits)
            maxTitleChars = _contentConfig.value.maxTitleChars,
            maxDescriptionChars = _contentConfig.value.maxDescriptionChars
        )
    }

    /**
     * The workspace and category are read before launching, so the stats match the context at the
     * moment of the call. A blank universe loads nothing.
     */
    fun fetchUsageStats(forUniverse: String = universeKey.value) {
        val workspaceId = _activeWorkspaceId.value
        val categoryId = selectedCategory.value?.category?.id
        if (forUniverse.isBlank()) return
        viewModelScope.launch {
            loadUsageStats(universe = forUniverse, accountId = workspaceId, categoryId = categoryId)
        }
    }

    /**
     * Example: with a limit of 5, 3 current images and 4 new uris, only 2 are added, at positions
     * 3 and 4. A new image becomes the profile only if the list was empty and it is the first one
     * added.
     */
    fun handleAddImages(uris: List<Uri>) {
        val currentList = selectedImages.value
        // The configured image limit is never taken below one.
        val clampedImageLimit = _contentConfig.value.maxListingImages.coerceAtLeast(1)
        // The current list can already be over the limit, and take() throws on a negative count,
        // so free slots never drop below zero.
        val availableSlots = (clampedImageLimit - currentList.size).coerceAtLeast(0)

        val newImages = uris.take(availableSlots).mapIndexed { index, uri ->
            ProductImageUpload(
                uri,
                currentList.isEmpty() && index == 0,
                currentList.size + index,
                null
            )
        }
        selectedImages.update { it + newImages }
    }


    /**
     * An out-of-range index leaves the list unchanged.
     */
    fun handleRemoveImage(indexToRemove: Int) {
        selectedImages.update { images ->
            if (indexToRemove in images.indices) {
                val currentList = images.toMutableList()
                currentList.removeAt(indexToRemove)

                // Ensure new profile image if profile was removed
                if (currentList.isNotEmpty() && currentList.none { it.isProfile }) {
                    currentList[0] = currentList[0].copy(isProfile = true)
                }
                currentList
            } else {
                images
            }
        }
    }
    /**
     * Leaves exactly one profile image. An out-of-range index changes nothing.
     */
    fun handleSetProfileImage(indexToSet: Int) {
        selectedImages.update { currentList ->
            if (indexToSet in currentList.indices) {
                currentList.mapIndexed { index, image ->
                    image.copy(isProfile = index == indexToSet)
                }
            } else {
                currentList
            }
        }
    }


    /**
     * A missing user context is ignored. So is a call made while an upload is already running,
     * which keeps one product from being submitted twice.
     */
    fun handleSubmit(userContext: UserContext.Loaded?) {
        if (userContext != null && _uploadState.value !is ProductUploadCoroutine) {

            viewModelScope.launch {
                submitProduct()
            }
        }
    }
    /**
     * Quantity and minimum order left at "1", and both payment options left on, count as
     * untouched.
     */
    fun ProductDraft.hasMeaningfulContent(): Boolean {
        val hasText = title.isNotBlank() ||
                price.isNotBlank() ||
                description.isNotBlank() ||
                condition.isNotBlank() ||
                availableQuantity != "1" ||
                isNegotiable

        val hasLocation = !userArea.isNullOrBlank() ||
                !userCounty.isNullOrBlank()

        val hasCategory = categoryId != null ||
                subcategoryId != null ||
                productTypeId != null

        val hasProductType = brandId != null || modelId != null

        val hasCustomNames = customBrandName.isNotBlank() ||
                customModelName.isNotBlank()

        val hasAttributes = attributeValues.isNotEmpty()
        val hasImages = imageUriStrings.isNotEmpty()

        val hasDeliveryMethods = deliveryMethods.isNotEmpty() &&
                deliveryMethods.any { it.value }
        val hasFee = sellerDeliveryFee.isNotBlank()
        // True only when the seller has switched off at least one of the two payment options,
        // which both start on.
        val hasCoverage = !sellerDeliveryAcceptsCod || !sellerDeliveryAcceptsUpfront
        val hasShopToShop = isShopToShop || wholesalePrice.isNotBlank() || minimumOrderQuantity != "1"


        // Only return true if user has put in meaningful data
        return hasText || hasLocation || hasCategory || hasProductType ||
                hasCustomNames || hasAttributes || hasImages ||
                hasDeliveryMethods || hasFee || hasCoverage ||
                hasShopToShop
    }

    /**
     * Both the type and the role must differ from "personal", ignoring case. A null value never
     * matches "personal", so it counts as not personal.
     */
    fun WorkspaceStatus.isBusinessWorkspace(): Boolean =
        !accountType.equals("personal", ignoreCase = true) &&
                !userRole.equals("personal", ignoreCase = true)

    /**
     * The cached config is applied first so limits are usable right away. Each refresh is then
     * followed by a re-read. If a refresh throws, the cached values stay.
     */
    private fun loadFeeConfig() {
        viewModelScope.launch {
            val feeConfig = userRepository.loadCachedFeeConfig()
            _feeConfig.value = feeConfig
            _contentConfig.value = userRepository.loadCachedContentConfig()

            userRepository.refreshFeeConfig()
            _feeConfig.value = userRepository.loadCachedFeeConfig()

            userRepository.refreshContentConfig()
            _contentConfig.value = userRepository.loadCachedContentConfig()
        }
    }

    private fun loadInitialData() {
        viewModelScope.launch { fetchInitialData() }
    }

    /**
     * The loop subscribes again if the combined flows ever complete.
     */
    private fun observeIdentityChanges() {
        viewModelScope.launch {
            while (true) {
                combine(
                    userRepository.observeWorkspaceStatuses(),
                    userRepository.observeActiveWorkspaceId()
                ) { memberships, activeAccountId ->

                    // The upload context is always derived from resolveListingWorkspace.
                    val bestBusiness = resolveListingWorkspace(memberships, activeAccountId)

                    // The fallback repeats the same call, so resolvedAccountId is null exactly
                    // when bestBusiness is null.
                    val resolvedAccountId = (bestBusiness ?: resolveListingWorkspace(memberships, activeAccountId))?.workspaceId

                    val newUniverse = when {
                        // Any resolved workspace, personal ones included, sets the universe to its
                        // uppercased type, e.g. "shop" -> "SHOP". A null type with no display type
                        // gives "PUBLIC".
                        bestBusiness != null -> (bestBusiness.accountType ?: bestBusiness.displayType() ?: "public")
                            .uppercase()
                        // With nothing resolved, the current universe is kept after the first
                        // pass. Before it, "PRIVATE" is used.
                        isContextInitialized.value -> universeKey.value
                        else -> "PRIVATE"
                    }

                    // Name the publishing context from the resolved workspace identity.
                    val newIdentity = when {
                        bestBusiness != null -> {
                            // Blank names are skipped: shop name, then account name, then
                            // "Personal Profile".
                            bestBusiness.shopName?.takeIf { it.isNotBlank() }
                                ?: bestBusiness.accountName?.takeIf { it.isNotBlank() }
                                ?: "Personal Profile"
                        }
                        // Memberships exist but none resolved, so this is the personal identity.
                        // With no memberships yet, a loading label is shown.
                        memberships.isNotEmpty() -> "Personal Profile"
                        else -> "Loading profile..."
                    }

                    Triple(resolvedAccountId, newUniverse, newIdentity)
                }.map { (resolvedAccountId, newUniverse, newIdentity) ->
                    val existingAccountId = _activeWorkspaceId.value
                    // Always true on the first pass, because the context is not yet initialized.
                    val identityChanged =
                        (_selectedIdentityName.value != newIdentity) ||
                                (_activeWorkspaceId.value != resolvedAccountId) ||
                                (!isContextInitialized.value) ||
                                (universeKey.value != newUniverse)


                    if (identityChanged) {
                        // Shop-to-shop mode is inferred from the identity name, e.g. "Corner Shop"
                        // or "Main Store" turns it on.
                        val isShopToShop = newIdentity.contains("Shop", ignoreCase = true) ||
                                newIdentity.contains("Store", ignoreCase = true)
                        applyUploadContext(newIdentity, resolvedAccountId, newUniverse, isShopToShop)

                        // A saved private draft is restored only when no workspace resolved. The
                        // draft must have content and either no account or the "PRIVATE" universe.
                        if (resolvedAccountId == null) {
                            val savedDraft = zalrotorDataStore.productDraftFlow.first()
                            val shouldPrivateRestore =
                                savedDraft?.accountId.isNullOrBlank() || savedDraft?.universeKey == "PRIVATE"
                            if (savedDraft != null && savedDraft.hasMeaningfulContent() && shouldPrivateRestore) {
                                restoreDraftIfMatches(newUniverse)
                            }
                        }

                        // Brands, specializations and delivery capability load only on the first
                        // pass. Later account changes do not refresh delivery capability.
                        if (!isContextInitialized.value) {
                            fetchBrands()
                            fetchSpecializations()
                            _isContextInitialized.value = true
                            if (resolvedAccountId != null) refreshDeliveryCapability(resolvedAccountId)
                        }
                        // existingAccountId was read before collect stores the new id, so stats
                        // reload only when the account actually changes.
                        if (resolvedAccountId != existingAccountId) fetchUsageStats(newUniverse)

                        // Public, private and blank universes count as selling without a check.
                        // Any other universe asks the repository.
                        val appearsPublic = newUniverse.isBlank() || newUniverse.equals("public", ignoreCase = true) ||
                                newUniverse.equals("PRIVATE", ignoreCase = true)
                        val verifiedForUniverse = userRepository.isUserSellerForUniverse(newUniverse)
                        _isActiveSeller.value =
                            appearsPublic || verifiedForUniverse
                    }
                    // Emitted even when nothing changed, so collect rewrites the workspace id and
                    // delivery state on every emission.
                    Triple(resolvedAccountId, newUniverse, newIdentity)
                }.collect { (accountId, universe, _) ->
                    _activeWorkspaceId.value = accountId
                    deliveryRepository.updateWorkspaceState(universe, accountId)
                }
            }
        }
    }

    /**
     * Autosave is collected on the main dispatcher.
     */
    private fun observeStateForAutoSave() {
        viewModelScope.launch(dispatchers.main) { collectAutoSave() }
    }

    /**
     * Priority: active business workspace, then the first owned business, then the active
     * workspace of any kind, then the first personal one. An empty list or an unknown id with no
     * other match gives null.
     */
    fun resolveListingWorkspace(
        workspaces: List<WorkspaceStatus>,
        activeWorkspaceId: String?
    ): WorkspaceStatus? {
        val active = activeWorkspaceId?.let { id -> workspaces.firstOrNull { it.workspaceId == id } }
        val activeBusiness = active?.takeIf { workspace -> workspace.isBusinessWorkspace() }
        val ownerBusiness = workspaces.firstOrNull {
            it.isBusinessWorkspace() && it.userRole.equals("owner", ignoreCase = true)
        }
        val personal = workspaces.firstOrNull {
            it.accountType.equals("personal", ignoreCase = true) ||
                    it.userRole.equals("personal", ignoreCase = true)
        }

        return activeBusiness ?: ownerBusiness ?: active ?: personal
    }

    /**
     * Three outcomes. A draft with no title, category or images restores only location and
     * delivery methods. A draft from another universe restores title and description. Otherwise
     * the whole form is restored.
     */
    suspend fun restoreDraftIfMatches(currentUniverse: String?) {
        val draft: ProductDraft? = zalrotorDataStore.productDraftFlow.first()
        if (draft == null || !draft.hasMeaningfulContent()) return

        val isEmptyProductDraft =
            draft.title.isBlank() &&
                    draft.categoryId == null &&
                    draft.imageUriStrings.isEmpty()

        if (isEmptyProductDraft) {
            draft.userArea?.let {
                userArea.value = it
            }
            draft.userCounty?.let {
                userCounty.value = it
            }
            selectedDeliveryMethods.value =
                draft.deliveryMethods.ifEmpty { mapOf("pickup_point" to true) }
            return
        }

        val isSameUniverse = draft.universeKey == currentUniverse

        // Text is cut to the configured limit, never below one character. E.g. a 100-character
        // title with a limit of 80 keeps 80.
        title.value = draft.title.take(_contentConfig.value.maxTitleChars.coerceAtLeast(1))

        if (!isSameUniverse) {
            description.value = draft.description.take(_contentConfig.value.maxDescriptionChars.coerceAtLeast(1))
            return
        }

        price.value = draft.price
        description.value = draft.description.take(_contentConfig.value.maxDescriptionChars.coerceAtLeast(1))
        condition.value = draft.condition
        availableQuantity.value = draft.availableQuantity
        stockQuantity.value = draft.availableQuantity
        stockError.value = null
        isNegotiable.value = draft.isNegotiable
        userArea.value = draft.userArea
        userCounty.value = draft.userCounty
        selectedDeliveryMethods.value =
            draft.deliveryMethods.ifEmpty { mapOf("pickup_point" to true) }
        sellerDeliveryFee.value = draft.sellerDeliveryFee
        sellerDeliveryAcceptsCod.value = draft.sellerDeliveryAcceptsCod
        sellerDeliveryAcceptsUpfront.value = draft.sellerDeliveryAcceptsUpfront
        customBrandName.value = draft.customBrandName
        customModelName.value = draft.customModelName
        isShopToShop.value = draft.isShopToShop
        wholesalePrice.value = draft.wholesalePrice
        minimumOrderQuantity.value = draft.minimumOrderQuantity
        // Images are renumbered from 0 and the first becomes the profile, because the draft keeps
        // only the URI strings.
        selectedImages.value = draft.imageUriStrings.mapIndexed { index, s ->
            ProductImageUpload(Uri.parse(s), index == 0, index, null)
        }

        // Categories are restored only if they have already loaded. Unlike brands, they are not
        // awaited.
        val allCategories = (_rawCategories.value as? UiResult.Success)?.data
        val category = allCategories
            ?.firstOrNull { it.category.id == draft.categoryId }
        if (category != null) {
            updateProductSelectionUseCase.selectCategory(this, category)

            val subcategory = category.subcategories
                .firstOrNull { it.subcategory.id == draft.subcategoryId }
            if (subcategory != null) {
                // Written after selectCategory, so these values are the last writes to the
                // subcategory and product type.
                selectedSubcategory.value = subcategory
                selectedProductType.value = subcategory.productTypes
                    .firstOrNull { it.id == draft.productTypeId }
            }
        }

        // Brands not loaded yet are awaited from the repository.
        val brandsResult = brandsUiResult.value as? UiResult.Success<*>
            ?: repository.getBrandsFlow()
                .first { it !is UiResult.Loading } as? UiResult.Success<*>
        val brand = brandsResult?.data as List<Brand>?
        val restoredBrand = brand?.firstOrNull { it.id == draft.brandId }
        // An unknown or missing brand clears brand and model, but the saved attribute values are
        // still merged.
        if (restoredBrand == null) {
            selectedBrand.value = null;
            selectedModel.value = null
            attributeValues.value = attributeValues.value + draft.attributeValues
            return
        }

        updateProductSelectionUseCase.selectBrand(this, restoredBrand)
        // Written after selectBrand, so the flow ends up holding restoredBrand.
        selectedBrand.value = restoredBrand

        // Suspends until the brand's models leave the loading state.
        val rawModels = repository.getModelsByBrandFlow(restoredBrand.id)
            .first { it !is UiResult.Loading }
        val models = (rawModels as? UiResult.Success)?.data
        val restoredModel = models?.firstOrNull { it.id == draft.modelId }
        selectedModel.value = restoredModel
        if (restoredModel != null) updateProductSelectionUseCase.selectModel(this, restoredModel)

        // Draft values win on shared keys, e.g. current {size: M} plus draft {size: L} gives L.
        attributeValues.value = attributeValues.value + draft.attributeValues
    }

    suspend fun getSavedDraftUniverse(): String? {
        val draft = zalrotorDataStore.productDraftFlow.first()
        // A blank saved universe is reported as null.
        return if (draft?.universeKey?.isNotBlank() == true) draft.universeKey else null
    }

    /**
     * A failed load clears the stats instead of keeping the previous values.
     */
    private suspend fun loadUsageStats(universe: String, accountId: String?, categoryId: Long?) {
        _isUsageLoading.value = true
        repository.getUsageStats(universe, accountId, categoryId)
            .onSuccess {
                _usageStats.value = it
            }
            .onFailure {
                Log.e(TAG, "Failed to load usage stats for context: $universe", it)
                _usageStats.value = null
            }
        _isUsageLoading.value = false
    }

    private suspend fun fetchBrands() {
        // Set before the wait so the UI shows loading while first() suspends.
        brandsUiResult.value = UiResult.Loading
        // This suspends until a non-loading emission arrives.
        brandsUiResult.value = repository.getBrandsFlow().first { it !is UiResult.Loading }
    }

    private suspend fun fetchSpecializations() {
        availableSpecializations.value = UiResult.Loading
        availableSpecializations.value = repository.getSpecializationsForUniverse(universeKey.value).fold(
            onSuccess = { UiResult.Success(it) },
            onFailure = { UiResult.Error(it, "Could not load specializations.") }
        )
    }

    /**
     * Any field change restarts a 1.5 s wait; after it the draft is rebuilt from the current values
     * and saved when it holds something meaningful.
     */
    private suspend fun collectAutoSave() {
        combine(
            title, price, description, selectedCategory, selectedSubcategory, selectedProductType,
            attributeValues, selectedImages, universeKey, selectedSpecialization, _activeWorkspaceId,
            condition, stockQuantity, isNegotiable, userArea, userCounty, selectedBrand, selectedModel,
            customBrandName, customModelName, selectedDeliveryMethods, sellerDeliveryFee,
            sellerDeliveryAcceptsCod, sellerDeliveryAcceptsUpfront, isShopToShop, wholesalePrice,
            minimumOrderQuantity,
        ) { _ -> Unit } // values ignored; the draft is re-read after debounce
            .debounce(1500)
            .collectLatest { saveDraft() }
    }

    /**
     * The same check-and-save as autosave, run immediately without the debounce.
     */
    private suspend fun saveDraft() {
        val draft = buildDraft()
        if (draft.hasMeaningfulContent()) {
            zalrotorDataStore.saveDraft(draft)
        }
    }

    fun persistDraftNow() {
        viewModelScope.launch { saveDraft() }
    }

    fun clearAreasSaveError() {
        _areasSaveError.value = null
    }


    fun loadDeliveryAreas(sellerAccountId: String) {
        viewModelScope.launch { fetchDeliveryAreas(sellerAccountId) }
    }


    fun onEvent(event: AppAction) {
        viewModelScope.launch { handleEvent(event) }
    }

    fun resetUiStates() {
        _uploadState.value = IdleState
        _validationErrors.value = emptyMap()
    }

    fun retryLoadBrands() {
        viewModelScope.launch { fetchBrands() }
    }

    /**
     * Without a seller workspace nothing is saved, and an error message is shown instead.
     */
    fun saveDeliveryAreas(sellerAccountId: String?, areas: List<SellerDeliveryArea>) {
        if (sellerAccountId == null) {
            _areasSaveError.value = "Select a seller workspace before saving delivery coverage."
        } else viewModelScope.launch { saveAreas(sellerAccountId, areas) }
    }

    /**
     * The parameter order here differs from applyUploadContext, which takes the identity name
     * first.
     */
    fun updateUploadContext(newAccountId: String?, newUniverse: String, newIsShopToShop: Boolean, newIdentityName: String) {
        viewModelScope.launch {
            applyUploadContext(newIdentityName, newAccountId, newUniverse, newIsShopToShop)
        }
    }
}
