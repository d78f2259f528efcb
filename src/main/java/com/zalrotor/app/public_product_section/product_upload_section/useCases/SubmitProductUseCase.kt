/*
 * Turns a filled-in product form into a stored listing and reports progress as a cold flow of
 * upload states. The invoke operator first resolves the signed-in user, falling back to a session
 * lookup, and ends with an error state if no user id is found. It then maps the form state and the
 * chosen category, subcategory and product type into a Product with a fresh random id, collects
 * the non-blank attributes, and hands everything to the repository in one call. On a normal run,
 * collectors see Loading followed by one Success or Error built from the repository's Result.
 */
package com.zalrotor.app.public_product_section.product_upload_section.useCases

import android.util.Log

import com.zalrotor.app.database.data_classes.Brand
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.database.data_classes.Model
import com.zalrotor.app.database.data_classes.NavProductTypeEntity
import com.zalrotor.app.database.data_classes.Product
import com.zalrotor.app.database.data_classes.SubcategoryWithProductTypes
import com.zalrotor.app.databaseRepositories.product_repository.AttributeValue
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository
import com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel.ProductState
import com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel.UploadState

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import java.util.UUID

import javax.inject.Inject

/**
 * A use case that handles the business logic of uploading a product.
 * It orchestrates getting the authenticated user, building the product object,
 * and calling the repository to upload it.
 */
class SubmitProductUseCase @Inject constructor(
    private val repository: ProductRepository,
    private val client: SupabaseClient,
) {
    private val TAG = "SubmitProductUseCase"

    /**
     * Nothing runs until the returned flow is collected, and each collection repeats the whole
     * auth check and upload with a new UUID; unparsable input falls back to defaults, so a price
     * of "abc" becomes 0.0, a quantity of "" becomes 1 and a missing category becomes 0L.
     */
    suspend operator fun invoke(
        state: ProductState,
        category: CategoryWithSubcategories?,
        subcategory: SubcategoryWithProductTypes?,
        productType: NavProductTypeEntity?,
        brand: Brand?,
        model: Model?
    ): Flow<UploadState> = flow {

        // Loading goes out before any network call, so the UI can react while the auth lookup and
        // upload are still pending.
        emit(UploadState.Loading)
        Log.d(TAG, "SubmitProductUseCase INVOKED.")

        // --- AUTHENTICATION CHECK START ---

        // 1. Check if we have a user in memory
        var currentUser = client.auth.currentUserOrNull()

        // 2. If null, try to retrieve the user for the current session
        if (currentUser == null) {
            // Exceptions here are only logged, so a failed session lookup falls through to the
            // not-logged-in branch below rather than ending the flow with an exception.
            try {
                Log.d(TAG, "User null in memory, attempting to retrieve session...")
                currentUser = client.auth.retrieveUserForCurrentSession(updateSession = true)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to retrieve session: ${e.message}")
            }
        }

        // Copying into a local val lets the null check below narrow authenticatedUserId to a
        // non-null value for the Product constructor.
        val user = currentUser
        val authenticatedUserId = user?.id

        // 3. Final check: If still null, user is truly not logged in
        if (authenticatedUserId == null) {
            Log.e(TAG, "User is definitely not authenticated. Aborting.")
            emit(UploadState.Error("You must be logged in to list items. Please sign in."))
            // Returning from the flow builder ends collection here, so no upload is attempted and
            // the Error is the last emission.
            return@flow
        }

        // --- AUTHENTICATION CHECK END ---

        val selectedDeliveryKeys = state.selectedDeliveryMethods.filterValues { it }.keys.toList()

        // Only the keys switched on are kept, e.g. {"pickup"=true, "courier"=false} gives
        // ["pickup"], while the repository still receives the full map.
        Log.d(TAG, "Creating productToUpload with derived delivery keys: $selectedDeliveryKeys")
        Log.d(TAG, "Full ProductState snapshot being used: $state")

        // Create the Product object to be inserted into the database
        val productToUpload = Product(
            userId = authenticatedUserId,
            id = UUID.randomUUID().toString(),
            universeKey = state.universeKey,
            specializationId = state.selectedSpecialization?.id,
            categoryId = category?.category?.id ?: 0L,
            subcategoryId = subcategory?.subcategory?.id,
            productTypeId = productType?.id,
            title = state.title.trim(),
            price = state.price.toDoubleOrNull() ?: 0.0,
            condition = state.condition.takeIf { it.isNotBlank() },
            availableQuantity = state.availableQuantity.toIntOrNull() ?: 1,
            isNegotiable = state.isNegotiable,
            userCounty = state.userCounty,
            brandId = state.selectedBrand?.id,
            modelId = state.selectedModel?.id,
            description = state.description.trim(),
            selectedDeliveryMethods = selectedDeliveryKeys,
            userArea = state.userArea

        )

        // Prepare attribute values
        val attributesToUpload = state.attributeValues
            .filterValues { it.isNotBlank() }
            .map { (name, value) -> AttributeValue(name, value.trim()) }

        // Call the repository to perform the actual upload
        val result = repository.uploadProduct(
            product = productToUpload,
            attributes = attributesToUpload,
            imageUris = state.selectedImages,
            selectedDeliveryMethods = state.selectedDeliveryMethods,
            sellerDeliveryFee = state.sellerDeliveryFee,
            sellerAcceptsCod = state.sellerDeliveryAcceptsCod,
            sellerAcceptsUpfront = state.sellerDeliveryAcceptsUpfront,
            offerId = if (state.isOffer) state.selectedOffer?.id else null,
            onImageUploadProgress = { /* No-op */ }
        )

        // Handle the result of the repository call
        result.onSuccess { createdProduct ->
            Log.d(TAG, "Repository returned SUCCESS.")
            // onSuccess and onFailure are inline, so the suspending emit calls inside their
            // lambdas run in the flow's own coroutine.
            emit(UploadState.Success(createdProduct))
        }.onFailure { error ->
            Log.e(TAG, "Repository returned FAILURE with error:", error)
            // The generic text is used only when the failure carries no message.
            emit(UploadState.Error(error.message ?: "An unknown error occurred during upload."))
        }
    }
}
