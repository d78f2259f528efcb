/*
 * Bundles three unrelated suspend bodies into one suspend (CoroutineScope) -> Unit object, and the
 * constructor used decides which body invoke runs. The first registers a lifecycle observer and
 * suspends until that observer resumes it; on the way out it cancels any job held in the shared
 * Ref and detaches the observer. The second scrolls a feed list or grid back to the top when a
 * boolean flag turns off, and counts each scroll. The third applies one ListingAction to a
 * ListingViewmodel: it writes new field values, trims or filters input to length limits, and
 * clears the matching validation error keys.
 */
package androidx.lifecycle

import actions.AttributeChanged
import actions.BrandSelected
import actions.CashOnDeliveryChanged
import actions.CategorySelected
import actions.ClearFirstError
import actions.ConditionChanged
import actions.CustomBrandChanged
import actions.CustomModelChanged
import actions.DeliveryMethodToggled
import actions.DescriptionChanged
import actions.FieldInteracted
import actions.ImageRemoved
import actions.ImagesAdded
import actions.InitializeContext
import actions.ListingAction
import actions.LocationChanged
import actions.MinimumOrderQuantityChanged
import actions.ModelSelected
import actions.PriceChanged
import actions.ProductTypeSelected
import actions.ProfileImageSet
import actions.ResetForm
import actions.SellerDeliveryFeeChanged
import actions.SpecializationSelected
import actions.StockQuantityChanged
import actions.SubcategorySelected
import actions.SuggestCategory
import actions.TitleChanged
import actions.UpfrontPaymentChanged
import actions.WholesalePriceChanged
import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.databaseRepositories.Specialization
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryImpl
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel
import feed.FeedUiState
import feed.GridLayout
import feed.ListLayout
import java.util.Collections
import java.util.LinkedHashMap
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import resource.Success
import app.accounts.ui.SpecializationCatalog

class n0 : suspend (CoroutineScope) -> Unit {
    // Selects which of the three coroutine bodies this instance runs.
    private val kind: Int

    /**
     * Set only by the kind 0 constructor. Reading a lateinit field that the chosen constructor
     * left unset throws, so each branch of invoke must touch only its own group of fields.
     */
    private lateinit var lifecycle: Lifecycle
    private lateinit var targetState: Lifecycle.State
    private lateinit var parentScope: CoroutineScope
    private lateinit var block: suspend CoroutineScope.() -> Unit

    /**
     * Set only by the kind 1 constructor. mutableState holds the value stateObject had at the
     * previous run, intState must be above zero for a scroll to happen, and scrollCount goes up
     * once for each scroll attempt.
     */
    private lateinit var state: FeedUiState
    private lateinit var lazyListState: LazyListState
    private lateinit var lazyGridState: LazyGridState
    private lateinit var mutableState: MutableState<Boolean>
    private lateinit var stateObject: State<Boolean>
    private lateinit var intState: MutableIntState
    private lateinit var scrollCount: MutableIntState

    /**
     * Set only by the kind 2 constructor and passed straight to handle.
     */
    private lateinit var action: ListingAction
    private lateinit var viewmodel: ListingViewmodel

    /**
     * Lifecycle-waiting mode. block is passed on to the observer together with parentScope, the
     * shared job reference and a fresh Mutex.
     */
    constructor(
        lifecycle: Lifecycle,
        targetState: Lifecycle.State,
        parentScope: CoroutineScope,
        block: suspend CoroutineScope.() -> Unit
    ) {
        kind = 0
        this.lifecycle = lifecycle
        this.targetState = targetState
        this.parentScope = parentScope
        this.block = block
    }

    /**
     * Feed scroll mode. Every argument is a Compose state holder read or written when invoke runs,
     * not at construction.
     */
    constructor(
        state: FeedUiState,
        lazyListState: LazyListState,
        lazyGridState: LazyGridState,
        mutableState: MutableState<Boolean>,
        stateObject: State<Boolean>,
        intState: MutableIntState,
        scrollCount: MutableIntState
    ) {
        kind = 1
        this.state = state
        this.lazyListState = lazyListState
        this.lazyGridState = lazyGridState
        this.mutableState = mutableState
        this.stateObject = stateObject
        this.intState = intState
        this.scrollCount = scrollCount
    }

