/*
 * Holds the state of a product listing form as a set of StateFlows that the screen reads directly
 * and changes through onEvent, which runs handleEvent with per-field sanitizing and selection
 * resets. Construction starts several loads: brands, delivery providers, and content and fee
 * limits. It also starts a debounced autosave of the form into the data store, and an observer
 * that derives the workspace, universe, identity name and seller flag from the user repository and
 * may restore a saved draft. The selection and reset use cases are handed this instance. A submit
 * runs quota, seller-delivery, stock, length and required-field checks in screen order, then
 * passes a snapshot to the submit use case, whose results fill uploadState.
 */
@file:OptIn(kotlinx.coroutines.FlowPreview::class)

package com.zalrotor.app.listing_screen.listing_screen

import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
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
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryImpl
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
import com.zalrotor.app.accounts.UserContext
import app.listing_screen.ui.*
import com.zalrotor.app.authentication.ContentConfig as StatusContentConfig
import com.zalrotor.app.delivery.data.DeliveryRepository
import com.zalrotor.app.listing_screen.ui.UploadStateSuccess
import com.zalrotor.app.order_and_checkout.DeliveryProvider
import java.util.Collections
import java.util.LinkedHashMap
import java.util.regex.Pattern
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

/**
 * Every use of deliveryRepository casts it to DeliveryRepository, and suggestCategory casts
 * repository to ProductRepositoryImpl, so the injected objects must be of those types or the call
 * throws ClassCastException.
 */
