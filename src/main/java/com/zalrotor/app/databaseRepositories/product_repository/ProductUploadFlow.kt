package com.zalrotor.app.databaseRepositories.product_repository

import android.util.Log
import com.zalrotor.app.database.data_classes.Product
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Use case: uploads the images, turns delivery keys, images and attributes into JSON, and creates
 * the listing through the list_new_product RPC. Progress is reported as 0.1, 0.7, 0.8, 0.9 and
 * then 1.0. On failure the callback stays at the last value reached.
 */
internal class ProductUploadFlow(
    private val repository: ProductRepositoryImpl,
    private val product: Product,
    private val imageUploads: List<ProductImageUpload>,
    private val attributes: List<ProductAttributeInput>,
    private val ownerUid: String,
    private val isActive: Boolean,
    private val isPublished: Boolean,
    private val deliveryOptions: Map<String, DeliveryOption>,
    private val progressCallback: (Float) -> Unit
) {
    suspend operator fun invoke(): Result<Product> {
        val logTag = repository.logTag
        return try {
            Log.d(logTag, "--- Starting R2 Product Upload Flow ---")
            Log.d(
                    logTag,
                    "Received product with availableDeliveryKeys: ${product.availableDeliveryKeys}"
            )
            Log.d(logTag, "Received deliveryOptions map: $deliveryOptions")

            // 1. Generate deliveryOptionsJson
            val deliveryOptionsJson =
                    Json.encodeToJsonElement(
                            ListSerializer(String.serializer()),
                            product.availableDeliveryKeys
                    )

            // 2. Upload images to R2
            progressCallback(0.1f)
            val uploadJobs = coroutineScope { uploadImages(imageUploads, repository) }
            // awaitAll keeps upload order and rethrows the first failed upload, so one failed
            // image stops the flow before the RPC runs. Each r2Results[i] is paired with
            // imageUploads[i] below to carry isProfile, so both lists must keep the same length
            // and order.
            val r2Results = uploadJobs.awaitAll()
            Log.d(logTag, "Successfully uploaded ${r2Results.size} images to R2.")
            progressCallback(0.7f)

            // 3. Assemble Main Product JSON
            val mappedProductImages =
                    r2Results.mapIndexed { i, r2 ->
                        ProductImage(
                                productId = product.id,
                                imageUrl = r2.publicUrl,
                                isProfile = imageUploads[i].isProfile,
                                r2Key = r2.objectKey
                        )
                    }
            val imagesJson =
                    Json.encodeToJsonElement(
                            ListSerializer(ProductImage.serializer()),
                            mappedProductImages
                    )

            // 4. Attributes JSON
            val attributesJson =
                    Json.encodeToJsonElement(
                            ListSerializer(MapSerializer(String.serializer(), String.serializer())),
                            attributes.map { mapOf("attribute_id" to it.attributeId, "value" to it.value) }
                    )

            Log.d(logTag, "Generated imagesJson for RPC: $imagesJson")
            progressCallback(0.8f)

            // 4.5 Generate AI Vector
            Log.d(logTag, "Generating AI Vector...")
            // A null description is vectorized as empty text. In the same spirit, a null price is
            // sent to the RPC as 0.0.
            val listingEmbedding =
                    repository.vectorizeProduct(product.title, product.description ?: "")

            // 5. Build Params
            val params =
                    ListProductParams(
                            title = product.title,
                            description = product.description,
                            price = product.price ?: 0.0,
                            categoryId = product.categoryId,
                            availableQuantity = product.availableQuantity,
                            county = product.county,
                            area = product.area,
                            isNegotiable = product.isNegotiable,
                            availableDeliveryKeys = deliveryOptionsJson,
                            productImages = imagesJson,
                            attributes = attributesJson,
                            subcategoryId = product.subcategoryId,
                            condition = product.condition,
                            brandId = product.brandId,
                            modelId = product.modelId,
                            productTypeId = product.productTypeId,
                            universeKey = product.universeKey,
                            specializationId = product.specializationId,
                            ownerUid = ud.q.t(ownerUid),
                            isActive = isActive,
                            isPublished = isPublished,
                            embedding = listingEmbedding,
                            accountId = product.sellerAccountId,
                            isShopToShop = product.isShopToShop,
                            wholesalePrice = product.wholesalePrice,
                            moq = product.moq
                    )
            progressCallback(0.9f)
            Log.d(logTag, "Final RPC parameters object: $params")

            // 6. Send through RPC
            val rpcResponse =
                    repository.client.postgrest.rpc(
                            function = "list_new_product",
                            parameters = params
                    ) { apply { zalrotorSchema() } }
            // The RPC returns the created row, so the Product returned here comes from the
            // database rather than being the input product.
            val newProduct = rpcResponse.decodeAs<Product>()

            // Progress reaches 1.0 only after the RPC reply has decoded.
            progressCallback(1.0f)
            Log.d(logTag, "--- R2 Product Upload Flow Succeeded ---")
            Result.success(newProduct)
        } catch (e: Exception) {
            Log.e(logTag, "Error during R2 product upload flow", e)
            Result.failure(e)
        }
    }
}
