/*
 * Shows the seller's listing form as one scrolling column, driven entirely by StateFlows exposed
 * by ListingViewmodel. Each edit is turned into an AppAction and passed to onEvent, and the form
 * redraws from the flows that result. Validation errors come back as a map from field id to
 * message, and firstErrorFieldId steers the keyboard focus to one field through a table of
 * FocusRequesters. Picking a category, subcategory, type, brand or model opens a separate route
 * through startRouteScreen, while the plan upgrade goes through handleScreenSelection. The
 * delivery section combines fixed and provider-defined methods, with a plan lock and a county
 * coverage editor.
 */
package app.listing_screen.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrotor.app.accounts.AccountsViewModel
import com.zalrotor.app.delivery.model.SellerDeliveryArea
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel
import com.zalrotor.app.listing_screen.listing_screen.LoadingState
import com.zalrotor.app.listing_screen.ui.UploadStateSuccess
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.public_product_section.product_upload_section.product_upload_fields_display.GenericBrandSelectionComponent
import com.zalrotor.app.public_product_section.product_upload_section.product_upload_fields_display.GenericModelSelectionComponent
import listing.helpers.AttributeField
import listing.helpers.CategorySubcategoryTypeSelectionDisplay
import listing.helpers.GeneralDescriptionField
import listing.helpers.GeneralImagesSection
import listing.helpers.PriceAndConditionSection
import listing.helpers.TitleAndLocationSection

