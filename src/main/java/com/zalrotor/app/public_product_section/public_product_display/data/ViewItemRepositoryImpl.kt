package com.zalrotor.app.public_product_section.public_product_display.data

import android.util.Log

import com.zalrotor.app.databaseRepositories.product_repository.CoroutineDispatchers
import com.zalrotor.app.databaseRepositories.product_repository.ProductImage
import com.zalrotor.app.list_and_detail_screen.detail_screen.data.GetProductCoreDetailsParams
import com.zalrotor.app.public_product_section.public_product_display.presentation.ProductPageDetails
import com.zalrotor.app.public_product_section.public_product_display.presentation.ProductPageUiState
import com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables.ProductCoreDetailsDto

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import io.github.jan.supabase.postgrest.query.Order

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The production implementation of [ViewItemRepository].
 *
 * This class handles the actual data fetching logic using the Supabase client. It is responsible
 * for three main tasks:
 * 1.  Calling the 'get_product_core_details' Supabase RPC function.
 * 2.  Performing a separate, secondary call to fetch additional, non-critical image URLs.
 * 3.  Stitching the results together into a single [ProductPageDetails] object.
 */
@Singleton
class ViewItemRepositoryImpl @Inject constructor(
    private val supabase: SupabaseClient,
    private val dispatchers: CoroutineDispatchers
) : ViewItemRepository {

    /**
     * Constructs the entire product page state by combining the core details from the
     * 'get_product_core_details' RPC function with additional image data from a separate call.
     */
    override fun getProductPageDetails(productId: String): Flow<ProductPageUiState> = flow {
        emit(ProductPageUiState.Loading)

        try {
            withTimeout(30000) { // 30 seconds

                val coreDetails = supabase.postgrest.rpc(
                    function = "get_product_core_details",
                    parameters = GetProductCoreDetailsParams(productId = productId)
                ) {
                    schema = "zalrotor_api"
                }.decodeAs<ProductCoreDetailsDto>()

                Log.d("ImageTrace", "Product object received from RPC: ${coreDetails.product}")

                val initialDetails = ProductPageDetails(
                    product = coreDetails.product,
                    seller = coreDetails.seller,
                    specifications = coreDetails.specifications,
                    images = null // Start with null
                )
                // Core details are emitted before the image query so the page can render without
                // waiting for images. A null images value means they are not loaded yet.
                emit(ProductPageUiState.Success(initialDetails))

                // Fetch the image details
                val imageDetails = withTimeoutOrNull(10000L) {
                    getImages(productId)
                }

                emit(ProductPageUiState.Success(initialDetails.copy(images = imageDetails)))
            }

        } catch (e: TimeoutCancellationException) { // Catch the timeout exception specifically
            emit(ProductPageUiState.Error("Request timed out. Please try again."))

        } catch (e: Exception) {
            Log.e("ViewItemRepositoryImpl", "Error loading product details: ${e.message}")
            emit(ProductPageUiState.Error(e.localizedMessage ?: "Failed to load product details."))
        }
    }.flowOn(dispatchers.io)

    /**
     * Makes a secondary call to the 'product_images' table to get a list of additional
     * image URLs. This call has its own try-catch block so it doesn't fail the entire
     * request if it fails.
     */
    private suspend fun getImages(productId: String): ProductImageData? {
        return try {
            val additionalImages = supabase.from("product_images")
                .select {
                    filter { eq("product_id", productId) }
                    // Ascending order keeps additional images in upload order.
                    order("created_at", Order.ASCENDING)
                }
                .decodeList<ProductImage>()

            // Separate the list of images fetched from the database
            val profileImage = additionalImages.find { it.isProfilePicture }
            val additionalImagesList = additionalImages.filter { !it.isProfilePicture }

            // Create and return the new ProductImages object
            ProductImageData(
                mainImageUrl = profileImage?.imageUrl,
                additionalImageUrls = additionalImagesList.map { it.imageUrl }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("ViewItemRepositoryImpl", "Failed to fetch additional images.", e)
            // Null means the fetch failed, as opposed to a product with no images, which gives an
            // empty list and a null main URL.
            null
        }
    }
}