    /**
     * Form-action mode. One instance handles exactly one action.
     */
    constructor(action: ListingAction, viewmodel: ListingViewmodel) {
        kind = 2
        this.action = action
        this.viewmodel = viewmodel
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // DESTROYED is a terminal lifecycle state, so the call returns at once without
                // registering an observer or suspending.
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    return
                }
                // This reference is handed to the observer, and whatever Job it holds when this
                // call ends is cancelled in the finally block.
                val launchedJob = Ref.ObjectRef<Job?>()
                // Declared outside the suspend lambda so the finally block can remove the
                // observer. The lambda runs before suspension, so this is set whenever addObserver
                // was reached.
                var observer: m0_2? = null
                try {
                    // Suspends until the observer resumes the continuation; cleanup runs on exit or failure.
                    suspendCancellableCoroutine<Unit> { cont ->
                        val startWorkEvent = when (targetState) {
                            // Maps the target state to the event that reaches it. For example,
                            // STARTED gives ON_START, while INITIALIZED or DESTROYED give null.
                            Lifecycle.State.CREATED -> Lifecycle.Event.ON_CREATE
                            Lifecycle.State.STARTED -> Lifecycle.Event.ON_START
                            Lifecycle.State.RESUMED -> Lifecycle.Event.ON_RESUME
                            else -> null
                        }
                        // Derived from the same target state and handed to the observer next to
                        // the start event.
                        val cancelWorkEvent = n_2.a(targetState)
                        // A new Mutex is created for every call and is shared only with this
                        // call's observer.
                        val mutex = Mutex()
                        val newObserver = m0_2(startWorkEvent, launchedJob, parentScope, cancelWorkEvent, cont, mutex, block)
                        observer = newObserver
                        // Lifecycle registration replays events for states already reached. If the
                        // lifecycle is already at targetState, the observer sees the start event
                        // right away.
                        lifecycle.addObserver(newObserver)
                    }
                } finally {
                    // Runs on normal resume, on cancellation of the caller and on exceptions, so
                    // the launched job does not outlive this call on any exit path.
                    launchedJob.element?.cancel(null)
                    // Removal comes after job cancellation, so the observer is detached only once
                    // its work has been told to stop.
                    observer?.let { lifecycle.removeObserver(it) }
                }
            }
            1 -> {
                // Scrolls back to the top when the flag switches off while items are present.
                if (mutableState.value && !stateObject.value && intState.intValue > 0) {
                    // Worked case: the previous flag is true, the new flag is false and intState
                    // is 5, so scrollCount goes from 0 to 1 and the feed animates to item 0. If
                    // the previous flag was false, or intState is 0, nothing scrolls.
                    scrollCount.intValue = scrollCount.intValue + 1
                    // The count is raised before the layout check. A layout that is neither
                    // ListLayout nor GridLayout is still counted but scrolls nothing.
                    val layout = state.layout
                    if (layout == ListLayout) {
                        lazyListState.animateScrollToItem(0)
                    } else if (layout == GridLayout) {
                        lazyGridState.animateScrollToItem(0)
                    }
                }
                // Saved after the scroll so the next run compares against it, and a single
                // true-to-false change triggers only one scroll. If the animation is cancelled,
                // this assignment is skipped.
                mutableState.value = stateObject.value
            }
            else -> handle(action, viewmodel)
        }
    }

    /**
     * Each branch writes viewmodel state directly. Most branches also remove their own key from
     * _validationErrors with a minus operation, which yields a new collection and does nothing
     * when the key is absent.
     */
    private suspend fun handle(action: ListingAction, viewmodel: ListingViewmodel) {

        when(action) {

            is ConditionChanged -> {
                viewmodel.condition.value = action.condition
                viewmodel._validationErrors.update { it - "condition" }
            }
            is LocationChanged -> {
                // Area and county are stored together, but only the location_area error key is
                // cleared.
                viewmodel.userArea.value = action.area
                viewmodel.userCounty.value = action.county
                viewmodel._validationErrors.update { it - "location_area" }
            }
            is InitializeContext -> {
                val newKey = action.universeKey
                val currentKey = viewmodel.universeKey.value
                // The same universe plus a form that already has a title or a category counts as
                // already initialized, so the form is kept. For example, going from mechanic to
                // mechanic with the title "Brake pads" returns here, while an empty title and no
                // category fall through to a full reset.
                if (currentKey == newKey && (viewmodel.title.value.length > 0 || viewmodel.selectedCategory.value != null)) {
                    viewmodel._isContextInitialized.value = true
                    return
                }
                // The flag drops to false before the reset and reload, and it returns to true only
                // after every step below has finished.
                viewmodel._isContextInitialized.value = false
                viewmodel.resetUiStates()
                // Passes false here, whereas ResetForm passes true to the same use case.
                viewmodel.resetProductFormUseCase.reset(viewmodel, false)
                viewmodel.universeKey.value = newKey
                // Only the technician and mechanic universes load specializations. Every other key
                // gets an empty Success list and a null selection.
                if (newKey != "technician" && newKey != "mechanic") {
                    viewmodel.availableSpecializations.value = Success(emptyList<Specialization>())
                    viewmodel.updateProductSelectionUseCase.selectSpecialization(viewmodel, null)
                } else {
                    // first() suspends until the data store emits its current preferences.
                    val preferences = viewmodel.zalrotorDataStore.accountPreferences.first()
                    // A key carried by the action takes priority over the one saved for this
                    // universe in account preferences. Either of them may be null.
                    val specializationKey = action.specializationKey ?: preferences.selectedSpecializations[newKey]
                    val specializations = SpecializationCatalog.forUniverse(newKey)
                    viewmodel.availableSpecializations.value = Success(specializations)
                    val match = specializations.firstOrNull { it.key == specializationKey }
                    // Falls back to the first catalog entry when no key matches, and to null when
                    // the catalog list is empty.
                    viewmodel.updateProductSelectionUseCase.selectSpecialization(viewmodel, match ?: specializations.firstOrNull())
                }
                // Runs after the reset, after the universe key is stored and after the
                // specialization is chosen, so the draft check sees the new context.
                viewmodel.restoreDraftIfMatches(newKey)
                viewmodel.fetchUsageStats(newKey)
                viewmodel._isContextInitialized.value = true
            }
            is SpecializationSelected -> {
                viewmodel.updateProductSelectionUseCase.selectSpecialization(viewmodel, action.specialization)
                // Called without a key here, unlike the InitializeContext branch, which passes the
                // new universe key.
                viewmodel.fetchUsageStats()
            }
            is ModelSelected -> {
                viewmodel.updateProductSelectionUseCase.selectModel(viewmodel, action.model)
                viewmodel._validationErrors.update { it - "model" }
            }
            is BrandSelected -> {
                val currentId = viewmodel.selectedBrand.value?.id
                val newBrand = action.brand
                // Brands are compared by id, and either side may be null. Reselecting brand 7
                // while brand 7 is already chosen keeps the model and the custom model name.
                // Switching from 7 to 9 clears both before the use case runs.
                if (currentId != newBrand?.id) {
                    viewmodel.selectedBrand.value = newBrand
                    viewmodel.selectedModel.value = null
                    viewmodel.customModelName.value = ""
                    viewmodel.updateProductSelectionUseCase.selectBrand(viewmodel, newBrand)
                }
                // Both error keys are cleared even when the brand did not change.
                viewmodel._validationErrors.update { it - "brand" - "model" }
            }
            is ProductTypeSelected -> {
                // The AI marker is cleared first, so a manual pick is no longer flagged as
                // suggested, even if it is the same type.
                viewmodel._aiSuggestedProductTypeId.value = null
                val currentId = viewmodel.selectedProductType.value?.id
                val newProductType = action.productType
                // The product type here is non-null. A real change clears the brand, the model and
                // the attribute values, which all depend on the type.
                if (currentId != newProductType.id) {
                    viewmodel.selectedProductType.value = newProductType
                    viewmodel.selectedBrand.value = null
                    viewmodel.selectedModel.value = null
                    viewmodel.attributeValues.value = emptyMap()
                }
                viewmodel._validationErrors.update { it - "productType" }
            }
            is SubcategorySelected -> {
                viewmodel._aiSuggestedSubcategoryId.value = null
                viewmodel._aiSuggestedProductTypeId.value = null
                // Compares the nested subcategory ids. Two subcategories that both have a null id
                // count as the same, so no dependent fields are reset. This branch clears no
                // validation key.
                val currentId = viewmodel.selectedSubcategory.value?.subcategory?.id
                val newSubcategory = action.subcategory
                if (currentId != newSubcategory.subcategory?.id) {
                    viewmodel.selectedSubcategory.value = newSubcategory
                    viewmodel.selectedProductType.value = null
                    viewmodel.selectedBrand.value = null
                    viewmodel.selectedModel.value = null
                    viewmodel.attributeValues.value = emptyMap()
                }
            }
            is CategorySelected -> {
                // All three AI markers are cleared, and the use case then applies the category.
                viewmodel._aiSuggestedCategoryId.value = null
                viewmodel._aiSuggestedSubcategoryId.value = null
                viewmodel._aiSuggestedProductTypeId.value = null
                viewmodel.updateProductSelectionUseCase.selectCategory(viewmodel, action.category)
                viewmodel.fetchUsageStats()
            }
            is SuggestCategory -> {
                // A title that is blank after trimming ends the branch without touching the
                // loading flag or the error message.
                val title = viewmodel.title.value.trim()
                if (!title.isBlank()) {
                    viewmodel._isSuggestingCategory.value = true
                    // Any earlier suggestion error is cleared before the new request starts.
                    viewmodel._categorySuggestionError.value = null
                    val universe = viewmodel.universeKey.value
                    val specializationId = viewmodel.selectedSpecialization.value?.id
                    // The repository is cast to ProductRepositoryImpl, so any other implementation
                    // throws ClassCastException here.
                    val result = (viewmodel.repository as ProductRepositoryImpl).suggestCategory(title, universe, specializationId)
                    // A success holding null means no match, and a failure is handled below
                    // through exceptionOrNull. A found category with an unresolved subcategory
                    // sets no error message.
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
                            // Uses the categories already loaded in memory. Any state other than
                            // Success gives an empty list, so the lookup below then finds nothing.
                            val categories = ((viewmodel._rawCategories.value as? Success<*>)?.data as List<CategoryWithSubcategories>?) ?: emptyList()
                            val category = categories.firstOrNull { it.category.id == suggestion.categoryId }
                            if (category == null) {
                                Log.e(
                                    "ProductUploadViewModel",
                                    "AI_AUTOFILL: category id=" + suggestion.categoryId + " not found in in-memory cache. Cache has " + categories.size + " entries: " + categories.map { it.category.id }
                                )
                                viewmodel._categorySuggestionError.value = "Category not available in current market."
                            } else {
                                // The category goes through the use case. The subcategory and
                                // product type are then written straight to state, and each is
                                // searched only inside the level found just before it.
                                viewmodel.updateProductSelectionUseCase.selectCategory(viewmodel, category)
                                viewmodel._aiSuggestedCategoryId.value = category.category.id
                                Log.d(
                                    "ProductUploadViewModel",
                                    "AI_AUTOFILL: Category '" + category.category.name + "' applied. catObj has " + category.subcategories.size + " subcategories in local cache."
                                )
                                val subcategoryId = suggestion.subcategoryId
                                // A null id, or an id not found in this category, leaves the
                                // subcategory null while the category stays applied.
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
                                // Without a subcategory, no product type lookup is attempted, so
                                // the result is a partial fill with only the category set.
                                if (subcategory != null) {
                                    viewmodel.selectedSubcategory.value = subcategory
                                    viewmodel._aiSuggestedSubcategoryId.value = subcategory.subcategory.id
                                    Log.d(
                                        "ProductUploadViewModel",
                                        "AI_AUTOFILL: Subcategory '" + subcategory.subcategory.name + "' applied. Has " + subcategory.productTypes.size + " product types in cache."
                                    )
                                    val productTypeId = suggestion.productTypeId
                                    // Same rule one level down. A missing or unknown product type
                                    // id leaves the category and subcategory applied.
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
                                        viewmodel.selectedProductType.value = productType
                                        viewmodel._aiSuggestedProductTypeId.value = productType.id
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
                                "AI_AUTOFILL: RPC returned null \u2014 no matching category found. title='" + title + "' universe='" + viewmodel.universeKey.value + "'"
                            )
                            viewmodel._categorySuggestionError.value = "No matching category found. Try a more specific title."
                        }
                    }
                    // Checked separately from isSuccess, so only a failed Result sets this
                    // message.
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        Log.e("ProductUploadViewModel", "AI_AUTOFILL: suggestCategory call failed", error)
                        viewmodel._categorySuggestionError.value = "AI suggestion failed. Please select manually."
                    }
                    // The loading flag is reset here once every path through the suggestion
                    // handling above has finished.
                    viewmodel._isSuggestingCategory.value = false
                }
            }
            is AttributeChanged -> {
                // Caps each value at 500 characters. An empty map becomes a singletonMap.
                // Otherwise the entries are copied into a LinkedHashMap, which keeps their order
                // and replaces the value of an existing key, so color=red becomes color=blue in
                // place.
                val sanitized = action.value.take(500)
                viewmodel.attributeValues.update { if (it.isEmpty()) Collections.singletonMap(action.key, sanitized) else LinkedHashMap(it).apply { put(action.key, sanitized) } }
                // The error key is prefixed, so the attribute key color clears attribute_color.
                viewmodel._validationErrors.update { it - ("attribute_" + action.key) }
            }
            is DeliveryMethodToggled -> {
                // Same copy-on-write pattern as attributes. Turning a method off stores false
                // rather than removing its entry.
                viewmodel.selectedDeliveryMethods.update { if (it.isEmpty()) Collections.singletonMap(action.method, action.enabled) else LinkedHashMap(it).apply { put(action.method, action.enabled) } }
                viewmodel._validationErrors.update { it - "delivery_method" }
            }
            is ProfileImageSet -> viewmodel.handleSetProfileImage(action.image)
            is ImagesAdded -> {
                viewmodel.handleAddImages(action.images)
                viewmodel._validationErrors.update { it - "images" }
            }
            is ImageRemoved -> viewmodel.handleRemoveImage(action.image)
            is FieldInteracted -> {
                // Records the field id so that field is treated as interacted.
                viewmodel.interactedFields.update { it + action.fieldId }
            }
            is ResetForm -> viewmodel.resetProductFormUseCase.reset(viewmodel, true)
            is DescriptionChanged -> {
                // Caps the description at maxDescriptionChars, with a minimum of 1. A limit of
                // 2000 keeps the first 2000 characters, and a limit of 0 keeps 1.
                val sanitized = action.description.take(if(viewmodel._contentConfig.value.maxDescriptionChars >= 1) viewmodel._contentConfig.value.maxDescriptionChars else 1)
                viewmodel.description.value = sanitized
                viewmodel._validationErrors.update { it - "description" }
            }
            is PriceChanged -> {
                // The input is cut to 10 characters and then checked. The pattern allows digits,
                // at most one dot and up to two decimals, so "12.5", ".5" and "." pass, while
                // "12.345" is rejected and the old price stays.
                val sanitized = action.price.take(10)
                if (sanitized.isEmpty() || Pattern.compile("^\\d*\\.?\\d{0,2}$").matcher(sanitized).matches()) {
                    viewmodel.price.value = sanitized
                    viewmodel._validationErrors.update { it - "price" }
                }
            }
            is StockQuantityChanged -> {
                // Keeps digits only, up to 4 of them, so "12a34 5" becomes "1234". A blank result
                // sets the available quantity to "1".
                val sanitized = action.quantity.filter { it.isDigit() }.take(4)
                viewmodel.stockQuantity.value = sanitized
                viewmodel.availableQuantity.value = if (sanitized.isBlank()) "1" else sanitized
                // The stock error is cleared on every edit, whether or not the new value is empty.
                viewmodel.stockError.value = null
            }
            is TitleChanged -> {
                // Same limit rule as the description, but using maxTitleChars.
                val sanitized = action.title.take(if(viewmodel._contentConfig.value.maxTitleChars >= 1) viewmodel._contentConfig.value.maxTitleChars else 1)
                viewmodel.title.value = sanitized
                viewmodel._validationErrors.update { it - "title" }
            }

            is ClearFirstError -> viewmodel.firstErrorFieldId.value = null
            is WholesalePriceChanged -> {
                // Uses the same format check as price but clears no validation key.
                val sanitized = action.price.take(10)
                if (sanitized.isEmpty() || Pattern.compile("^\\d*\\.?\\d{0,2}$").matcher(sanitized).matches()) {
                    viewmodel.wholesalePrice.value = sanitized
                }
            }
            is MinimumOrderQuantityChanged -> {
                val quantity = action.quantity
                // The whole raw input is checked before it is cut. "12345" passes and is stored as
                // "1234", while "12a" is rejected and the old value stays.
                if (quantity.isEmpty() || Pattern.compile("^\\d*$").matcher(quantity).matches()) {
                    viewmodel.minimumOrderQuantity.value = quantity.take(4)
                }
            }

            is SellerDeliveryFeeChanged -> {
                // Keeps digits only, up to 6 of them, so "1,500 fee" becomes "1500".
                val sanitized = action.fee.filter { it.isDigit() }.take(6)
                if (sanitized.isEmpty() || Pattern.compile("^\\d*$").matcher(sanitized).matches()) {
                    viewmodel.sellerDeliveryFee.value = sanitized
                }
            }
            is CashOnDeliveryChanged -> {
                viewmodel.sellerDeliveryAcceptsCod.value = action.accepted
            }
            is UpfrontPaymentChanged -> {
                viewmodel.sellerDeliveryAcceptsUpfront.value = action.accepted
            }

            is CustomBrandChanged -> {
                // The custom brand name is capped at 50 characters, and only the brand error is
                // cleared.
                viewmodel.customBrandName.value = action.name.take(50)
                viewmodel._validationErrors.update { it - "brand" }
            }
            is CustomModelChanged -> {
                // The custom model name is capped at 50 characters, and the model error is
                // cleared.
                viewmodel.customModelName.value = action.name.take(50)
                viewmodel._validationErrors.update { it - "model" }
            }


        }
    }
}