/**
 * The sell form: photos, title, category / subcategory / type, brand and model, the category's
 * attributes, price and condition, location, description, delivery, then "Post listing". The
 * selection steps open through startRouteScreen inside the sell flow; every edit goes to the view
 * model as an AppAction, and the post runs ListingViewmodel.handleSubmit.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ListingScreen(
    originalSharedTransitionScope: SharedTransitionScope,
    handleScreenSelection: (route: ZalrotorRoute) -> Unit,
    startRouteScreen: (route: ZalrotorRoute) -> Unit,
    origAnimatedContentScope: AnimatedContentScope,
    popBackStackNavControllerRestOfApp: () -> Unit,
    sellScreenViewModel: ListingViewmodel,
) {
    val viewModel = sellScreenViewModel
    // hiltViewModel takes the AccountsViewModel from the nearest ViewModelStoreOwner. Its state is
    // only used to pass userContext to handleSubmit.
    val accountsViewModel = hiltViewModel<AccountsViewModel>()
    val accountsState by accountsViewModel.uiState.collectAsStateWithLifecycle()

    // Each value below is a separate flow collected with the lifecycle, so a change to any one of
    // them recomposes the form.
    val title by viewModel.title.collectAsStateWithLifecycle()
    val price by viewModel.price.collectAsStateWithLifecycle()
    val description by viewModel.description.collectAsStateWithLifecycle()
    val condition by viewModel.condition.collectAsStateWithLifecycle()
    val images by viewModel.selectedImages.collectAsStateWithLifecycle()
    val userArea by viewModel.userArea.collectAsStateWithLifecycle()
    val userCounty by viewModel.userCounty.collectAsStateWithLifecycle()
    val category by viewModel.selectedCategory.collectAsStateWithLifecycle()
    val subcategory by viewModel.selectedSubcategory.collectAsStateWithLifecycle()
    val productType by viewModel.selectedProductType.collectAsStateWithLifecycle()
    val brand by viewModel.selectedBrand.collectAsStateWithLifecycle()
    val model by viewModel.selectedModel.collectAsStateWithLifecycle()
    val customBrand by viewModel.customBrandName.collectAsStateWithLifecycle()
    val customModel by viewModel.customModelName.collectAsStateWithLifecycle()
    val attributes by viewModel.attributes.collectAsStateWithLifecycle()
    val attributeValues by viewModel.attributeValues.collectAsStateWithLifecycle()
    val deliveryMethods by viewModel.selectedDeliveryMethods.collectAsStateWithLifecycle()
    val providers by viewModel.availableDeliveryProviders.collectAsStateWithLifecycle()
    val sellerDeliveryFee by viewModel.sellerDeliveryFee.collectAsStateWithLifecycle()
    val canOfferDelivery by viewModel.canOfferDelivery.collectAsStateWithLifecycle()
    val deliveryAreas by viewModel.deliveryAreas.collectAsStateWithLifecycle()
    val isSavingAreas by viewModel.isSavingAreas.collectAsStateWithLifecycle()
    val areasSaveError by viewModel.areasSaveError.collectAsStateWithLifecycle()
    val workspaceId by viewModel.activeWorkspaceId.collectAsStateWithLifecycle()
    val errors by viewModel.validationErrors.collectAsStateWithLifecycle()
    val firstErrorFieldId by viewModel.firstErrorFieldId.collectAsStateWithLifecycle()
    val uploadState by viewModel.uploadState.collectAsStateWithLifecycle()
    val stockError by viewModel.stockError.collectAsStateWithLifecycle()
    val isSuggesting by viewModel.isSuggestingCategory.collectAsStateWithLifecycle()
    val suggestionError by viewModel.categorySuggestionError.collectAsStateWithLifecycle()
    val aiCategoryId by viewModel.aiSuggestedCategoryId.collectAsStateWithLifecycle()
    val aiSubcategoryId by viewModel.aiSuggestedSubcategoryId.collectAsStateWithLifecycle()
    val aiProductTypeId by viewModel.aiSuggestedProductTypeId.collectAsStateWithLifecycle()
    val identityName by viewModel.selectedIdentityName.collectAsStateWithLifecycle()

    // The requesters are remembered so they survive recomposition; LaunchedEffect needs the same
    // instances that are attached to the fields. Each one is passed to the field that matches its
    // error id.
    val imagesFocus = remember { FocusRequester() }
    val titleFocus = remember { FocusRequester() }
    val categoryFocus = remember { FocusRequester() }
    val subcategoryFocus = remember { FocusRequester() }
    val typeFocus = remember { FocusRequester() }
    val brandFocus = remember { FocusRequester() }
    val modelFocus = remember { FocusRequester() }
    val priceFocus = remember { FocusRequester() }
    val conditionFocus = remember { FocusRequester() }
    val descriptionFocus = remember { FocusRequester() }

    // PickMultipleVisualMedia returns an empty list when the user cancels, so AddImages is only
    // sent when at least one image came back.
    val pickImages = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris: List<Uri> ->
        if (uris.isNotEmpty()) viewModel.onEvent(AddImages(uris))
    }

    // The first field with an error takes the focus once, then the trigger is cleared.
    LaunchedEffect(firstErrorFieldId) {
        // The ids here must match the keys in the validation error map. Any other id, such as an
        // "attribute_" key, gives null, so the focus does not move and the trigger is not cleared.
        val requester = when (firstErrorFieldId) {
            "images" -> imagesFocus
            "title" -> titleFocus
            "category" -> categoryFocus
            "subcategory" -> subcategoryFocus
            "productType" -> typeFocus
            "price" -> priceFocus
            "condition" -> conditionFocus
            "brand" -> brandFocus
            "model" -> modelFocus
            "description" -> descriptionFocus
            else -> null
        }
        if (requester != null) {
            // requestFocus throws when its requester is not attached to a composed field, for
            // example the brand field while no product type is set. runCatching swallows that, and
            // the trigger is still cleared either way.
            runCatching { requester.requestFocus() }
            viewModel.onEvent(ListingFormEvent)
        }
    }

    // The back action saves the draft before popping the back stack, so the current entries are
    // kept when the screen closes.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Sell an item") },
                navigationIcon = {
                    IconButton(onClick = {
                        viewModel.persistDraftNow()
                        popBackStackNavControllerRestOfApp()
                    }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(text = "Listing as $identityName", style = MaterialTheme.typography.bodySmall)

            // Each section reads its error from the map under its own field id.
            // FieldInteractedEvent with that id tells the view model the user has touched the
            // field.
            GeneralImagesSection(
                images = images,
                onAddPhoto = { pickImages.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
                onRemoveImage = { viewModel.onEvent(RemoveImageEvent(it)) },
                onSetProfileImage = { viewModel.onEvent(SetProfileImageEvent(it)) },
                isError = errors.containsKey("images"),
                errorMessage = errors["images"],
                onClearError = { viewModel.onEvent(FieldInteractedEvent("images")) },
                focusRequester = imagesFocus
            )

            // The title is capped at 100 characters. The suggestion prompt only shows while there
            // is a non-blank title and no category. Tapping it sends ListingRetryEvent, and the
            // suggestion error text appears as the section's subtitle.
            TitleAndLocationSection(
                title = title,
                onTitleChange = { viewModel.onEvent(UpdateTitle(it)) },
                isError = errors.containsKey("title"),
                errorMessage = errors["title"],
                onFocus = { viewModel.onEvent(FieldInteractedEvent("title")) },
                requester = titleFocus,
                maxLength = 100,
                showAiSuggestion = title.isNotBlank() && category == null,
                aiAnalyzing = isSuggesting,
                onAiSuggestionClick = { viewModel.onEvent(ListingRetryEvent) },
                subtitle = suggestionError
            )

            // The three pickers unlock in order: the subcategory needs a category and the product
            // type needs a subcategory. The category route carries the universeKey value as it
            // stands at the moment of the tap.
            CategorySubcategoryTypeSelectionDisplay(
                categoryValue = category?.category?.name,
                subcategoryValue = subcategory?.subcategory?.name,
                productTypeValue = productType?.name,
                hasCategory = category != null,
                hasSubcategory = subcategory != null,
                isSubcategoryEnabled = category != null,
                isProductTypeEnabled = subcategory != null,
                onCategoryClick = { startRouteScreen(ZalrotorRoute.MainCategorySelectionScreen(viewModel.universeKey.value)) },
                onSubcategoryClick = { startRouteScreen(ZalrotorRoute.SubCategorySelectionScreen) },
                onProductTypeClick = { startRouteScreen(ZalrotorRoute.TypeSelectionScreen) },
                categoryError = errors.containsKey("category"),
                categorySupporting = errors["category"],
                subcategoryError = errors.containsKey("subcategory"),
                subcategorySupporting = errors["subcategory"],
                productTypeError = errors.containsKey("productType"),
                productTypeSupporting = errors["productType"],
                categoryFocusRequester = categoryFocus,
                subcategoryFocusRequester = subcategoryFocus,
                productTypeFocusRequester = typeFocus,
                aiCategoryName = aiCategoryId,
                aiSubcategoryId = aiSubcategoryId,
                aiProductType = aiProductTypeId,
                selectedCategoryId = category?.category?.id,
                selectedSubcategoryId = subcategory?.subcategory?.id,
                selectedProductTypeId = productType?.id
            )

            // The brand and model pickers only appear once a product type is set. Whether each one
            // is required comes from the type's isBrandMandatory and isModelMandatory flags.
            if (productType != null) {
                GenericBrandSelectionComponent(
                    selectedBrandName = brand?.name ?: "",
                    isLoading = false,
                    isEnabled = true,
                    supportingText = errors["brand"],
                    onInteracted = { viewModel.onEvent(FieldInteractedEvent("brand")) },
                    onNavigateToBrandSelection = { startRouteScreen(ZalrotorRoute.ProductBrandSelectionScreen) },
                    focusRequester = brandFocus,
                    isRequired = productType?.isBrandMandatory == true
                )
                // A brand or model not in the lists (their screens' Skip) is typed in by name.
                if (brand == null) {
                    // The free-text brand field only shows while no brand is selected. Its text
                    // goes to the view model as UpdateCustomBrand.
                    OutlinedTextField(
                        value = customBrand,
                        onValueChange = { viewModel.onEvent(UpdateCustomBrand(it)) },
                        label = { Text("Brand name") },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                // The model section depends on canHaveModel. The model picker is enabled only with
                // a brand, and its route carries that brand's id; with no brand the tap does
                // nothing.
                if (productType?.canHaveModel == true) {
                    GenericModelSelectionComponent(
                        selectedModelName = model?.name ?: "",
                        isLoading = false,
                        isBrandSelected = brand != null,
                        isEnabled = brand != null,
                        supportingText = errors["model"],
                        onInteracted = { viewModel.onEvent(FieldInteractedEvent("model")) },
                        onNavigateToModelSelection = {
                            brand?.let { startRouteScreen(ZalrotorRoute.ProductModelSelectionScreen(it.id)) }
                        },
                        focusRequester = modelFocus,
                        isRequired = productType?.isModelMandatory == true
                    )
                    // The custom model field follows model == null alone, so it also shows when no
                    // brand has been chosen.
                    if (model == null) {
                        OutlinedTextField(
                            value = customModel,
                            onValueChange = { viewModel.onEvent(UpdateCustomModel(it)) },
                            label = { Text("Model name") },
                            singleLine = true,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }

            // Only attributes whose productTypeId equals the selected type's id are shown; with no
            // product type the comparison is made against null. Each attribute's error key is
            // "attribute_" plus its id. Its FocusRequester is remembered under the attribute id,
            // so a different attribute in the same position gets a new requester.
            attributes.filter { it.productTypeId == productType?.id }.forEach { attribute ->
                val key = "attribute_${attribute.id}"
                AttributeField(
                    attribute = attribute,
                    value = attributeValues[attribute.id] ?: "",
                    isError = errors.containsKey(key),
                    errorMessage = errors[key],
                    onValueChange = { viewModel.onEvent(UpdateAttributeValue(attribute.id, it)) },
                    onFocusChange = { viewModel.onEvent(FieldInteractedEvent(key)) },
                    focusRequester = remember(attribute.id) { FocusRequester() }
                )
            }

            // The conditions come from the selected category. With no category, or a category
            // without conditions, the list is empty and the condition picker is hidden.
            val conditions = category?.category?.conditions ?: emptyList()
            // The price error message goes in through priceSuffix rather than a separate error
            // flag.
            PriceAndConditionSection(
                price = price,
                onPriceChange = { viewModel.onEvent(UpdatePrice(it)) },
                priceEnabled = true,
                priceSuffix = errors["price"],
                priceLabel = "Price",
                pricePlaceholder = "0.00",
                onPriceFocus = { viewModel.onEvent(FieldInteractedEvent("price")) },
                priceFocusRequester = priceFocus,
                condition = condition,
                onConditionChange = { viewModel.onEvent(SelectCondition(it)) },
                isConditionError = errors.containsKey("condition"),
                errorMessage = errors["condition"],
                showCondition = conditions.isNotEmpty(),
                conditionEnabled = true,
                conditions = conditions,
                onConditionClick = { viewModel.onEvent(FieldInteractedEvent("condition")) },
                conditionFocusRequester = conditionFocus
            )

            // Each field sends both parts of the location, taking the other part from the current
            // state with null turned into "". For example, typing a county while the area is null
            // sends an area of "" along with the new county text. The event takes the area first
            // and the county second.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = userCounty ?: "",
                    onValueChange = { viewModel.onEvent(UpdateLocationEvent(userArea ?: "", it)) },
                    label = { Text("County") },
                    singleLine = true,
                    modifier = Modifier.weight(1f)
                )
                OutlinedTextField(
                    value = userArea ?: "",
                    onValueChange = { viewModel.onEvent(UpdateLocationEvent(it, userCounty ?: "")) },
                    label = { Text("Area") },
                    singleLine = true,
                    modifier = Modifier.weight(1f)
                )
            }

            GeneralDescriptionField(
                value = description,
                onValueChange = { viewModel.onEvent(UpdateDescription(it)) },
                isError = errors.containsKey("description"),
                errorMessage = errors["description"],
                onFocus = { viewModel.onEvent(FieldInteractedEvent("description")) },
                requester = descriptionFocus,
                maxLength = 3000
            )

            Text("Delivery", style = MaterialTheme.typography.titleSmall)
            // "pickup_point" is always listed first. distinctBy keeps the first entry for each
            // key, so a provider that uses the key "pickup_point" is dropped, and a later
            // duplicate provider key is dropped too.
            val methodKeys = listOf("pickup_point" to "Pickup point") +
                providers.map { it.providerKey to it.providerName }
            methodKeys.distinctBy { it.first }.forEach { (key, label) ->
                // Seller delivery comes with a plan that allows it (canOfferDelivery); without one it is locked, with the plans beside it.
                val locked = key == "seller_delivery" && !canOfferDelivery
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A method whose key is missing from the map, or mapped to false, shows as
                    // unchecked.
                    Checkbox(
                        checked = deliveryMethods[key] == true,
                        onCheckedChange = { viewModel.onEvent(UpdateDeliveryMethod(key, it)) },
                        // A box ticked before the lock (a draft) can still be unticked.
                        enabled = !locked || deliveryMethods[key] == true
                    )
                    Text(label)
                    if (locked) {
                        Text("PRO", color = MaterialTheme.colorScheme.primary, modifier = Modifier.padding(horizontal = 8.dp))
                        // The plan screen opens through handleScreenSelection, not through the
                        // sell flow's startRouteScreen.
                        TextButton(onClick = { handleScreenSelection(ZalrotorRoute.UpgradeToSellerRoute("seller")) }) { Text("See Plans") }
                    }
                }
            }
            // The fee and coverage fields only show while seller delivery is ticked. The fee stays
            // a string; the Number keyboard only changes the soft keyboard shown.
            if (deliveryMethods["seller_delivery"] == true) {
                OutlinedTextField(
                    value = sellerDeliveryFee,
                    onValueChange = { viewModel.onEvent(UpdateSellerDeliveryFee(it)) },
                    label = { Text("Delivery fee") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
                // The counties the workspace delivers to (whole counties), saved with the view model's saveDeliveryAreas.
                var counties by remember(deliveryAreas) { mutableStateOf(deliveryAreas.map { it.county }.distinct().joinToString(", ")) }
                // The text is remembered under deliveryAreas, so it resets to the saved list
                // whenever that list changes, for example after a successful save. Saved areas A,
                // A and B show as "A, B". Editing the text clears any earlier save error.
                OutlinedTextField(
                    value = counties,
                    onValueChange = { counties = it; viewModel.clearAreasSaveError() },
                    label = { Text("Delivery counties (comma-separated)") },
                    isError = areasSaveError != null,
                    supportingText = {
                        Text(areasSaveError ?: if (deliveryAreas.isEmpty()) "No delivery areas set. Add at least one county to enable checkout for buyers." else "")
                    },
                    modifier = Modifier.fillMaxWidth()
                )
                // The input is split on commas, trimmed, stripped of blanks and deduplicated. For
                // example, " A, ,B,A " becomes [A, B], and each county becomes one
                // SellerDeliveryArea. The button is disabled while a save is running.
                TextButton(enabled = !isSavingAreas, onClick = {
                    val areas = counties.split(',').map { it.trim() }.filter { it.isNotEmpty() }.distinct()
                    viewModel.saveDeliveryAreas(workspaceId, areas.map { SellerDeliveryArea(county = it) })
                }) { Text("Save coverage") }
            }

            // The stock error and the upload status each add one line above the button. Upload
            // states other than the three listed show nothing.
            stockError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            when (val state = uploadState) {
                is LoadingState -> LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                is UploadStateSuccess -> Text(state.message, color = MaterialTheme.colorScheme.error)
                is Success -> Text("Your item is listed.", color = Color(0xFF25D366))
                else -> Unit
            }

            // The button is disabled while the upload is in LoadingState, so handleSubmit cannot
            // start a second upload during the first.
            Button(
                onClick = { viewModel.handleSubmit(accountsState.userContext) },
                enabled = uploadState !is LoadingState,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Post listing")
            }
            // The bottom spacer keeps the button clear of the screen edge once the column is
            // scrolled all the way down.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
