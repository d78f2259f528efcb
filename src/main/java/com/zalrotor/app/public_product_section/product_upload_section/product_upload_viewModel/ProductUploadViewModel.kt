package com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel

import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.accounts.ActiveContext
import com.zalrotor.app.accounts.UserContext
import com.zalrotor.app.dataStore.ZalrotorDataStore
import com.zalrotor.app.database.data_classes.Attribute
import com.zalrotor.app.database.data_classes.Brand
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.database.data_classes.Model
import com.zalrotor.app.database.data_classes.NavProductTypeEntity
import com.zalrotor.app.database.data_classes.Offer
import com.zalrotor.app.database.data_classes.SubcategoryWithProductTypes
import com.zalrotor.app.databaseRepositories.Specialization
import com.zalrotor.app.databaseRepositories.product_repository.CoroutineDispatchers
import com.zalrotor.app.databaseRepositories.product_repository.ProductImageUpload
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository
import com.zalrotor.app.order_and_checkout.DeliveryProvider
import com.zalrotor.app.order_and_checkout.DeliveryRepository
import com.zalrotor.app.public_product_section.product_upload_section.useCases.InitializeProductFormUseCase
import com.zalrotor.app.public_product_section.product_upload_section.useCases.ResetProductFormUseCase
import com.zalrotor.app.public_product_section.product_upload_section.useCases.SubmitProductUseCase
import com.zalrotor.app.public_product_section.product_upload_section.useCases.UpdateProductSelectionUseCase
import com.zalrotor.app.public_product_section.product_upload_section.useCases.ValidateProductUseCase
import com.zalrotor.app.user.SellerStatus
import com.zalrotor.app.user.UserRepository
import com.zalrotor.app.utility_and_data.UiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

