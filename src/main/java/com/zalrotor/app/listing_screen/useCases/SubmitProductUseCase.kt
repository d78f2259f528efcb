/*
 * Turns the form state and the chosen category hierarchy into a Product and posts it through
 * ProductRepository.uploadProduct, reporting progress as a flow of UploadState. Each run emits
 * LoadingState, resolves the signed-in user, then emits one outcome. That outcome is a Success
 * holding the listed product, or an UploadStateSuccess carrying a message for a missing session or
 * a failed upload. Form strings are trimmed, truncated or parsed with fallbacks before they reach
 * the entity.
 */
package com.zalrotor.app.listing_screen.useCases

import android.util.Log
import app.listing_screen.ui.ProductState
import app.listing_screen.ui.Success
import com.zalrotor.app.database.data_classes.Brand
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.database.data_classes.Model
import com.zalrotor.app.database.data_classes.NavProductTypeEntity
import com.zalrotor.app.database.data_classes.Product
import com.zalrotor.app.database.data_classes.SubcategoryWithProductTypes
import com.zalrotor.app.databaseRepositories.product_repository.AttributeValue
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository
import com.zalrotor.app.listing_screen.listing_screen.LoadingState
import com.zalrotor.app.listing_screen.listing_screen.UploadState
import com.zalrotor.app.listing_screen.ui.UploadStateSuccess
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.UUID

/**
 * Builds the listing from the form and posts it through the repository (image upload, then the
 * list_new_product RPC).
 */
class SubmitProductUseCase @javax.inject.Inject constructor(
    val repository: ProductRepository,
    val client: SupabaseClient
) {
    /**
     * The returned flow is cold, so nothing runs until it is collected. Each collection repeats
     * the whole submission with a new random product id.
     */
    operator fun invoke(
        formData: ProductState,
        selectedCategory: CategoryWithSubcategories?,
        selectedSubcategory: SubcategoryWithProductTypes?,
        selectedProductType: NavProductTypeEntity?,
        selectedBrand: Brand?,
        selectedModel: Model?
    ): Flow<UploadState> = flow {
        // Inside the flow builder `this` is the FlowCollector, so this alias is what reaches the
        // use case's client and repository.
        val submitProductUseCase = this@SubmitProductUseCase
        // 1. Get Auth Info
        val authManager = submitProductUseCase.client
        val title = formData.title
        // The custom model name only affects the title when no model is selected.
        val customModelName = formData.customModelName

        // Emitted before the auth lookup so the UI shows progress while the session may be fetched
        // over the network.
        this.emit(LoadingState)

        // Safe Auth Retrieval
        val currentUser = authManager.auth.currentUserOrNull()
            ?: try {
                // Asks the server for the session's user only when no user is cached locally.
                authManager.auth.retrieveUserForCurrentSession(true)
            } catch (e: Exception) {
                Log.e("SubmitProductUseCase", "Auth retrieval failed", e)
                // Any exception here becomes null, so the collector sees the session-expired
                // message instead of an exception.
                null
            }

        val uploaderId = currentUser?.id

        if (uploaderId == null) {
            // Without a user id the message goes out as UploadStateSuccess and the repository is
            // never called.
            this.emit(UploadStateSuccess("Session expired. Please sign in again."))
            return@flow
        }

        // 2. Set Limits
        val titleLimit = if (formData.maxTitleChars < 1) 1 else formData.maxTitleChars
        // Both limits are clamped to at least 1 because take() rejects negative counts. For
        // example, a maxDescriptionChars of 0 keeps the first character.
        val maxDesc = if (formData.maxDescriptionChars < 1) 1 else formData.maxDescriptionChars

        // 3. Prepare Title
        val finalTitle = if (selectedModel != null || customModelName.isBlank()) {
            // Otherwise the custom name is appended in parentheses before truncation. For example,
            // title " Phone " with custom name "X1" and limit 8 gives "Phone (X".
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
            // Blank or non-numeric stock input, such as "" or "abc", falls back to 1.
            formData.stockQuantity.toIntOrNull() ?: 1
        } else {
            // Sellers who are not active always list a quantity of 1.
            1
        }

        // 5. Build Entity
        val finalDesc = formData.description.trim().take(maxDesc)

        // An unparsable price becomes 0.0 and a missing category becomes 0L. A blank condition
        // becomes null, an unparsable MOQ becomes 1 and an unparsable wholesale price becomes
        // null. Only delivery keys mapped to true go into the entity, while the repository also
        // receives the full map.
        val product = Product(
            id = UUID.randomUUID().toString(),
            sellerId = uploaderId,
            universeKey = formData.universeKey,
            specializationId = formData.selectedSpecialization?.id,
            title = finalTitle,
            description = finalDesc,
            price = formData.price.toDoubleOrNull() ?: 0.0,
            availableQuantity = finalStockQuantity,
            county = formData.userCounty,
            area = formData.userArea,
            categoryId = selectedCategory?.category?.id ?: 0L,
            subcategoryId = selectedSubcategory?.subcategory?.id,
            productTypeId = selectedProductType?.id,
            brandId = selectedBrand?.id,
            modelId = selectedModel?.id,
            condition = formData.condition.takeUnless { it.isBlank() },
            profileImageUrl = null,
            availableDeliveryKeys = validDeliveryMethods,
            sellerAccountId = formData.sellerAccountId,
            wholesalePrice = formData.wholesalePrice.toDoubleOrNull(),
            moq = formData.minimumOrderQuantity.toIntOrNull() ?: 1,
            isShopToShop = formData.isShopToShop,
        )

        // 6. Build Attributes
        val validAttributes = formData.attributeValues
            .filterValues { !it.isBlank() }
            .map { AttributeValue(it.key, it.value.trim()) }

        // 7. Call Repository
        val result = submitProductUseCase.repository.uploadProduct(
            product = product,
            attributes = validAttributes,
            images = formData.selectedImages,
            deliveryOptions = formData.selectedDeliveryMethods,
            sellerDeliveryFee = formData.sellerDeliveryFee,
            sellerAcceptsCod = formData.sellerDeliveryAcceptsCod,
            sellerAcceptsUpfront = formData.sellerDeliveryAcceptsUpfront,
            offerId = formData.selectedOffer?.id?.toString() ?: ""
        ) { _ ->
        }

        // The Success state carries the product returned by the repository, not the one built
        // above. A failure without a message falls back to "Failed to list item.".
        result.onSuccess { listedProduct: Product ->
            this@flow.emit(Success(listedProduct))
        }.onFailure { error: Throwable ->
            this@flow.emit(UploadStateSuccess(error.message ?: "Failed to list item."))
        }
    }
}