@HiltViewModel
class ListingViewmodel @Inject constructor(private val initializeProductFormUseCase: InitializeProductFormUseCase,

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
 * Stays false until the identity observer's first pass or an InitializeForUniverse event finishes.
 * While it is false, the observer treats every emission as a change, falls back to the "PRIVATE"
 * universe when no workspace resolves, and runs the one-time brand, specialization and delivery
 * loads.
 */
private val _isContextInitialized = MutableStateFlow(false)
    val isContextInitialized = _isContextInitialized.asStateFlow()

    /**
     * Id of the workspace the listing is published under, or null when none resolved. It is
     * written by applyUploadContext and again by the identity collector, and it goes into the
     * draft and into the snapshot's sellerAccountId.
     */
    private val _activeWorkspaceId = MutableStateFlow<String?>(null)
    val activeWorkspaceId = _activeWorkspaceId.asStateFlow()
    /**
     * Shown name of the publishing identity, replaced whenever the identity observer detects a
     * change.
     */
    private val _selectedIdentityName = MutableStateFlow("Personal Profile")
    val selectedIdentityName = _selectedIdentityName.asStateFlow()


    /**
     * Free-text brand and model for when no list entry fits. The brand and model checks in
     * submitProduct accept either a selection or a non-blank custom name, and the update events
     * cap both at 50 characters.
     */
    val customBrandName = MutableStateFlow("")
    val customModelName = MutableStateFlow("")

    /**
     * These fields hold strings as written; the sanitizing rules live in handleEvent, so only
     * writes made through onEvent get them.
     */
    val title = MutableStateFlow("")
    val price = MutableStateFlow("")
    val description = MutableStateFlow("")
    val condition = MutableStateFlow("")
    /**
     * UpdateStock writes both quantities. stockQuantity keeps a blank value so the active-seller
     * check can reject it, while availableQuantity falls back to "1". Drafts and snapshots take
     * stockQuantity for both slots.
     */
    val availableQuantity = MutableStateFlow("1")
    val stockQuantity = MutableStateFlow("1")
    /**
     * Set only by the active-seller stock check in submitProduct; cleared on every stock edit, on
     * every submit and by a full draft restore.
     */
    val stockError = MutableStateFlow<String?>(null)
    val isNegotiable = MutableStateFlow(false)
    /**
     * Through the add, remove, set-profile and restore paths, a non-empty list keeps exactly one
     * image flagged isProfile.
     */
    val selectedImages = MutableStateFlow<List<ProductImageUpload>>(emptyList())
    val userArea = MutableStateFlow<String?>(null)
    val userCounty = MutableStateFlow<String?>(null)
    /**
     * Maps an attribute id to its entered value. It is emptied when the category, subcategory or
     * product type changes to another id, and UpdateAttributeValue caps each value at 500
     * characters.
     */
    val attributeValues = MutableStateFlow<Map<String, String>>(emptyMap())
    /**
     * Starts with pickup_point selected; hasMeaningfulContent treats exactly this map as
     * untouched.
     */
    val selectedDeliveryMethods = MutableStateFlow<Map<String, Boolean>>(mapOf("pickup_point" to true))
    val sellerDeliveryFee = MutableStateFlow("")
    val isOffer = MutableStateFlow(false)
    val selectedOffer = MutableStateFlow<Offer?>(null)
    /**
     * Set from the identity name by the identity observer or directly by updateUploadContext.
     * Together with wholesalePrice and minimumOrderQuantity, it marks a draft as having content.
     */
    val isShopToShop = MutableStateFlow(false)
    val wholesalePrice = MutableStateFlow("")
    val minimumOrderQuantity = MutableStateFlow("1")
    /**
     * Starts as "public". The identity observer replaces it with an uppercased workspace type or
     * "PRIVATE", and InitializeForUniverse replaces it with the route's key. Draft restore and the
     * quota check compare it case-sensitively to stored keys.
     */
    val universeKey = MutableStateFlow("public")

    /**
     * Selection chain from specialization down to model; changing a level through its event clears
     * the levels below it.
     */
    val selectedSpecialization = MutableStateFlow<Specialization?>(null)
    val selectedCategory = MutableStateFlow<CategoryWithSubcategories?>(null)
    val selectedSubcategory = MutableStateFlow<SubcategoryWithProductTypes?>(null)
    val selectedProductType = MutableStateFlow<NavProductTypeEntity?>(null)
    val selectedBrand = MutableStateFlow<Brand?>(null)
    val selectedModel = MutableStateFlow<Model?>(null)
    /**
     * Typed Any. It holds IdleState, the UploadStateSuccess messages set by the pre-flight checks,
     * or each result the submit use case emits. handleSubmit refuses to start while it holds a
     * LoadingState.
     */
    private val _uploadState = MutableStateFlow<Any>(IdleState)
    val uploadState = _uploadState.asStateFlow()
    /**
     * Maps a field key to its message. Editing a field removes its key, and each validating submit
     * replaces the whole map.
     */
    private val _validationErrors = MutableStateFlow<Map<String, String>>(emptyMap())
    val validationErrors = _validationErrors.asStateFlow()
    /**
     * Key of the first failing field in screen order, for the screen to focus; ListingFormEvent
     * clears it.
     */
    val firstErrorFieldId = MutableStateFlow<String?>(null)
    val interactedFields = MutableStateFlow<Set<String>>(emptySet())
    /**
     * Set to true by submitProduct only once the length or required-field checks run; the quota,
     * delivery and stock checks return before that.
     */
    val isSubmitAttempted = MutableStateFlow(false)

    val modelsUiResult = MutableStateFlow<Any>(UiResult.Success(emptyList<Model>()))

    /**
     * submitProduct checks only the attributes whose productTypeId matches the selected product
     * type.
     */
    val attributes = MutableStateFlow<List<Attribute>>(emptyList())
    val attributesUiResult = MutableStateFlow<Any?>(null)
    /**
     * Typed Any. It holds UiResult.Loading while fetchSpecializations runs, then Success or Error.
     * Outside the technician and mechanic universes, InitializeForUniverse sets an empty Success.
     */
    val availableSpecializations = MutableStateFlow<Any>(UiResult.Success(emptyList<Specialization>()))
    val availableOffers = MutableStateFlow<List<Offer>>(emptyList())
    /**
     * Filled once at construction for the two provider keys requested; stays empty if that request
     * fails.
     */
    val availableDeliveryProviders = MutableStateFlow<List<DeliveryProvider>>(emptyList())

    // Both delivery payment options are accepted by default.
    val sellerDeliveryAcceptsCod = MutableStateFlow(true)
    /**
     * hasMeaningfulContent counts a draft as touched once either payment flag is false.
     */
    val sellerDeliveryAcceptsUpfront = MutableStateFlow(true)


    /**
     * Gates the stock check in submitProduct; the identity observer recomputes it on each detected
     * change.
     */
    private val _isActiveSeller = MutableStateFlow(false)
    val isActiveSeller = _isActiveSeller.asStateFlow()

    private val _userLimits = MutableStateFlow<JsonObject?>(null)
    val userLimits = _userLimits.asStateFlow()

    private val _isUsageLoading = MutableStateFlow(false)
    val isUsageLoading = _isUsageLoading.asStateFlow()

    /**
     * Latest stats from loadUsageStats, or null after a failed load; submitProduct reads it for
     * the quota check.
     */
    private val _usageStats = MutableStateFlow<UsageStats?>(null)
    val usageStats: StateFlow<UsageStats?> = _usageStats.asStateFlow()
    private val _isSuggestingCategory = MutableStateFlow(false)
    val isSuggestingCategory: StateFlow<Boolean> = _isSuggestingCategory.asStateFlow()

    /**
     * The three suggested ids mark the levels that suggestCategory filled in; choosing a level by
     * hand clears its mark and the marks below it.
     */
    private val _aiSuggestedCategoryId = MutableStateFlow<Long?>(null)
    val aiSuggestedCategoryId: StateFlow<Long?> = _aiSuggestedCategoryId.asStateFlow()

    private val _aiSuggestedSubcategoryId = MutableStateFlow<Long?>(null)
    val aiSuggestedSubcategoryId: StateFlow<Long?> = _aiSuggestedSubcategoryId.asStateFlow()

    private val _aiSuggestedProductTypeId = MutableStateFlow<String?>(null)
    val aiSuggestedProductTypeId: StateFlow<String?> = _aiSuggestedProductTypeId.asStateFlow()

    /**
     * Message from the last suggestion attempt, or null; reset at the start of each attempt.
     */
    private val _categorySuggestionError = MutableStateFlow<String?>(null)
    val categorySuggestionError: StateFlow<String?> = _categorySuggestionError.asStateFlow()

    /**
     * Set only by refreshDeliveryCapability, which runs on the observer's first pass when an
     * account resolved.
     */
    private val _canOfferDelivery = MutableStateFlow(false)
    val canOfferDelivery: StateFlow<Boolean> = _canOfferDelivery.asStateFlow()

    /**
     * Replaced by each successful load or save, and emptied when the observer resolves no account.
     * submitProduct requires it to be non-empty when seller_delivery is selected.
     */
    private val _deliveryAreas = MutableStateFlow<List<SellerDeliveryArea>>(emptyList())
    val deliveryAreas: StateFlow<List<SellerDeliveryArea>> = _deliveryAreas.asStateFlow()

    private val _isLoadingAreas = MutableStateFlow(false)
    val isLoadingAreas: StateFlow<Boolean> = _isLoadingAreas.asStateFlow()

    private val _isSavingAreas = MutableStateFlow(false)
    val isSavingAreas: StateFlow<Boolean> = _isSavingAreas.asStateFlow()

    /**
     * Set by saveDeliveryAreas when no account is given or by a failed save; cleared when a save
     * starts and by clearAreasSaveError.
     */
    private val _areasSaveError = MutableStateFlow<String?>(null)
    val areasSaveError: StateFlow<String?> = _areasSaveError.asStateFlow()

    /**
     * Shared eagerly, so .value already holds the categories when restoreDraftIfMatches and
     * suggestCategory read it synchronously. Until the first emission it is UiResult.Loading, and
     * neither of them finds a category.
     */
    private val _rawCategories = repository.getCategorySummaries()
        .stateIn(viewModelScope, SharingStarted.Eagerly, UiResult.Loading)

    /**
     * The lambda returns the categories unchanged, and stateIn drops any value equal to the
     * current one. A change of universe or specialization alone therefore reaches collectors only
     * when the categories also changed. The upstream stays subscribed for 5000 ms after the last
     * collector leaves.
     */
    val categorySummariesUiResult = combine(_rawCategories, universeKey, selectedSpecialization) { categories, _, _ ->
        categories
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UiResult.Loading)

    /**
     * Written both by fetchInitialData, which keeps collecting the brands flow, and by
     * fetchBrands; whichever writes last wins.
     */
    val brandsUiResult = MutableStateFlow<Any>(UiResult.Loading)
    /**
     * Holds default values until loadFeeConfig fetches the platform fee config; a failed fetch
     * keeps the defaults.
     */
    private val _feeConfig = MutableStateFlow(
        PlatformFeeConfig()
    )
    val feeConfig: StateFlow<PlatformFeeConfig> = _feeConfig.asStateFlow()


    /**
     * Holds the title, description and image limits and the delivery fallback flag; default values
     * apply until loadFeeConfig reads the identity's status.
     */
    private val _contentConfig = MutableStateFlow(ContentConfig())



    companion object {
        // The suggestCategory logs write this same text as a literal rather than using TAG.
        private const val TAG = "ProductUploadViewModel"
    }

    /**
     * Each call launches its own coroutine on viewModelScope, so the constructor returns at once.
     * The coroutines then run concurrently and share the flows above.
     */
    init {
        loadInitialData()
        fetchAvailableDeliveryProviders()
        observeStateForAutoSave()
        observeIdentityChanges()
        loadFeeConfig()
    }

    /**
     * Requests providers for the two keys; on failure the list stays empty and the error is only
     * logged.
     */
    private fun fetchAvailableDeliveryProviders() {
        viewModelScope.launch {
            (deliveryRepository as DeliveryRepository).getAvailableProviders(listOf("zalrotor_delivery", "seller_delivery"))
                .onSuccess { availableDeliveryProviders.value = it }
                .onFailure { Log.e(TAG, "Failed to fetch delivery providers", it) }
        }
    }

    private fun retryFetchCategoryAttributes(categoryId: Long) {
        viewModelScope.launch {
            val universeKey = selectedCategory.value?.category?.universeKey
            Log.d(TAG, "Retrying attributes of category $categoryId in $universeKey")
            repository.getCategoryAttributes(categoryId)
        }
    }

    /**
     * Reads each field's current value, so the result is a snapshot; autosave calls this after the
     * debounce instead of using the combined values. Images are kept as URI strings, and the
     * specialization and workspace ids are passed by position.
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
        // The character limits come from the content config at call time. submitProduct validates
        // this snapshot and passes it to the submit use case.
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
            sellerDeliveryFee = sellerDeliveryFee.value,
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
     * Workspace and category are read before the launch, so later changes do not alter this
     * request. A blank universe does nothing, and the default argument is read at call time.
     */
    fun fetchUsageStats(forUniverse: String = universeKey.value) {
        val workspaceId = _activeWorkspaceId.value
        val categoryId = selectedCategory.value?.category?.id
        if (forUniverse.isBlank()) return
        viewModelScope.launch {
            loadUsageStats(universe = forUniverse, accountId = workspaceId, categoryId = categoryId)
        }
    }

    fun handleAddImages(uris: List<Uri>) {
        val currentList = selectedImages.value
        // The configured image limit is never taken below one.
        val clampedImageLimit = _contentConfig.value.maxListingImages.coerceAtLeast(1)
        val availableSlots = (clampedImageLimit - currentList.size).coerceAtLeast(0)

        // Example: with a limit of 5, three images held and four URIs picked, availableSlots is 2.
        // The first two URIs are added, numbered 3 and 4, and neither is the profile image because
        // the list was not empty; the other two URIs are dropped.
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
     * An index outside the list leaves it unchanged. Only isProfile changes on the remaining
     * images; their other fields stay as they were built.
     */
    fun handleRemoveImage(indexToRemove: Int) {
        selectedImages.update { images ->
            if (indexToRemove in images.indices) {
                val currentList = images.toMutableList()
                currentList.removeAt(indexToRemove)

                // Ensure new profile image if profile was removed
                if (currentList.isNotEmpty() && currentList.none { it.isProfile }) {
                    // Example: removing index 0 from [A (profile), B, C] gives [B, C], and B
                    // becomes the profile image.
                    currentList[0] = currentList[0].copy(isProfile = true)
                }
                currentList
            } else {
                images
            }
        }
    }
    /**
     * Example: index 2 on a list of three flags only the third image as profile; an invalid index
     * changes nothing.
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
     * Without a user context, or while uploadState holds a LoadingState, the call does nothing.
     * Only the submit use case's emissions put a LoadingState there. The context is not passed on.
     */
    fun handleSubmit(userContext: UserContext?) {
        if (userContext != null && _uploadState.value !is LoadingState) {

            viewModelScope.launch {
                submitProduct()
            }
        }
    }
    /**
     * Member extension, callable only inside this class. Default values count as untouched:
     * quantity "1", the pickup-only delivery map, both payment flags true and minimum order "1".
     * Universe, specialization and workspace are not checked, so a draft holding only those is
     * neither saved nor restored.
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

        // Example: {pickup_point: true, seller_delivery: false} has a true value and differs from
        // the default map, so it counts as content. {pickup_point: false} has no true value, so it
        // does not.
        val hasDeliveryMethods = deliveryMethods.any { it.value } &&
                deliveryMethods != mapOf("pickup_point" to true)
        val hasFee = sellerDeliveryFee.isNotBlank()
        val hasCoverage = !sellerDeliveryAcceptsCod || !sellerDeliveryAcceptsUpfront
        val hasShopToShop = isShopToShop || wholesalePrice.isNotBlank() || minimumOrderQuantity != "1"


        // Only return true if user has put in meaningful data
        return hasText || hasLocation || hasCategory || hasProductType ||
                hasCustomNames || hasAttributes || hasImages ||
                hasDeliveryMethods || hasFee || hasCoverage ||
                hasShopToShop
    }

    /**
     * Both fields must differ from "personal", ignoring case. For example, accountType "shop" with
     * userRole "personal" is not a business workspace.
     */
    fun WorkspaceStatus.isBusinessWorkspace(): Boolean =
        !accountType.equals("personal", ignoreCase = true) &&
                !userRole.equals("personal", ignoreCase = true)

    /**
     * Content limits are taken from the cached identity first, so they apply before the network
     * calls. Then the fee config is fetched, the status refreshed and the limits read again. A
     * null identity or status keeps the current config. Any other exception is logged and ends the
     * sequence, so a failed fee fetch also skips the refresh. CancellationException is rethrown so
     * that scope cancellation still stops the coroutine.
     */
    private fun loadFeeConfig() {
        viewModelScope.launch {
            try {
                _contentConfig.value = userRepository.identityFlow.first()?.status?.contentConfig ?: _contentConfig.value

                val feeConfig = userRepository.getPlatformFeeConfig()
                _feeConfig.value = feeConfig

                userRepository.refreshStatus()
                _contentConfig.value = userRepository.identityFlow.first()?.status?.contentConfig ?: _contentConfig.value
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "Failed to load fee config", e)
            }
        }
    }

    private fun loadInitialData() {
        // fetchInitialData keeps collecting, so this coroutine lives as long as the scope.
        viewModelScope.launch { fetchInitialData() }
    }

    /**
     * Each emission of memberships and active account id is resolved to an account, a universe and
     * an identity name. When any of these differs, the map stage applies side effects in order.
     * The collector then stores the account and loads its delivery areas. If the combined flow
     * ever completes, the loop subscribes again.
     */
    private fun observeIdentityChanges() {
        viewModelScope.launch {
            while (true) {
                combine(
                    userRepository.identityFlow.map { it?.status?.workspaces ?: emptyList() },
                    userRepository.activeAccountId
                ) { memberships, activeAccountId ->

                    // The upload context is always derived from resolveListingWorkspace.
                    val bestBusiness = resolveListingWorkspace(memberships, activeAccountId)

                    // Gives bestBusiness's workspaceId, or null when no workspace resolved.
                    val resolvedAccountId = (bestBusiness ?: resolveListingWorkspace(memberships, activeAccountId))?.workspaceId

                    val newUniverse = when {
                        // Any resolved workspace, personal ones included, sets the universe to its
                        // uppercased type, e.g. "shop" -> "SHOP".
                        bestBusiness != null -> bestBusiness.accountType
                            .uppercase()
                        // With no workspace, an initialized form keeps its universe and a fresh
                        // one starts at "PRIVATE".
                        isContextInitialized.value -> universeKey.value
                        else -> "PRIVATE"
                    }

                    // Name the publishing context from the resolved workspace identity.
                    val newIdentity = when {
                        bestBusiness != null -> {
                            // A blank business name falls back to "Personal Profile".
                            bestBusiness.businessName.takeIf { it.isNotBlank() }
                                ?: "Personal Profile"
                        }
                        // Memberships that resolve to no workspace still read as the personal
                        // profile. An empty list, as before the identity loads, shows the loading
                        // text.
                        memberships.isNotEmpty() -> "Personal Profile"
                        else -> "Loading profile..."
                    }

                    Triple(resolvedAccountId, newUniverse, newIdentity)
                }.map { (resolvedAccountId, newUniverse, newIdentity) ->
                    val existingAccountId = _activeWorkspaceId.value
                    // Any difference, or a form not yet initialized, runs the block. Repeated
                    // equal emissions skip it, so the draft restore and first-time loads run once
                    // per real change.
                    val identityChanged =
                        (_selectedIdentityName.value != newIdentity) ||
                                (_activeWorkspaceId.value != resolvedAccountId) ||
                                (!isContextInitialized.value) ||
                                (universeKey.value != newUniverse)


                    if (identityChanged) {
                        // The check is on the name, ignoring case: "Corner Store" gives true and
                        // "Personal Profile" gives false.
                        val isShopToShop = newIdentity.contains("Shop", ignoreCase = true) ||
                                newIdentity.contains("Store", ignoreCase = true)
                        applyUploadContext(newIdentity, resolvedAccountId, newUniverse, isShopToShop)

                        // A saved draft is restored only when no account resolved, and only if the
                        // draft has no seller account or was saved under "PRIVATE".
                        // restoreDraftIfMatches reads the store again and applies its own universe
                        // rules.
                        if (resolvedAccountId == null) {
                            val savedDraft = zalrotorDataStore.productDraftFlow.first()
                            val shouldPrivateRestore =
                                savedDraft?.sellerAccountId.isNullOrBlank() || savedDraft?.universeKey == "PRIVATE"
                            if (savedDraft != null && savedDraft.hasMeaningfulContent() && shouldPrivateRestore) {
                                restoreDraftIfMatches(newUniverse)
                            }
                        }

                        // Brands and specializations load once, one after the other. fetchBrands
                        // suspends until a non-loading brand result arrives, so the flag turns
                        // true only after both finish. Delivery capability is read only on this
                        // pass and only when an account resolved.
                        if (!isContextInitialized.value) {
                            fetchBrands()
                            fetchSpecializations()
                            _isContextInitialized.value = true
                            if (resolvedAccountId != null) refreshDeliveryCapability(resolvedAccountId)
                        }
                        // The comparison is with the account held before applyUploadContext ran.
                        if (resolvedAccountId != existingAccountId) fetchUsageStats(newUniverse)

                        // Blank, "public" and "PRIVATE" universes count as selling-allowed without
                        // a check; any other universe goes to isUserSellerForUniverse.
                        val appearsPublic = newUniverse.isBlank() || newUniverse.equals("public", ignoreCase = true) ||
                                newUniverse.equals("PRIVATE", ignoreCase = true)
                        val verifiedForUniverse = isUserSellerForUniverse(newUniverse)
                        _isActiveSeller.value =
                            appearsPublic || verifiedForUniverse
                    }
                    Triple(resolvedAccountId, newUniverse, newIdentity)
                }.collect { (accountId, universe, _) ->
                    _activeWorkspaceId.value = accountId
                    if (accountId != null) fetchDeliveryAreas(accountId) else _deliveryAreas.value = emptyList()
                }
            }
        }
    }

    private fun observeStateForAutoSave() {
        // collectAutoSave does not return on its own; it stops when the scope is cancelled.
        viewModelScope.launch(dispatchers.main) { collectAutoSave() }
    }

    /**
     * Preference order: the active workspace if it is a business, then the first owned business,
     * then the active workspace as it is, then the first personal one. Example: when the active id
     * names personal workspace P and the list also holds owned shop S, S wins over P. Returns null
     * only when none of these match.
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
     * Restores at one of three levels; drafts without meaningful content are ignored. A draft with
     * no title, category or images restores only location and delivery methods. A draft from
     * another universe (compared case-sensitively) restores title and description. A same-universe
     * draft restores every field, the category chain, brand, model and attributes.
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

        // Cut to the configured limit, never below one character.
        title.value = draft.title.take(_contentConfig.value.maxTitleChars.coerceAtLeast(1))

        if (!isSameUniverse) {
            description.value = draft.description.take(_contentConfig.value.maxDescriptionChars.coerceAtLeast(1))
            return
        }

        price.value = draft.price
        description.value = draft.description.take(_contentConfig.value.maxDescriptionChars.coerceAtLeast(1))
        condition.value = draft.condition
        availableQuantity.value = draft.availableQuantity
        // Both quantities come from the draft's availableQuantity, which buildDraft filled from
        // stockQuantity.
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
        // Only URI strings are stored, so the first image becomes the profile image whichever
        // image was the profile before saving.
        selectedImages.value = draft.imageUriStrings.mapIndexed { index, s ->
            ProductImageUpload(Uri.parse(s), index == 0, index, null)
        }

        // Categories are used only if they are already loaded. While they are still Loading, no
        // category is restored, and the lower levels are skipped with it.
        val allCategories = (_rawCategories.value as? UiResult.Success)?.data
        val category = allCategories
            ?.firstOrNull { it.category.id == draft.categoryId }
        if (category != null) {
            updateProductSelectionUseCase.selectCategory(this, category)

            // Subcategory and product type are set directly after the category use case, not
            // through their events, so brand, model and attributes are not cleared here.
            val subcategory = category.subcategories
                .firstOrNull { it.subcategory.id == draft.subcategoryId }
            if (subcategory != null) {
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
        // Without a matching brand, the brand and model selections are cleared, but the draft's
        // attribute values are still merged in.
        if (restoredBrand == null) {
            selectedBrand.value = null;
            selectedModel.value = null
            // Merging with + lets the draft's values replace current ones that have the same key.
            attributeValues.value = attributeValues.value + draft.attributeValues
            return
        }

        updateProductSelectionUseCase.selectBrand(this, restoredBrand)
        selectedBrand.value = restoredBrand

        // Waits for the first non-loading models result for the brand. If the model is not found,
        // selectedModel stays null and the model use case is skipped.
        val rawModels = repository.getModelsByBrandFlow(restoredBrand.id)
            .first { it !is UiResult.Loading }
        val models = (rawModels as? UiResult.Success)?.data
        val restoredModel = models?.firstOrNull { it.id == draft.modelId }
        selectedModel.value = restoredModel
        if (restoredModel != null) updateProductSelectionUseCase.selectModel(this, restoredModel)

        // Attributes are merged last, after the selection use cases have run.
        attributeValues.value = attributeValues.value + draft.attributeValues
    }

    /**
     * Returns null when there is no draft or when its universe key is blank.
     */
    suspend fun getSavedDraftUniverse(): String? {
        val draft = zalrotorDataStore.productDraftFlow.first()
        return if (draft?.universeKey?.isNotBlank() == true) draft.universeKey else null
    }

    /**
     * The loading flag returns to false after success or failure, and a failure also clears the
     * previous stats.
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
        // Uses the same flow as fetchInitialData, which keeps writing to this field as well.
        brandsUiResult.value = UiResult.Loading
        // This suspends until a non-loading emission arrives.
        brandsUiResult.value = repository.getBrandsFlow().first { it !is UiResult.Loading }
    }

    private suspend fun fetchSpecializations() {
        availableSpecializations.value = UiResult.Loading
        // Uses the universe current at call time; a failure becomes an Error with a fixed message.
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
        // All 27 inputs are StateFlows, so combine emits once at start and again on each change,
        // and the debounce waits until 1500 ms pass with no change. Example: edits at 0 ms and
        // 1000 ms produce one save attempt near 2500 ms. collectLatest cancels a save still
        // running when a newer value arrives. stockQuantity is watched; availableQuantity is not.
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
        // When the draft has no meaningful content, nothing is written, and any stored draft stays
        // as it was.
        if (draft.hasMeaningfulContent()) {
            zalrotorDataStore.saveDraft(draft)
        }
    }

    /**
     * Only the brands part of the initial data is taken here; categories come from _rawCategories.
     */
    private suspend fun fetchInitialData() {
        // The collect does not return while the brands flow is active, so every emission, Loading
        // included, replaces brandsUiResult.
        repository.getBrandsFlow().collect { brandsUiResult.value = it }
    }

    /**
     * Stores the publishing context chosen by the identity observer or the context sheet.
     */
    private fun applyUploadContext(identityName: String, accountId: String?, universe: String, shopToShop: Boolean) {
        // Plain writes with no reloads. A later identity emission that differs from these values
        // can overwrite them.
        _selectedIdentityName.value = identityName
        _activeWorkspaceId.value = accountId
        universeKey.value = universe
        isShopToShop.value = shopToShop
    }

    /**
     * A business workspace decides by its own flag; otherwise the status' content config does.
     * Delivery areas are loaded for the workspace that can deliver.
     */
    private suspend fun refreshDeliveryCapability(accountId: String) {
        // If there is no identity or status, the delivery flag and the areas stay unchanged.
        val status = userRepository.identityFlow.first()?.status ?: return
        val workspace = status.workspaces.firstOrNull { it.workspaceId == accountId }
        _canOfferDelivery.value =
            if (workspace != null && workspace.isBusinessWorkspace()) workspace.canOfferDelivery
            else status.contentConfig.canOfferDelivery
        fetchDeliveryAreas(accountId)
    }

    /**
     * Technician and mechanic universes need that role; any other universe needs the seller flag
     * or a workspace of that type.
     */
    private suspend fun isUserSellerForUniverse(universe: String): Boolean {
        // Example: "SHOP" lowercases to "shop" and takes the else branch, which is true if the
        // user is a seller or has a workspace whose accountType is "shop", ignoring case.
        val status = userRepository.identityFlow.first()?.status ?: return false
        return when (universe.lowercase()) {
            "technician" -> status.isTechnician
            "mechanic" -> status.isMechanic
            else -> status.isSeller || status.workspaces.any { it.accountType.equals(universe, ignoreCase = true) }
        }
    }

    /**
     * A failure keeps the previous areas; the loading flag is cleared in both cases.
     */
    private suspend fun fetchDeliveryAreas(sellerAccountId: String) {
        _isLoadingAreas.value = true
        (deliveryRepository as DeliveryRepository).getMyDeliveryAreas(sellerAccountId)
            .onSuccess { _deliveryAreas.value = it }
            .onFailure { Log.e(TAG, "Failed to load delivery areas", it) }
        _isLoadingAreas.value = false
    }

    /**
     * The saved areas replace the shown ones only when the save succeeds.
     */
    private suspend fun saveAreas(sellerAccountId: String, areas: List<SellerDeliveryArea>) {
        // The error is cleared at the start; a failure's message falls back to fixed text when the
        // exception has none.
        _isSavingAreas.value = true
        _areasSaveError.value = null
        (deliveryRepository as DeliveryRepository).saveMyDeliveryAreas(sellerAccountId, areas)
            .onSuccess { _deliveryAreas.value = areas }
            .onFailure { _areasSaveError.value = it.message ?: "Could not save delivery coverage." }
        _isSavingAreas.value = false
    }

    /**
     * Each event runs in its own coroutine. Many branches remove the edited field's key from the
     * validation errors, so its message disappears while other errors remain.
     */
    private suspend fun handleEvent(action: AppAction) {
        when (action) {
            is SelectCondition -> {
                condition.value = action.condition
                _validationErrors.update { it - "condition" }
            }
            is UpdateLocationEvent -> {
                userArea.value = action.area
                userCounty.value = action.userCounty
                _validationErrors.update { it - "location_area" }
            }
            is InitializeForUniverse -> {
                // If the universe is unchanged and a title or category is already present, the
                // form is kept and only marked initialized, for example when the screen is shown
                // again. Otherwise the form is reset, the universe set, specializations chosen, a
                // matching draft restored and stats loaded, with the flag false until all of that
                // is done.
                val newKey = action.universeKey
                val currentKey = universeKey.value
                if (currentKey == newKey && (title.value.length > 0 || selectedCategory.value != null)) {
                    _isContextInitialized.value = true
                    return
                }
                _isContextInitialized.value = false
                resetUiStates()
                ResetProductFormUseCase.resetForm(this, false)
                universeKey.value = newKey
                // Only technician and mechanic use specializations. The route's default key wins
                // over the saved preference for that universe. With no match the first
                // specialization is chosen, and an empty list selects null; a failed fetch counts
                // as empty.
                if (newKey != "technician" && newKey != "mechanic") {
                    availableSpecializations.value = UiResult.Success(emptyList<Specialization>())
                    UpdateProductSelectionUseCase.selectSpecialization(this, null)
                } else {
                    val preferences = zalrotorDataStore.accountPreferencesFlow.first()
                    val specializationKey = action.defaultSpecializationKey ?: preferences?.selectedSpecializations?.get(newKey)
                    val specializations = repository.getSpecializationsForUniverse(newKey).getOrDefault(emptyList())
                    availableSpecializations.value = UiResult.Success(specializations)
                    val match = specializations.firstOrNull { it.key == specializationKey }
                    UpdateProductSelectionUseCase.selectSpecialization(this, match ?: specializations.firstOrNull())
                }
                restoreDraftIfMatches(newKey)
                fetchUsageStats(newKey)
                _isContextInitialized.value = true
            }
            is SelectSpecialization -> {
                UpdateProductSelectionUseCase.selectSpecialization(this, action.specialization)
                fetchUsageStats()
            }
            is ModelSelectedEvent -> {
                updateProductSelectionUseCase.selectModel(this, action.model)
                _validationErrors.update { it - "model" }
            }
            is BrandSelectedEvent -> {
                // Choosing the same brand id changes nothing but still clears the brand and model
                // errors. A different brand, or null, drops the model and the custom model name.
                val currentId = selectedBrand.value?.id
                val newBrand = action.brand
                if (currentId != newBrand?.id) {
                    selectedBrand.value = newBrand
                    selectedModel.value = null
                    customModelName.value = ""
                    updateProductSelectionUseCase.selectBrand(this, newBrand)
                }
                _validationErrors.update { it - "brand" - "model" }
            }
            is SelectProductTypeEvent -> {
                // A different product type clears brand, model and attributes; the custom names
                // are kept.
                _aiSuggestedProductTypeId.value = null
                val currentId = selectedProductType.value?.id
                val newProductType = action.productType
                if (currentId != newProductType.id) {
                    selectedProductType.value = newProductType
                    selectedBrand.value = null
                    selectedModel.value = null
                    attributeValues.value = emptyMap()
                }
                _validationErrors.update { it - "productType" }
            }
            is SelectSubcategoryEvent -> {
                // Picking any subcategory, even the current one, drops the subcategory and product
                // type suggestion marks.
                _aiSuggestedSubcategoryId.value = null
                _aiSuggestedProductTypeId.value = null
                val currentId = selectedSubcategory.value?.subcategory?.id
                val newSubcategory = action.subcategory
                // A change clears every level below it and the attributes.
                if (currentId != newSubcategory.subcategory.id) {
                    selectedSubcategory.value = newSubcategory
                    selectedProductType.value = null
                    selectedBrand.value = null
                    selectedModel.value = null
                    attributeValues.value = emptyMap()
                }
            }
            is SelectCategoryEvent -> {
                _aiSuggestedCategoryId.value = null
                _aiSuggestedSubcategoryId.value = null
                _aiSuggestedProductTypeId.value = null
                // Another category clears every level below it and the field values, as a subcategory change does.
                if (selectedCategory.value?.category?.id != action.category.category.id) {
                    selectedSubcategory.value = null
                    selectedProductType.value = null
                    selectedBrand.value = null
                    selectedModel.value = null
                    attributeValues.value = emptyMap()
                }
                // The use case runs even for the current category, and stats reload with the new
                // category.
                updateProductSelectionUseCase.selectCategory(this, action.category)
                _validationErrors.update { it - "category" }
                fetchUsageStats()
            }
            is ListingRetryEvent -> suggestCategory()
            is UpdateAttributeValue -> {
                // Values longer than 500 characters are cut.
                val sanitized = action.value.take(500)
                // The first entry uses an immutable single-entry map. Later edits copy into a
                // LinkedHashMap, which keeps insertion order and gives update a new instance.
                attributeValues.update { if (it.isEmpty()) Collections.singletonMap(action.attributeId, sanitized) else LinkedHashMap(it).apply { put(action.attributeId, sanitized) } }
                _validationErrors.update { it - ("attribute_" + action.attributeId) }
            }
            is UpdateDeliveryMethod -> {
                // Deselected methods stay in the map with the value false.
                selectedDeliveryMethods.update { if (it.isEmpty()) Collections.singletonMap(action.key, action.isSelected) else LinkedHashMap(it).apply { put(action.key, action.isSelected) } }
                _validationErrors.update { it - "delivery_method" }
            }
            is SetProfileImageEvent -> handleSetProfileImage(action.index)
            is AddImages -> {
                // Entries that are not Uri are dropped before the slot limit applies.
                handleAddImages(action.uris.filterIsInstance<Uri>())
                _validationErrors.update { it - "images" }
            }
            is RemoveImageEvent -> handleRemoveImage(action.index)
            is FieldInteractedEvent -> {
                interactedFields.update { it + action.fieldName }
            }
            is ResetForm -> ResetProductFormUseCase.resetForm(this, true)
            is UpdateDescription -> {
                // Cut to the description limit; a limit below 1 is treated as 1.
                val sanitized = action.description.take(if (_contentConfig.value.maxDescriptionChars >= 1) _contentConfig.value.maxDescriptionChars else 1)
                description.value = sanitized
                _validationErrors.update { it - "description" }
            }
            is UpdatePrice -> {
                // The input is cut to 10 characters, then must be digits with at most one dot and
                // two decimals. Example: "12.5" and ".5" are stored, while "12.345" and "1,50" are
                // rejected and the previous price stays. An empty string clears the price.
                val sanitized = action.price.take(10)
                if (sanitized.isEmpty() || Pattern.compile("^\\d*\\.?\\d{0,2}$").matcher(sanitized).matches()) {
                    price.value = sanitized
                    _validationErrors.update { it - "price" }
                }
            }
            is UpdateStock -> {
                // Non-digits are stripped and at most 4 digits kept, so "12a34" becomes "1234". A
                // blank stock leaves availableQuantity at "1".
                val sanitized = action.quantity.filter { it.isDigit() }.take(4)
                stockQuantity.value = sanitized
                availableQuantity.value = if (sanitized.isBlank()) "1" else sanitized
                stockError.value = null
            }
            is UpdateTitle -> {
                // Cut to the title limit, never below one character.
                val sanitized = action.title.take(if (_contentConfig.value.maxTitleChars >= 1) _contentConfig.value.maxTitleChars else 1)
                title.value = sanitized
                _validationErrors.update { it - "title" }
            }
            is ListingFormEvent -> firstErrorFieldId.value = null
            is UpdateWholesalePrice -> {
                // Same rule as for price; there is no wholesale validation error to clear.
                val sanitized = action.price.take(10)
                if (sanitized.isEmpty() || Pattern.compile("^\\d*\\.?\\d{0,2}$").matcher(sanitized).matches()) {
                    wholesalePrice.value = sanitized
                }
            }
            is UpdateMinimumOrderQuantity -> {
                val quantity = action.quantity
                // Unlike stock, any non-digit rejects the whole input. The 4-digit cut happens
                // after the check, so "12345" is stored as "1234".
                if (quantity.isEmpty() || Pattern.compile("^\\d*$").matcher(quantity).matches()) {
                    minimumOrderQuantity.value = quantity.take(4)
                }
            }
            is UpdateSellerDeliveryFee -> {
                // Non-digits are stripped and at most 6 digits kept, so "1,500" becomes "1500".
                val sanitized = action.fee.filter { it.isDigit() }.take(6)
                if (sanitized.isEmpty() || Pattern.compile("^\\d*$").matcher(sanitized).matches()) {
                    sellerDeliveryFee.value = sanitized
                }
            }
            is SetSellerDeliveryAcceptsCod -> {
                sellerDeliveryAcceptsCod.value = action.accepts
            }
            is SetSellerDeliveryAcceptsUpfront -> {
                sellerDeliveryAcceptsUpfront.value = action.accepts
            }
            is UpdateCustomBrand -> {
                // Cut to 50 characters.
                customBrandName.value = action.brandName.take(50)
                _validationErrors.update { it - "brand" }
            }
            is UpdateCustomModel -> {
                customModelName.value = action.modelName.take(50)
                _validationErrors.update { it - "model" }
            }
        }
    }

    /**
     * Asks for a category, subcategory and product type from the current title and applies as
     * many levels as the loaded categories hold.
     */
    private suspend fun suggestCategory() {
        // A blank title does nothing and sets no flag. Otherwise a successful result applies as
        // many levels as match the loaded categories, and a null suggestion or an unknown category
        // sets an error message. A failed Result sets its own message. The loading flag is cleared
        // after any of these outcomes.
        val title = title.value.trim()
        if (!title.isBlank()) {
            _isSuggestingCategory.value = true
            _categorySuggestionError.value = null
            val universe = universeKey.value
            val specializationId = selectedSpecialization.value?.id
            // This call needs repository to be a ProductRepositoryImpl.
            val result = (repository as ProductRepositoryImpl).suggestCategory(title, universe, specializationId)
            if (result.isSuccess) {
                val suggestion = result.getOrNull()
                if (suggestion != null) {
                    Log.d(
                        "ProductUploadViewModel",
                        "AI_AUTOFILL: Suggestion received \u2014 category='${suggestion.categoryName}'(id=${suggestion.categoryId}), subcategory='${suggestion.subcategoryName}'(id=${suggestion.subcategoryId}), productType='${suggestion.productTypeName}'(id=${suggestion.productTypeId})"
                    )
                    if (suggestion.subcategoryId == null) {
                        Log.w(
                            "ProductUploadViewModel",
                            "AI_AUTOFILL: subcategoryId is NULL \u2014 subcategories under '" + suggestion.categoryName + "' are likely missing embeddings. Re-run vectorize-taxonomy Edge Function to fix."
                        )
                    }
                    if (suggestion.productTypeId == null) {
                        Log.w(
                            "ProductUploadViewModel",
                            "AI_AUTOFILL: productTypeId is NULL \u2014 product types under subcategory '" + suggestion.subcategoryName + "' are likely missing embeddings."
                        )
                    }
                    // Uses the categories already loaded. If they are still loading, the list is
                    // empty and the suggestion reports the category as unavailable.
                    val categories = ((_rawCategories.value as? UiResult.Success<*>)?.data as List<CategoryWithSubcategories>?) ?: emptyList()
                    val category = categories.firstOrNull { it.category.id == suggestion.categoryId }
                    if (category == null) {
                        Log.e(
                            "ProductUploadViewModel",
                            "AI_AUTOFILL: category id=" + suggestion.categoryId + " not found in in-memory cache. Cache has " + categories.size + " entries: " + categories.map { it.category.id }
                        )
                        _categorySuggestionError.value = "Category not available in current market."
                    } else {
                        // The category is applied and marked even when the lower levels cannot be
                        // matched.
                        updateProductSelectionUseCase.selectCategory(this, category)
                        _aiSuggestedCategoryId.value = category.category.id
                        Log.d(
                            "ProductUploadViewModel",
                            "AI_AUTOFILL: Category '" + category.category.name + "' applied. catObj has " + category.subcategories.size + " subcategories in local cache."
                        )
                        val subcategoryId = suggestion.subcategoryId
                        val subcategory = if (subcategoryId != null) {
                            val found = category.subcategories.firstOrNull { it.subcategory.id == subcategoryId }
                            if (found == null) {
                                Log.w(
                                    "ProductUploadViewModel",
                                    "AI_AUTOFILL: subcategory id=" + subcategoryId + " returned by RPC but NOT found in local cache for category '" + category.category.name + "'. Available ids in cache: " + category.subcategories.map { it.subcategory.id } + ". This means Room cache and DB are out of sync \u2014 try clearing app data or forcing a category refresh."
                                )
                            }
                            found
                        } else {
                            null
                        }
                        // Set directly rather than through SelectSubcategoryEvent, so the brand,
                        // model and attribute reset that the event performs does not run here.
                        if (subcategory != null) {
                            selectedSubcategory.value = subcategory
                            _aiSuggestedSubcategoryId.value = subcategory.subcategory.id
                            Log.d(
                                "ProductUploadViewModel",
                                "AI_AUTOFILL: Subcategory '" + subcategory.subcategory.name + "' applied. Has " + subcategory.productTypes.size + " product types in cache."
                            )
                            val productTypeId = suggestion.productTypeId
                            val productType = if (productTypeId != null) {
                                val found = subcategory.productTypes.firstOrNull { it.id == productTypeId }
                                if (found == null) {
                                    Log.w(
                                        "ProductUploadViewModel",
                                        "AI_AUTOFILL: productType id=" + productTypeId + " returned by RPC but NOT found in local cache for subcategory '" + subcategory.subcategory.name + "'. Available ids: " + subcategory.productTypes.map { it.id }
                                    )
                                }
                                found
                            } else {
                                null
                            }
                            if (productType != null) {
                                selectedProductType.value = productType
                                _aiSuggestedProductTypeId.value = productType.id
                                Log.d(
                                    "ProductUploadViewModel",
                                    "AI_AUTOFILL: ProductType '" + productType.name + "' applied. Full suggestion resolved successfully \u2705"
                                )
                            } else {
                                Log.w(
                                    "ProductUploadViewModel",
                                    "AI_AUTOFILL: ProductType could not be applied \u2014 productTypeId=" + suggestion.productTypeId
                                )
                            }
                        } else {
                            Log.w(
                                "ProductUploadViewModel",
                                "AI_AUTOFILL: Subcategory could not be applied \u2014 subcategoryId=" + suggestion.subcategoryId
                            )
                        }
                    }
                } else {
                    Log.w(
                        "ProductUploadViewModel",
                        "AI_AUTOFILL: RPC returned null \u2014 no matching category found. title='" + title + "' universe='" + universeKey.value + "'"
                    )
                    _categorySuggestionError.value = "No matching category found. Try a more specific title."
                }
            }
            // Checked separately from the success branch; a failed Result has no value, so only
            // this message is set.
            val error = result.exceptionOrNull()
            if (error != null) {
                Log.e("ProductUploadViewModel", "AI_AUTOFILL: suggestCategory call failed", error)
                _categorySuggestionError.value = "AI suggestion failed. Please select manually."
            }
            _isSuggestingCategory.value = false
        }
    }

    /**
     * Quota, seller-delivery and stock checks, then the required fields in screen order; a missing
     * required field sets its error and focus and stops here. Otherwise the use case posts the
     * listing.
     */
    private suspend fun submitProduct() {
        // 1. Listing Quota Check
        val stats = _usageStats.value
        // Example: stats of used 5 and limit 5 for "SHOP" block a submit while the form is in
        // "SHOP", but not while it is in "PRIVATE". Without stats there is no quota check.
        val statsUniverseKey = stats?.universeKey
        // Stats without a universe key count for every universe
        val statsAreCurrentForUniverse =
            statsUniverseKey.isNullOrBlank() || statsUniverseKey == universeKey.value
        if (stats != null && statsAreCurrentForUniverse && stats.used >= stats.limit) {
            // The message is reported through UploadStateSuccess, as the delivery check's is, and
            // neither check sets validation errors or isSubmitAttempted.
            _uploadState.value =
                UploadStateSuccess("Listing limit reached. Please upgrade your plan.")
            return
        }

        // 1b. Seller delivery pre-flight: seller-delivery listings must declare
        //     their coverage areas.
        val deliverySelf = selectedDeliveryMethods.value["seller_delivery"] == true
        // Seller delivery counts only when its map value is true; an entry set to false needs no
        // areas.
        if (deliverySelf && _deliveryAreas.value.isEmpty()) {
            _uploadState.value = UploadStateSuccess(
                "Please add your delivery coverage areas before listing with seller delivery."
            )
            return
        }

        // 1c. Active-seller pre-flight: stock quantity is required.
        stockError.value = null
        // Only active sellers need a stock: "", "0" and "abc" are rejected, and "3" passes. The
        // return leaves the validation errors and isSubmitAttempted as they were.
        if (_isActiveSeller.value) {
            val parsed = stockQuantity.value.toIntOrNull()
            if (stockQuantity.value.isBlank() || parsed == null || parsed < 1) {
                stockError.value = "Enter a stock quantity of at least 1."
                return
            }
        }

        // 2. Configurable character caps (title + description).
        val contentConfig = _contentConfig.value
        // A length failure replaces every other error with this one and focuses that field; the
        // title is checked before the description.
        val maxTitle = contentConfig.maxTitleChars.coerceAtLeast(1)
        val maxDesc = contentConfig.maxDescriptionChars.coerceAtLeast(1)
        if (title.value.length > maxTitle) {
            _validationErrors.value =
                mapOf("title" to "Title must be $maxTitle characters or less.")
            firstErrorFieldId.value = "title"
            isSubmitAttempted.value = true
            return
        }
        if (description.value.length > maxDesc) {
            _validationErrors.value =
                mapOf("description" to "Description must be $maxDesc characters or less.")
            firstErrorFieldId.value = "description"
            isSubmitAttempted.value = true
            return
        }

        // 3. Validate
        val state = buildStateSnapshot()
        val selectedCategory = selectedCategory.value
        val pt = selectedProductType.value
        val errors = LinkedHashMap<String, String>()
        // Only attributes of the selected product type are checked. With no product type, pt?.id
        // is null, and only attributes whose productTypeId is null remain.
        val filteredAttributes = state.attributes.filter { it.productTypeId == pt?.id }
        // This list fixes both the check order and the focus order. Keys without a case in the
        // when below, such as subcategory or delivery_method, reach the else branch and produce no
        // error here.
        val uiOrder = listOf(
            "images",
            "title",
            "location_area",
            "category",
            "subcategory",
            "productType",
            "price",
            "condition",
            "brand",
            "model",
            "description",
            "delivery_method"
        ) + filteredAttributes.map { attr -> "attribute_${attr.id}" }

        // Example: a price of "", "0" or "0.00" parses to at most 0.0 and fails, and "abc" parses
        // to null, which is treated as 0.0. Condition is required only when the category lists
        // conditions.
        for (key in uiOrder) {
            val error = when (key) {
                "description" -> if (state.description.isBlank()) "Description is required" else null
                "images" -> if (state.selectedImages.isEmpty()) "Add at least one photo" else null
                "condition" ->
                    if (!selectedCategory?.category?.conditions.isNullOrEmpty() && state.condition.isBlank()) {
                        "Select condition"
                    } else null
                "category" -> if (selectedCategory == null) "Select a category" else null
                "brand" ->
                    if (pt != null && pt.isBrandMandatory && state.selectedBrand == null &&
                        state.customBrandName.isBlank()
                    ) {
                        "Select Brand"
                    } else null
                "model" ->
                    if (pt != null && pt.isModelMandatory && state.selectedModel == null &&
                        state.customModelName.isBlank()
                    ) {
                        "Select Model"
                    } else null
                "price" -> if ((state.price.toDoubleOrNull() ?: 0.0) <= 0.0) "Enter a valid price" else null
                "title" -> if (state.title.isBlank()) "Title is required" else null
                else -> if (key.startsWith("attribute_")) {
                    val attributeId = key.removePrefix("attribute_")
                    val attribute = filteredAttributes.firstOrNull { it.id == attributeId }
                    if (attribute != null && attribute.isMandatory &&
                        state.attributeValues[attributeId].isNullOrBlank()
                    ) {
                        "${attribute.name} is required"
                    } else null
                } else null
            }
            // The LinkedHashMap keeps the errors in uiOrder.
            if (error != null) errors[key] = error
        }

        isSubmitAttempted.value = true
        _validationErrors.value = errors

        // Compute first error field in UI order and set focus target
        val firstErrorKey = uiOrder.firstOrNull { errors.containsKey(it) }
        // Example: with images and price both missing, the focus goes to "images".
        firstErrorFieldId.value = firstErrorKey

        // With no errors, the snapshot and the five current selections go to the use case, and
        // each value its flow emits becomes uploadState.
        if (errors.isNotEmpty()) return

        // 4. Orchestrate Upload (delegated to UseCase)
        submitProductUseCase(
            state,
            this.selectedCategory.value,
            selectedSubcategory.value,
            selectedProductType.value,
            selectedBrand.value,
            selectedModel.value
        )
            .collect { result ->
                _uploadState.value = result
                // Only on Success: the form is cleared (location kept) and the saved draft dropped.
                if (result is Success) {
                    ResetProductFormUseCase.resetForm(this, false)
                    zalrotorDataStore.clearDrafts()
                    // resetForm's resetUiStates set Idle: Success is published again so that the screen confirms the post.
                    _uploadState.value = result
                }
            }
    }

    /**
     * The sell route's universe (and default specialization) start the form for that universe.
     */
    fun syncWithSellScreen(screen: com.zalrotor.app.navigation.ZalrotorRoute.SellScreen) {
        // Runs through onEvent, so the initialization happens asynchronously.
        onEvent(InitializeForUniverse(screen.universeKey, screen.defaultSpecializationKey))
    }

    /**
     * Saves at once without waiting for the debounce, using the same meaningful-content check.
     */
    fun persistDraftNow() {
        viewModelScope.launch { saveDraft() }
    }

    fun clearAreasSaveError() {
        _areasSaveError.value = null
    }


    fun loadDeliveryAreas(sellerAccountId: String) {
        viewModelScope.launch { fetchDeliveryAreas(sellerAccountId) }
    }


    /**
     * viewModelScope dispatches immediately on the main thread, so each event runs in call order
     * up to its first suspension. Suspending events, such as InitializeForUniverse or the category
     * suggestion, can overlap with later ones.
     */
    fun onEvent(event: AppAction) {
        viewModelScope.launch { handleEvent(event) }
    }

    /**
     * Clears only the upload state and the validation errors; the focus target and
     * isSubmitAttempted stay as they are.
     */
    fun resetUiStates() {
        _uploadState.value = IdleState
        _validationErrors.value = emptyMap()
    }

    /**
     * Sets Loading, then waits for the next non-loading brand result.
     */
    fun retryLoadBrands() {
        viewModelScope.launch { fetchBrands() }
    }

    /**
     * Without an account, no save runs and an error message is set instead.
     */
    fun saveDeliveryAreas(sellerAccountId: String?, areas: List<SellerDeliveryArea>) {
        if (sellerAccountId == null) {
            _areasSaveError.value = "Select a seller workspace before saving delivery coverage."
        } else viewModelScope.launch { saveAreas(sellerAccountId, areas) }
    }

    /**
     * The parameters come in a different order from applyUploadContext, and no stats or areas
     * reload here.
     */
    fun updateUploadContext(newAccountId: String?, newUniverse: String, newIsShopToShop: Boolean, newIdentityName: String) {
        viewModelScope.launch {
            applyUploadContext(newIdentityName, newAccountId, newUniverse, newIsShopToShop)
        }
    }
}
