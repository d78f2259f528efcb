package app.listing

import android.util.Log
import com.zalrotor.app.database.data_classes.Brand
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.database.data_classes.Model
import com.zalrotor.app.database.data_classes.NavProductTypeEntity
import com.zalrotor.app.database.data_classes.Product
import com.zalrotor.app.database.data_classes.SubcategoryWithProductTypes
import com.zalrotor.app.databaseRepositories.product_repository.ProductAttributeValue
import com.zalrotor.app.listing_screen.listing_screen.LoadingState
import app.listing_screen.ui.ProductState
import app.listing_screen.ui.Success
import com.zalrotor.app.listing_screen.ui.UploadStateSuccess
import com.zalrotor.app.listing_screen.useCases.SubmitProductUseCase
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

/**
 * Emits LoadingState first, then exactly one outcome. Error messages also travel through
 * UploadStateSuccess, so collectors must read its text to tell failure apart.
 */
suspend fun FlowCollector<Any?>.submitProduct(
    submitProductUseCase: SubmitProductUseCase,
    formData: ProductState,
    selectedModel: Model?,
    selectedCategory: CategoryWithSubcategories?,
    selectedSubcategory: SubcategoryWithProductTypes?,
    selectedProductType: NavProductTypeEntity?,
    selectedBrand: Brand?
) {
    // 1. Get Auth Info
    val authManager = submitProductUseCase.supabaseClient
    val title = formData.title
    val customModelName = formData.customModelName

    this.emit(LoadingState)

    // Safe Auth Retrieval
    val currentUser = authManager.auth.currentUserOrNull()
        ?: try {
            // The cached user is tried first, and the session is refreshed only when none is
            // cached. Any exception becomes null and ends in the sign-in message instead of
            // propagating.
            authManager.auth.retrieveUserForCurrentSession(true)
        } catch (e: Exception) {
            Log.e("SubmitProductUseCase", "Auth retrieval failed", e)
            null
        }

    val uploaderId = currentUser?.id

    if (uploaderId == null) {
        this.emit(UploadStateSuccess("Session expired. Please sign in again."))
        return
    }

    // 2. Set Limits
    val titleLimit = if (formData.maxTitleChars < 1) 1 else formData.maxTitleChars
    // Limits are clamped to at least 1 so take() never gets zero or a negative count. A limit of 0
    // therefore keeps one character.
    val maxDesc = if (formData.maxDescriptionChars < 1) 1 else formData.maxDescriptionChars

    // 3. Prepare Title
    val finalTitle = if (selectedModel != null || customModelName.isBlank()) {
        // When no model is chosen, a custom name is appended before truncation: "Phone" with "X1"
        // becomes "Phone (X1)", and the suffix can be cut by the limit.
        title.trim().take(titleLimit)
    } else {
        (title.trim() + " (" + customModelName.trim() + ")").take(titleLimit)
    }

    // 4. Collect selected delivery methods
    val validDeliveryMethods = formData.selectedDeliveryMethods
        .filterValues { it == true }
        .keys
        .toList()

    // Only active sellers set their own stock quantity
    val finalStockQuantity = if (formData.isActiveSeller) {
        // Unparseable stock falls back to 1.
        formData.stockQuantity.toIntOrNull() ?: 1
    } else {
        1
    }

    // 5. Build Entity
    val finalDesc = formData.description.trim().take(maxDesc)

    // Every call gets a fresh random id. An unparseable price becomes 0.0, and a missing category
    // becomes 0L.
    val product = Product(
        id = UUID.randomUUID().toString(),
        uploaderId = uploaderId,
        universeGlobalId = formData.universeKey,
        universeId = formData.selectedSpecialization?.id,
        title = finalTitle,
        description = finalDesc,
        price = formData.price.toDoubleOrNull() ?: 0.0,
        quantity = finalStockQuantity,
        location = formData.userCounty,
        locationArea = formData.userArea,
        categoryId = selectedCategory?.category?.id ?: 0L,
        subcategoryId = selectedSubcategory?.subcategory?.id,
        productTypeId = selectedProductType?.id,
        brandId = selectedBrand?.id,
        modelId = selectedModel?.id,
        condition = formData.condition.takeUnless { it.isBlank() },
        deliveryMethods = validDeliveryMethods,
        sellerId = formData.sellerAccountId,
        wholesalePrice = formData.wholesalePrice.toDoubleOrNull(),
        minimumOrderQuantity = formData.minimumOrderQuantity.toIntOrNull() ?: 1,
        isShopToShop = formData.isShopToShop,
    )

    // 6. Build Attributes
    val validAttributes = formData.attributeValues
        .filterValues { !it.isBlank() }
        .map { ProductAttributeValue(it.key, it.value.trim()) }

    // 7. Call Repository
    val result = submitProductUseCase.repository.saveProduct(
        product = product,
        attributeValues = validAttributes,
        imageUris = formData.selectedImages,
        selectedDeliveryOptions = formData.selectedDeliveryMethods,
        fee = formData.sellerDeliveryFee,
        acceptsPod = formData.sellerDeliveryAcceptsCod,
        acceptsUpfront = formData.sellerDeliveryAcceptsUpfront
    ) { current, total ->
    }

    // A failure with no message gets the generic text.
    result.onSuccess { listedProduct: Product ->
        this.emit(Success(listedProduct))
    }.onFailure { error: Throwable ->
        this.emit(UploadStateSuccess(error.message ?: "Failed to list item."))
    }
}