@HiltViewModel
class ProductUploadViewModel @Inject constructor(
    private val initializeProductFormUseCase: InitializeProductFormUseCase,
    private val updateProductSelectionUseCase: UpdateProductSelectionUseCase,
    private val validateProductUseCase: ValidateProductUseCase,
    private val submitProductUseCase: SubmitProductUseCase,
    private val resetProductFormUseCase: ResetProductFormUseCase,
    private val repository: ProductRepository,
    private val dispatchers: CoroutineDispatchers,
    private val zalrotorDataStore: ZalrotorDataStore,
    private val deliveryRepository: DeliveryRepository,
    private val userRepository: UserRepository,
    private val productRepository: ProductRepository
) : ViewModel() {
    private var isShopOwner: Boolean = false
    private var userId: String? = null // To store the current user's ID
    private val _isContextInitialized = MutableStateFlow(false)
    val isContextInitialized = _isContextInitialized.asStateFlow()

    val title = MutableStateFlow("")
    val price = MutableStateFlow("")
    val description = MutableStateFlow("")
    val condition = MutableStateFlow("") // e.g., "new", "used"

    /**
     * Quantity is held as a String for text input and starts at "1".
     */
    val availableQuantity = MutableStateFlow("1")
    val isNegotiable = MutableStateFlow(false)

    val selectedImages = MutableStateFlow<List<ProductImageUpload>>(emptyList())

    val userArea = MutableStateFlow<String?>(null)
    val userCounty = MutableStateFlow<String?>(null)

    val attributeValues = MutableStateFlow<Map<String, String>>(emptyMap()) // Map of attribute key to selected value

    /**
     * A method's value is false when unticked; keys are not removed.
     */
    val selectedDeliveryMethods = MutableStateFlow<Map<String, Boolean>>(mapOf("pickup_point" to true)) // Selected delivery options
    val sellerDeliveryFee = MutableStateFlow<String>("")
    // ---- Offer-related state fields ----

    val isOffer = MutableStateFlow(false)
    val selectedOffer = MutableStateFlow<Offer?>(null)

    // Optional: Shop-to-shop trading
    val isShopToShop = MutableStateFlow(false)
    val wholesalePrice = MutableStateFlow<String>("") // Represent Double as String for simple input, convert later
    val minimumOrderQuantity = MutableStateFlow<String>("1") // Represent Int as String

    val universeKey = MutableStateFlow("public")
    val selectedSpecialization = MutableStateFlow<Specialization?>(null)

    // Category Hierarchy State
    val selectedCategory = MutableStateFlow<CategoryWithSubcategories?>(null)
    val selectedSubcategory = MutableStateFlow<SubcategoryWithProductTypes?>(null)
    val selectedProductType = MutableStateFlow<NavProductTypeEntity?>(null)

    // Brand & Model State
    val selectedBrand = MutableStateFlow<Brand?>(null)
    val selectedModel = MutableStateFlow<Model?>(null)

    // --- 2. UI State Holders ---
    private val _uploadState = MutableStateFlow<UploadState>(UploadState.Idle)
    val uploadState = _uploadState.asStateFlow()

    // State for validation results
    private val _validationErrors = MutableStateFlow<Map<String, String>>(emptyMap())
    val validationErrors: StateFlow<Map<String, String>> = _validationErrors.asStateFlow()

    // Store the ID/Key of the first field that contains an error, for UI focus/scroll management
    val firstErrorFieldId = MutableStateFlow<String?>(null)

    // Tracks fields that have been interacted with by the user (for showing errors on blur)
    val interactedFields = MutableStateFlow(emptySet<String>())

    // Flag to manage whether validation should run on every change or only on submit
    val isSubmitAttempted = MutableStateFlow(false)

    private companion object {
        private const val TAG = "ProductUploadViewModel"
    }

    /**
     * These strings are the keys of validationErrors and firstErrorFieldId.
     */
    object ProductFieldNames {
        const val TITLE = "title"
        const val PRICE = "price"
        const val DESCRIPTION = "description"
        const val CONDITION = "condition"
        const val QUANTITY = "quantity"
        const val IMAGES = "images"
        const val LOCATION_AREA = "location_area"
        const val CATEGORY = "category"
        const val SUBCATEGORY = "subcategory"
        const val PRODUCT_TYPE = "productType"
        const val BRAND = "brand"
        const val MODEL = "model"
        const val DELIVERY_METHOD = "delivery_method"
        const val OFFER_SELECTION = "offer_selection"

        // Function for generating dynamic attribute keys
        fun attributeKey(attributeId: String) = "attribute_$attributeId"
    }

    val categorySummariesUiResult =
        MutableStateFlow<UiResult<List<CategoryWithSubcategories>>>(UiResult.Loading)
    val brandsUiResult = MutableStateFlow<UiResult<List<Brand>>>(UiResult.Loading)
    /**
     * Models start as an empty Success because they only load once a brand is chosen. Categories
     * and brands start as Loading.
     */
    val modelsUiResult =
        MutableStateFlow<UiResult<List<Model>>>(UiResult.Success(emptyList()))

    val attributes = MutableStateFlow<List<Attribute>>(emptyList())

    /**
     * This stays null until the first attribute fetch.
     */
    val attributesUiResult = MutableStateFlow<UiResult<List<Attribute>>?>(null)
    val attributeDefaultsUiResult = MutableStateFlow<UiResult<Unit>>(UiResult.Success(Unit))

    val availableSpecializations = MutableStateFlow<UiResult<List<Specialization>>>(UiResult.Success(emptyList()))
    val availableOffers = MutableStateFlow<List<Offer>>(emptyList())
    val availableDeliveryProviders = MutableStateFlow<List<DeliveryProvider>>(emptyList())

    private val _isActiveSeller = MutableStateFlow(false)
    val isActiveSeller = _isActiveSeller.asStateFlow()

    private val _userLimits = MutableStateFlow<JsonObject?>(null)
    val userLimits = _userLimits.asStateFlow()

    val sellerDeliveryAcceptsCod = MutableStateFlow(true)
    val sellerDeliveryAcceptsUpfront = MutableStateFlow(true)
    private val sellerStatus = MutableStateFlow<SellerStatus?>(null)

    init {
        loadInitialData()
        fetchAvailableDeliveryProviders()

        collectUserInfo()
        observeStateForAutoSave()
        restoreDraftIfAvailable()
    }

    private fun loadInitialData() = viewModelScope.launch {
        initializeProductFormUseCase().collect { result ->
            when (result) {
                is UiResult.Success -> {
                    val data = result.data
                    // --- Populate ALL UI States from the consolidated 'data' object ---
                    categorySummariesUiResult.value = UiResult.Success(data.categories)
                    brandsUiResult.value = UiResult.Success(data.brands)

                    // Seller status is fetched here for non-owners, and for owners while userId is
                    // not yet known. collectUserInfo also requests it once userId is known.
                    if (!data.isShopOwner || userId == null) {
                        Log.d(TAG, "Fetching seller status. isShopOwner=${data.isShopOwner}")
                        getSellerAccountAndStatus(data.userId)                    }

                    this@ProductUploadViewModel.userId = data.userId
                }
                is UiResult.Error -> {
                    // Handle the main loading failure for the Composable
                    _uploadState.update {
                        UploadState.Error(
                            message = "Failed to load required data: ${result.message}",
                            isRetryable = true
                        )
                    }
                    // Log the full exception for debugging
                    Log.e(
                        TAG,
                        "Initialization Error: ${result.message}",
                        result.throwable
                    )
                }

                // UploadState.Idle is used while the form data is loading.
                UiResult.Loading -> {
                    // Handle the initial loading state for the Composable
                    _uploadState.update { UploadState.Idle } // Or a specific 'Loading' state if defined in UploadState
                }
            }
        }
    }

    private fun fetchAvailableDeliveryProviders() {
        viewModelScope.launch {
            val providerResult = deliveryRepository.getAvailableProviders(listOf("zalrotor_delivery", "seller_delivery"))
            // On failure the previous provider list is kept.
            if (providerResult.isSuccess) {
                availableDeliveryProviders.value = providerResult.getOrThrow()
            }
            providerResult.onFailure { error -> Log.e(TAG, "Failed to fetch delivery providers", error) }
        }
    }

    private fun collectUserInfo() {
        viewModelScope.launch {
            // collectLatest cancels this block when a new user context arrives. Coroutines started
            // here with viewModelScope.launch belong to the ViewModel scope and keep running.
            zalrotorDataStore.savedUserFlow.collectLatest { userContext ->
                if (userContext != null) {
                    val activePreferences = userContext.preferences

                    // --- Logic to set Area/County from specificDeliveryInfo ---

                    // The goal is to find the primary service area for this upload context.
                    // We prioritize 'Localized' if found, else use the first value found.
                    // We pass an empty list since we are not using country fallback here.
                    val primaryLocation = userContext.getPrimaryServiceLocation(emptyList())

                    val area = primaryLocation?.area
                    val county = primaryLocation?.county

                    Log.d(TAG, "Location Defaults Loaded: Area=$area, County=$county")

                    // Set the StateFlows that drive the UI fields
                    userArea.value = area
                    userCounty.value = county

                    Log.d(TAG,"Set Status: isShopOwner=$isShopOwner, userId=$userId")
                    var demographic= activePreferences.demographic
                    Log.d(TAG, "Raw demographic value: '$demographic'")
                    // --- Specialization Initialization ---
                    _isContextInitialized.value =false
                    if (demographic == "Merchant") {
                        // --- MODE 1: SELLER/MERCHANT ---
                        // Demographic is exactly "Merchant". The seller's activeRole tells us if they are a buyer or seller.
                        if (userContext.status.activeRole == "Seller"|| userContext.status.activeRole == "Mechanic"|| userContext.status.activeRole == "Technician") {
                            val activeWorkspaces = userContext.status.workspaces
                            // Check if their active workspace is a mobile one.
                            val isMobileSeller = activeWorkspaces.any { it.type == ShopType.MOBILE }

                            // Derive the subType for the API call ("Mechanic" or "Technician")
                            val subType = when {
                                isMobileSeller -> "Mechanic"
                                demographic == "Workshop" -> "Mechanic"      // demographic is "Workshop"
                                activePreferences.isUniverseRecommended && activePreferences.defaultUniverseKey == "mechanic" -> "Mechanic" // recommendation is for "Mechanic"
                                else -> "Technician"                         // Fallback to Technician
                            }

                            // Sellers still own shops, so we must first fetch that ownership data from the backend.
                            userId?.let { uid -> getSellerAccountAndStatus(uid) }

                            // Fetch the specializations for the seller's path.
                            viewModelScope.launch {
                                val result = repository.getSpecializationsForSellerPathSelection(subType)
                                if (result.isSuccess) {
                                    availableSpecializations.value = UiResult.Success(result.getOrThrow())
                                }
                                result.onFailure { error -> availableSpecializations.value = UiResult.Error(error, "Failed to load specializations.") }
                            }
                        }else if (userContext.status.activeRole == "Buyer"){
                            // The seller's active role is currently Buyer. Show them the full user path.
                            val defaultKey = if (activePreferences.isUniverseRecommended) activePreferences.defaultUniverseKey else "technician" // Graceful fallback

                            userId?.let { uid -> getSellerAccountAndStatus(uid) }
                            fetchAndSetSpecializations(activePreferences.defaultUniverseKey,defaultKey)
                        }
                        // Also reached when activeRole matches none of the listed roles; then no
                        // specializations are fetched, but the context is still marked
                        // initialized.
                        _isContextInitialized.value=true
                    } else {
                        // --- MODE 2: BUYER ---
                        // Demographic is "Individual", "Household", or "null".
                        // All of them follow the same logic: check for a recommendation, otherwise default to Technician.
                        userId?.let { uid -> getSellerAccountAndStatus(uid) }
                        // Without a recommendation, the universe key is still passed through, but
                        // "technician" is the specialization key to preselect.
                        val defaultKey = if (activePreferences.isUniverseRecommended) activePreferences.defaultUniverseKey else "technician" // Graceful fallback
                        fetchAndSetSpecializations(activePreferences.defaultUniverseKey,defaultKey)
                    }

                }
            }
        }
    }

    private fun getSellerAccountAndStatus(uid: String) {
        // Runs on the io dispatcher, so isShopOwner and the flows below are written from a
        // background thread.
        viewModelScope.launch(dispatchers.io) {
            val account = repository.getSellerAccount(uid)
            // A null account means the user is not a shop owner, and offers are not loaded for
            // non-owners.
            isShopOwner = (account != null)

            if (isShopOwner) {
                val offersResult = repository.getOffersForSeller(uid)
                if (offersResult.isSuccess) {
                    availableOffers.value = offersResult.getOrThrow()
                }
                offersResult.onFailure { e -> Log.e(TAG, "Failed to load offers", e) }
            }

            // Fetch status and update using a single `onSuccess` block
            val statusResult = repository.getSellerStatus()
            statusResult.onSuccess { status ->
                sellerStatus.value = status
                _isActiveSeller.value = status.isActiveSeller
                _userLimits.value = status.limits
                Log.d(TAG, "Successfully fetched and applied seller status: isActive=${status.isActiveSeller}")
            }
            // On failure the seller flags and limits drop back to defaults, so an earlier
            // successful status is cleared.
            statusResult.onFailure { e ->
                Log.e(TAG, "Failed to fetch seller status, using defaults.", e)
                // Use defaults on failure
                sellerStatus.value = null
                _isActiveSeller.value = false
                _userLimits.value = null
            }
        }
    }

    fun onEvent(event: ProductEvent) {
        // viewModelScope runs on Dispatchers.Main.immediate, so each handler starts at once. Only
        // the suspending use-case calls can interleave with later events.
        viewModelScope.launch {
            when (event) {
                is ProductEvent.AddImages -> {
                    handleAddImages(event.uris)
                }

                is ProductEvent.RemoveImage -> {
                    handleRemoveImage(event.index)
                }

                is ProductEvent.SetProfileImage -> {
                    handleSetProfileImage(event.index)
                }

                is ProductEvent.Submit -> {
                    // It gets the necessary data itself.
                    handleSubmit(event.userContext)
                }
                is ProductEvent.FieldUpdated -> {
                    // No need to check for existence; Kotlin can handle removing a non-existent item.
                    interactedFields.update { it - event.fieldName }
                    Unit
                }

                is ProductEvent.FieldInteracted -> {
                    interactedFields.update { it + event.fieldName }
                }

                is ProductEvent.ResetForm -> {
                    // This just needs to delegate and re-initialize

                   handleResetForm(event.clearUserInfo)

                    // The form is cleared first, then categories, brands, seller data and delivery
                    // providers are loaded again.
                    loadInitialData()
                    fetchAvailableDeliveryProviders()
                }
                // --- Main Selection Event ---
                is ProductEvent.SelectSpecialization -> {
                    selectedSpecialization.value = event.specialization

                    // Call the use case to reset state and fetch new data based on the complete specialization object
                    updateProductSelectionUseCase.forSpecialization(
                        viewModel = this@ProductUploadViewModel,
                        specialization = event.specialization
                    )
                }
                is ProductEvent.SelectCategory -> {
                    selectedCategory.value = event.category
                    if (event.category == null) {
                        updateProductSelectionUseCase.forCategory(this@ProductUploadViewModel, null)
                    } else {
                        updateProductSelectionUseCase.forCategory(this@ProductUploadViewModel, event.category)
                    }
                }
                is ProductEvent.SelectSubcategory -> {
                    selectedSubcategory.value = event.subcategory
                    updateProductSelectionUseCase.forSubcategory(this@ProductUploadViewModel, event.subcategory)
                }
                is ProductEvent.SelectProductType -> {
                    selectedProductType.value = event.productType
                    updateProductSelectionUseCase.forProductType(this@ProductUploadViewModel, event.productType)
                }
                is ProductEvent.SelectBrand -> {
                    selectedBrand.value = event.brand
                    updateProductSelectionUseCase.forBrand(this@ProductUploadViewModel, event.brand)
                }
                is ProductEvent.SelectModel -> {
                    selectedModel.value = event.model
                }
                is ProductEvent.RetryFetchCategories -> updateProductSelectionUseCase.forCategory(
                    this@ProductUploadViewModel,null
                )
                is ProductEvent.RetryFetchProductTypes -> retryFetchCategoryAttributes(
                    event.subcategoryId
                )
                is ProductEvent.RetryFetchAttributeTypeAndValues -> fetchAndApplyAttributeDefaults()
                is ProductEvent.UpdateTitle -> {
                    title.value = event.value
                    _validationErrors.update { it - ProductFieldNames.TITLE }
                    clearDraft()// Clear the error
                }
                is ProductEvent.UpdatePrice -> {
                    price.value = event.value
                    _validationErrors.update { it - ProductFieldNames.PRICE }
                    clearDraft()// Clear the error
                }
                is ProductEvent.UpdateDescription -> {
                    description.value = event.value
                    _validationErrors.update { it - ProductFieldNames.DESCRIPTION }
                    clearDraft()// Clear the error
                }
                is ProductEvent.UpdateCondition -> {
                    condition.value = event.value
                    _validationErrors.update { it - ProductFieldNames.CONDITION }
                    clearDraft()// Clear the error for condition
                }
                is ProductEvent.UpdateIsNegotiable -> {
                    isNegotiable.value = event.value
                    clearDraft()
                }
                is ProductEvent.UpdateAvailableQuantity -> {
                    availableQuantity.value = event.value
                    _validationErrors.update { it - ProductFieldNames.QUANTITY }
                    clearDraft()// Clear the error for quantity (if used for validation)
                }
                is ProductEvent.UpdateAreaText -> {
                    userArea.value = event.value
                    clearDraft()
                    _validationErrors.update { it - ProductFieldNames.LOCATION_AREA }
                }
                is ProductEvent.UpdateCountyText -> {
                    userCounty.value = event.value
                    clearDraft()
                    // County and area share the LOCATION_AREA error key, so editing either one
                    // clears it.
                    _validationErrors.update { it - ProductFieldNames.LOCATION_AREA } // Also clear area error as location is part of it
                }
                is ProductEvent.AttributeValueSelected -> {
                    val newMap = attributeValues.value.toMutableMap()
                    newMap[event.attributeKey] = event.value
                    attributeValues.value = newMap

                    // Clear the error for this specific attribute field
                    _validationErrors.update { it - ProductFieldNames.attributeKey(event.attributeKey) }
                    clearDraft()
                }

                // --- Offer Logic ---

                is ProductEvent.UpdateIsOffer -> {
                    isOffer.value = event.value
                    // Turning the offer off also drops the chosen offer and its error. Turning it
                    // on leaves selectedOffer unchanged.
                    if (!event.value) { // If turning off offer, clear selected offer and its error
                        selectedOffer.value = null
                        _validationErrors.update { it - ProductFieldNames.OFFER_SELECTION }
                    }
                    clearDraft()
                    // No direct validation needed on the checkbox itself
                }

                is ProductEvent.UpdateSelectedOffer -> {
                    selectedOffer.value = event.offer
                    _validationErrors.update { it - ProductFieldNames.OFFER_SELECTION } // Clear error for offer selection
                    clearDraft()
                }

                // --- Optional Shop-to-Shop ---

                is ProductEvent.UpdateIsShopToShop -> {
                    isShopToShop.value = event.value
                    // No direct validation needed on the checkbox itself
                }

                is ProductEvent.UpdateWholesalePrice -> {
                    wholesalePrice.value = event.value
                }

                is ProductEvent.UpdateMinOrder -> {
                    // The value is passed directly from the event.
                    minimumOrderQuantity.value = event.value
                }
                is ProductEvent.DeliveryMethodToggled -> {
                    val currentMethods = selectedDeliveryMethods.value.toMutableMap()
                    // Unticking a method stores false rather than removing the key. Turning off
                    // pickup_point gives {"pickup_point" to false}.
                    currentMethods[event.methodKey] = event.isSelected
                    selectedDeliveryMethods.value = currentMethods
                    // Clear the general delivery method error if they toggle anything
                    _validationErrors.update { it - ProductFieldNames.DELIVERY_METHOD }
                    clearDraft()
                }
                is ProductEvent.UpdateSellerDeliveryFee -> {
                    sellerDeliveryFee.value = event.fee
                    // Clear the specific fee error on input
                    _validationErrors.update { it - "${ProductFieldNames.DELIVERY_METHOD}_fee" }
                    clearDraft()
                }
                is ProductEvent.UpdateUserArea -> {
                    userArea.value = event.area
                    clearDraft()
                }
                is ProductEvent.UpdateUserCounty -> {
                    userCounty.value = event.county
                    clearDraft()
                }
                is ProductEvent.UpdateSellerDeliveryAcceptsUpfront -> {
                    sellerDeliveryAcceptsUpfront.value = event.value
                }
                is ProductEvent.UpdateSellerDeliveryAcceptsCod -> {
                    sellerDeliveryAcceptsCod.value = event.value
                }

            }
        }
    }

    /**
     * Fetches all specializations for the universe, selects the one matching the default key
     * and marks the context as initialized.
     */
    private fun fetchAndSetSpecializations(universeKey: String, defaultSpecializationKey: String) {
        viewModelScope.launch {
            availableSpecializations.value = UiResult.Loading
            val result = productRepository.getSpecializationsForUniverse(universeKey)

            result.fold(
                onSuccess = { specializations ->
                    availableSpecializations.value = UiResult.Success(specializations)
                    // Set the default selection for the seller's path
                    selectedSpecialization.value = specializations.find { it.key == defaultSpecializationKey }
                    Log.d("ProductUploadVM", "Initialization complete. Default spec set to: ${selectedSpecialization.value?.name}")
                    _isContextInitialized.value = true
                },
                onFailure = { error ->
                    availableSpecializations.value = UiResult.Error(error, "Failed to load specializations.")
                    _isContextInitialized.value = true
                }
            )
        }
    }

    /**
     * Fetches all specializations for a given universe and selects the one with the given id.
     */

    private fun fetchSpecializationsForUpload(universeKey: String, specializationId: Long?) {
        viewModelScope.launch(dispatchers.io) {
            availableSpecializations.value = UiResult.Loading
            val result = repository.getSpecializationsForUniverse(universeKey)
            result.fold(
                onSuccess = { allSpecializations ->
                    availableSpecializations.value = UiResult.Success(allSpecializations)
                    val newDefaultSpecialization = allSpecializations.find { it.id == specializationId }
                    selectedSpecialization.value = newDefaultSpecialization
                },
                onFailure = { error -> availableSpecializations.value = UiResult.Error(error, "Failed to load specializations.") }
            )
        }
    }

    private fun handleAddImages(newUris: List<Uri>) {
        val currentImages = selectedImages.value
        // The form holds at most 10 images. For example, with 7 already chosen and 5 picked, only
        // the first 3 are taken, with displayOrder 7, 8 and 9. A full list gives take(0), which
        // adds nothing.
        val remainingSlots = 10 - currentImages.size
        val urisToAdd = newUris.take(remainingSlots).mapIndexed { index, uri ->
            ProductImageUpload.create(
                imageUrl = uri,
                displayOrder = currentImages.size + index,
                // Set the first image of a new batch to be the profile if no other is set
                isProfile = currentImages.isEmpty() && index == 0
            )
        }
        selectedImages.update { it + urisToAdd }
    }

    private fun handleRemoveImage(indexToRemove: Int) {
        selectedImages.update { currentList ->
            if (indexToRemove !in currentList.indices) return@update currentList // Safety check

            val mutableList = currentList.toMutableList()
            mutableList.removeAt(indexToRemove)

            // If the removed image was the profile image AND there are other images left,
            // set the new first image as the profile.
            if (mutableList.isNotEmpty() && mutableList.none { it.isProfile }) {
                mutableList[0] = mutableList[0].copy(isProfile = true)
            }

            mutableList // Return the modified list
        }
    }

    private fun handleSetProfileImage(indexToSet: Int) {
        selectedImages.update { currentList ->
            if (indexToSet !in currentList.indices) return@update currentList // Safety check

            // Exactly one image is marked as profile afterwards, and out-of-range indices leave
            // the list unchanged.
            currentList.mapIndexed { index, image ->
                image.copy(isProfile = (index == indexToSet))
            }
        }
    }
    private fun retryFetchCategoryAttributes(categoryId: Long) {
        viewModelScope.launch {
            val currentSubcategory = selectedSubcategory.value
            // This is a no-op unless the id matches the currently selected subcategory's id.
            if (currentSubcategory != null && currentSubcategory.subcategory.id == categoryId) {
                updateProductSelectionUseCase.forSubcategory(this@ProductUploadViewModel, currentSubcategory)

            }
        }
    }
    private fun fetchAndApplyAttributeDefaults() {
        viewModelScope.launch {
            updateProductSelectionUseCase.refreshAttributeDefaults(this@ProductUploadViewModel)
        }
    }


    fun handleSubmit(userContext: UserContext?) {
        if (userContext == null) {
            _uploadState.value = UploadState.Error("Could not verify your account. Please try again.")
            return
        }

        // --- CONTEXT-AWARE SUBMIT LIMIT CHECK ---
        viewModelScope.launch {
            // 1. Get the specific limits for the current user context.
            val limits = getLimitsFromContext(userContext) // Using our helper function

            // Read the 'total_products' limit from the limits object.
            val productLimit = limits?.get("total_products")?.jsonPrimitive?.intOrNull

            // 2. Perform the check only if a specific limit needs to be enforced.
            if (productLimit != null) { // Only check if a limit is actually set

                // Call the repository to get the definitive count from the server.
                val countResult = userRepository.getMyActiveProductCount()

                // 3. Make a decision based on the result of the network call.
                if (countResult.isSuccess) {
                    val currentCount = countResult.getOrThrow()
                    // The limit is inclusive of existing products: with total_products = 5 and 5
                    // active products, submission stops here.
                    if (currentCount >= productLimit) {
                        _uploadState.value = UploadState.Error("You have reached your product upload limit. Please upgrade your plan.")
                        return@launch // Stop the submission coroutine
                    }
                } else {
                    // If the API call failed, inform the user and stop.
                    _uploadState.value = UploadState.Error("Could not verify your upload limit. Please check your connection.")
                    return@launch // Stop the submission coroutine
                }
            }
            // --- END OF LIMIT CHECK ---

            // If the limit logic passed, proceed with the rest of the submission process.
            val currentState = buildStateSnapshot(userContext)

            val validationResult = validateProductUseCase(
                state = currentState,
                categories = selectedCategory.value,
                subcategories = selectedSubcategory.value,
                productTypes = selectedProductType.value
            )

            // isSubmitAttempted and the error map are published before the early return, so a
            // failed validation still updates the UI.
            isSubmitAttempted.value = true
            _validationErrors.value = validationResult.errors
            firstErrorFieldId.value = validationResult.firstErrorFieldId

            if (validationResult.errors.isNotEmpty()) {
                Log.w("ProductUploadVM", "Validation failed. Errors: ${validationResult.errors}")
                return@launch
            }

            // If all checks pass, execute the actual submission.
            submitProductUseCase(
                state = currentState,
                category = selectedCategory.value,
                subcategory = selectedSubcategory.value,
                productType = selectedProductType.value,
                brand = selectedBrand.value,
                model = selectedModel.value
            ).collect { result ->
                when (result) {
                    is UiResult.Success -> {
                        // handleResetForm below sets uploadState back to Idle, so Success holds
                        // only until the reset runs.
                        _uploadState.value = UploadState.Success(result.data)
                        zalrotorDataStore.clearProductDraft()
                        // Optionally, reset the form on success
                        handleResetForm(false)
                        zalrotorDataStore.clearProductDraft()
                        loadInitialData()
                        fetchAvailableDeliveryProviders()
                    }
                    is UiResult.Error -> {
                        _uploadState.value = UploadState.Error(result.message, true)
                    }
                    UiResult.Loading -> {
                        _uploadState.value = UploadState.Loading
                    }
                }
            }
        }
    }

    /**
     * Helper function to extract the relevant limits from the most complex
     * parts of the UserContext object.
     */
    private fun getLimitsFromContext(userContext: UserContext): JsonObject? {
        // In a Workspace, limits come from that workspace. In a Personal context, "technician" and
        // "mechanic" universes use their own status limits. Any other key falls back to the first
        // workspace whose userRole is "Personal", or null when there is none.
        return when (val activeContext = userContext.activeContext) {

            // Case 1: Context is a Workspace (Shop, Clinic, School, etc.)
            is ActiveContext.Workspace -> {
                activeContext.details.sellerLimits
            }

            // Case 2: Context is Personal (e.g., Seller, Mechanic, Technician, Buyer)
            is ActiveContext.Personal -> {
                // Choose the limits by the user's default universe
                when (userContext.preferences.defaultUniverseKey) {
                    "technician" -> userContext.status.technicianLimits
                    "mechanic" -> userContext.status.mechanicLimits
                    else -> {
                        // If not a specific service provider, fall back to the workspace with the "Personal" role
                         val role = userContext.status.workspaces.find{it.userRole=="Personal"}?: null

                        // If such a workspace is found, return its limits.
                        role?.sellerLimits
                    }
                }
            }
        }
    }

    /**
     * Resets the form to its initial empty state.
     */
    private fun handleResetForm(clearUserInfo: Boolean) {
        // Reset all form fields to their empty/initial values
        title.value = ""
        price.value = ""
        description.value = ""
        condition.value = ""
        availableQuantity.value = "1"
        isNegotiable.value = false
        selectedImages.value = emptyList()
        attributeValues.value = emptyMap()

        // Reset delivery defaults
        selectedDeliveryMethods.value = mapOf("pickup_point" to true)
        sellerDeliveryFee.value = ""

        // Reset offer state
        isOffer.value = false
        selectedOffer.value = null

        // Reset category selections
        selectedCategory.value = null
        selectedSubcategory.value = null
        selectedProductType.value = null
        selectedBrand.value = null
        selectedModel.value = null

        // Reset upload and validation states
        _uploadState.value = UploadState.Idle
        _validationErrors.value = emptyMap()
        interactedFields.value = emptySet()
        isSubmitAttempted.value = false
        firstErrorFieldId.value = null
        if (clearUserInfo) {
            userArea.value = null
            userCounty.value = null
        }

    }
    private fun buildStateSnapshot(userContext: UserContext): ProductState {
        // 1. Get the specific limits for the current user context ONE TIME.
        val activeLimits = getLimitsFromContext(userContext)
        return ProductState(
            title = title.value,
            price = price.value,
            brand = selectedBrand.value,
            model = selectedModel.value,
            images = selectedImages.value,
            condition = condition.value,
            description = description.value,
            isNegotiable = isNegotiable.value,
            quantity = availableQuantity.value,
            userArea = userArea.value,
            userCounty = userCounty.value,
            attributeValues = attributeValues.value,
            selectedDeliveryMethods = selectedDeliveryMethods.value,
            sellerDeliveryFee = sellerDeliveryFee.value,
            sellerDeliveryAcceptsCod = sellerDeliveryAcceptsCod.value,
            sellerDeliveryAcceptsUpfront = sellerDeliveryAcceptsUpfront.value,
            isOffer = isOffer.value,
            selectedOffer = selectedOffer.value,
            isShopToShop = isShopToShop.value,
            wholesalePrice = wholesalePrice.value,
            minimumOrderQuantity = minimumOrderQuantity.value,
            universeKey = universeKey.value,
            selectedSpecialization = selectedSpecialization.value,

            // 2. Check the permission that determines if the user is an active seller.
            isActiveSeller = userContext.status.isSeller,

            // 3. Use the context-specific limits for the product limit check.
            productsLimit = activeLimits,
            attributes=attributes.value


        )
    }

    /**
     * Observes the primary inputs and saves a draft once they settle.
     */
    private fun observeStateForAutoSave() {
        // The combine fires on changes to title, price, description, category, attributes,
        // images, condition, quantity, location or delivery methods. The subcategory-to-model
        // chain is written into the draft but never triggers a save by itself. StateFlows
        // always hold a value, so one draft of the starting state is saved
        // a second after launch.
        viewModelScope.launch(dispatchers.default) {
            combine(
                title,
                price,
                description,
                selectedCategory,
                attributeValues,
                selectedImages,
                condition,
                availableQuantity,
                userArea,
                userCounty,
                selectedDeliveryMethods
            ) { buildDraft() }.debounce(1000L).collectLatest { draft ->
                Log.d(TAG, "AutoSave triggered. Saving draft...")
                zalrotorDataStore.saveProductDraft(draft)
            }
        }
    }
    private fun buildDraft(): ProductDraft {
        return ProductDraft(
            title = title.value,
            price = price.value,
            description = description.value,
            condition = condition.value,
            availableQuantity = availableQuantity.value,
            isNegotiable = isNegotiable.value,
            userArea = userArea.value,
            userCounty = userCounty.value,
            universeKey = universeKey.value, categoryId = selectedCategory.value?.category?.id,
            subcategoryId = selectedSubcategory.value?.subcategory?.id,
            productTypeId = selectedProductType.value?.id,
            brandId = selectedBrand.value?.id,
            brandName = selectedBrand.value?.name,
            modelId = selectedModel.value?.id,
            modelName = selectedModel.value?.name,
            attributeValues = attributeValues.value,
            imageUriStrings = selectedImages.value.map { it.imageUrl.toString() },
            deliveryMethods = selectedDeliveryMethods.value
        )
    }

    // Restores the saved draft, if any.
    private fun restoreDraftIfAvailable() {
        viewModelScope.launch {
            // Get the last saved draft, but only if a draft existed.
            val draft = zalrotorDataStore.productDraftFlow.first()
            if (draft == null) {
                return@launch // No draft to restore, so we do nothing.
            }
            // This prevents the form from being populated if it's already populated
            // from some other source (though unlikely in this flow).
            if (title.value.isNotEmpty()) {
                return@launch
            }

            Log.d(TAG, "Restoring draft: $draft")

            // Restore all the simple text and boolean fields immediately.
            title.value = draft.title
            price.value = draft.price
            description.value = draft.description
            condition.value = draft.condition
            availableQuantity.value = draft.availableQuantity
            isNegotiable.value = draft.isNegotiable
            userArea.value = draft.userArea
            userCounty.value = draft.userCounty
            attributeValues.value = draft.attributeValues
            selectedDeliveryMethods.value = draft.deliveryMethods
            universeKey.value = draft.universeKey

            // Restore image URIs
            selectedImages.value = draft.imageUriStrings.mapIndexed { index, uriString ->
                ProductImageUpload.create(Uri.parse(uriString), index, index == 0)
            }

            // --- Trigger Cascade Restore for Categories if they exist in the draft ---
            if (draft.categoryId == null) return@launch // No categories to restore, we're done.
            // Wait for the list of all top-level categories to be loaded.
            categorySummariesUiResult.first {
                it is UiResult.Success
            }

            // Now that the list is loaded, safely cast it and restore the category chain.
            val allCategories = (categorySummariesUiResult.value as UiResult.Success).data
            val categoryToRestore = allCategories.find { it.category.id == draft.categoryId }

            if (categoryToRestore != null) {
                // Each level is restored only if its parent was found in the loaded data. The
                // order is category, subcategory, product type, brand, model, and a miss at any
                // level leaves every deeper level unset. Each onEvent launches its own coroutine,
                // so the use-case work for one level may still be running when the next level is
                // selected.
                onEvent(ProductEvent.SelectCategory(categoryToRestore))

                // Now find the subcategory within the restored category.
                if (draft.subcategoryId != null) {
                    val subcategoryToRestore = categoryToRestore.subcategories.find { it.subcategory.id == draft.subcategoryId }
                    if (subcategoryToRestore != null) {
                        onEvent(ProductEvent.SelectSubcategory(subcategoryToRestore))

                        // Finally, find the product type.
                        if (draft.productTypeId != null) {
                            val productTypeToRestore = subcategoryToRestore.productTypes.find { it.id == draft.productTypeId }
                            if (productTypeToRestore != null) {
                                onEvent(ProductEvent.SelectProductType(productTypeToRestore))

                                if (draft.brandId != null && draft.brandName != null) {
                                    // The brand is rebuilt from the id and name stored in the
                                    // draft, not looked up from brandsUiResult. It is restored
                                    // only when both are present.
                                    val brandToRestore = Brand(draft.brandId, draft.brandName, null)
                                    onEvent(ProductEvent.SelectBrand(brandToRestore))

                                    // And finally, restore the model.
                                    if (draft.modelId != null && draft.modelName != null) {
                                        val modelToRestore = Model(id = draft.modelId, name = draft.modelName, brandId = draft.brandId)
                                        onEvent(ProductEvent.SelectModel(modelToRestore))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // --- End of Cascade Restore Logic ---
        }
    }
    /**
     * Clears the saved draft from persistent storage.
     */
    fun clearDraft() {
        viewModelScope.launch {
            zalrotorDataStore.clearProductDraft()
        }
    }
    /**
     * This clears only the upload state and the errors; form fields are left as they are.
     */
    fun resetUiStates() {
        _uploadState.value = UploadState.Idle
        _validationErrors.value = emptyMap()
    }
}
