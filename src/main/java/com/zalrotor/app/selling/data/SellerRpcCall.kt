/*
 * Implements the seller repository on Supabase: most operations are Postgrest RPCs,
 * markAsPreparing calls an Edge Function and getPrimarySeller queries the seller_accounts table
 * directly. Most methods move to Dispatchers.IO, make one remote call and turn any thrown
 * exception into Result.failure, usually logged under TAG, so callers get errors as values instead
 * of exceptions. Several methods hand their work to helper functions or lambda classes and pass
 * this instance along; the internal fields keep the client, uploader and scope visible to that
 * code within the module. The shared scope holds delivery e-mail jobs started only after the
 * out-for-delivery RPC has returned.
 */
package com.zalrotor.app.selling.data

import android.net.Uri
import android.util.Log
import com.zalrotor.app.database.data_classes.Product
import com.zalrotor.app.databaseRepositories.product_repository.CoroutineDispatchers
import com.zalrotor.app.image_uploader.ImageUploader
import com.zalrotor.app.payment.data.repository.Workspace
import com.zalrotor.app.selling.teamManangement.model.TeamInvitation
import com.zalrotor.app.services.SellerAccount
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.functions.functions
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Order
import io.github.jan.supabase.postgrest.rpc
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The log tag for every Log call in this class, so its messages can be filtered together.
 */
private const val TAG = "SellerRepository"

/**
 * A single shared instance is safe here because it holds only the injected client, uploader and
 * dispatchers, and the scope of the delivery e-mails.
 */
@Singleton
class SellerRepositoryImpl @Inject constructor(
    internal val supabase: SupabaseClient,
    internal val imageUploader: ImageUploader,
    dispatchers: CoroutineDispatchers
) : SellerRepository {

    /** Delivery e-mails run here, so a caller does not wait for them. */
    internal val scope = CoroutineScope(SupervisorJob() + dispatchers.io)

    @Serializable
    data class AllProductTimeseriesParams(
        @SerialName("p_product_id") val pProductId: String,
        @SerialName("p_periods") val pPeriods: Int,
        @SerialName("p_unit") val pUnit: String,
    )

    /**
     * Pairs an order id with the delivery code the buyer presents; the keys follow the same
     * p_-prefixed naming as the other RPC arguments.
     */
    @Serializable
    data class ConfirmDeliveryParams(
        @SerialName("p_order_id") val pOrderId: String,
        @SerialName("p_delivery_otp") val pDeliveryOtp: String,
    )

    /**
     * The JSON body of a delivery notification e-mail. It has the same four fields as
     * MarkAsOutForDeliveryResponse, so the RPC reply can fill it field by field.
     */
    @Serializable
    data class SendDeliveryNotificationBody(
        @SerialName("buyerEmail") val buyerEmail: String,
        @SerialName("deliveryOtp") val deliveryOtp: String,
        @SerialName("productName") val productName: String,
        @SerialName("orderId") val orderId: String,
    )

    /**
     * A single-argument RPC parameter, used here by markAsOutForDelivery.
     */
    @Serializable
    data class OrderIdParam(@SerialName("p_order_id") val pOrderId: String)

    /**
     * The row returned by seller_marks_as_out_for_delivery. It carries everything the buyer e-mail
     * needs, so no second query is made before sending.
     */
    @Serializable
    data class MarkAsOutForDeliveryResponse(
        @SerialName("buyerEmail") val buyerEmail: String,
        @SerialName("deliveryOtp") val deliveryOtp: String,
        @SerialName("productName") val productName: String,
        @SerialName("orderId") val orderId: String,
    )

    override suspend fun listSellerProducts(sellerAccountId: String): Result<List<Product>> =
        withContext(Dispatchers.IO) {
            try {
                val params = GetSellerProductsParams(sellerAccountId)
                // The RPC returns a set of rows, so it is decoded as a list; no rows give an empty
                // list and still count as success.
                val products = supabase.postgrest.rpc("get_seller_products", params)
                    .decodeList<Product>()
                Result.success(products)
            } catch (e: Exception) {
                Log.e(TAG, "listSellerProducts failed", e)
                Result.failure(e)
            }
        }

    override suspend fun getProductForEdit(productId: String): Result<Product?> =
        withContext(Dispatchers.IO) {
            try {
                // Decoded as a list and reduced with firstOrNull, so a missing or inaccessible
                // product comes back as success(null) rather than as a failure.
                val products = supabase.postgrest.rpc("get_product_for_edit", GetProductForEditParams(productId))
                    .decodeList<Product>()
                Result.success(products.firstOrNull())
            } catch (e: Exception) {
                Log.e(TAG, "getProductForEdit RPC failed for productId: $productId", e)
                Result.failure(e)
            }
        }

    override suspend fun deleteProduct(productId: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val params = DeleteProductParams(productId)
                // The reply body is not read; reaching the next line without an exception is what
                // counts as success.
                supabase.postgrest.rpc("delete_seller_product", params)
                Result.success(Unit)
            } catch (e: Exception) {
                Log.e(TAG, "deleteProduct RPC failed", e)
                Result.failure(e)
            }
        }

    override suspend fun getSellerOrders(sellerAccountId: String): Result<List<SellerOrderSummary>> =
        withContext(Dispatchers.IO) {
            try {
                val params = GetSellerOrdersParams(sellerAccountId)
                val orders = supabase.postgrest.rpc("get_seller_orders", params)
                    .decodeList<SellerOrderSummary>()
                // The message includes the whole decoded list, so its length grows with the number
                // of orders.
                Log.d(TAG, "getSellerOrders RPC succeeded. Orders: $orders sellerAccountId: $sellerAccountId")
                Result.success(orders)
            } catch (e: Exception) {
                Log.e(TAG, "getSellerOrders RPC failed", e)
                Result.failure(e)
            }
        }

    override suspend fun getMyTeamMembers(sellerAccountId: String): Result<List<TeamMember>> =
        withContext(Dispatchers.IO) {
            try {
                val params = GetTeamMembersParams(sellerAccountId)
                val members = supabase.postgrest.rpc("get_my_team_members", params)
                    .decodeList<TeamMember>()
                Result.success(members)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to get team members", e)
                Result.failure(e)
            }
        }

    override suspend fun getMyPendingInvitations(sellerAccountId: String): Result<List<TeamInvitation>> =
        withContext(Dispatchers.IO) {
            try {
                // Passes a plain map instead of a serializable class, and the key is written out
                // by hand; it must match the function's argument name.
                val params = mapOf("p_seller_account_id" to sellerAccountId)
                val invitations = supabase.postgrest.rpc("get_my_pending_invitations", params)
                    .decodeList<TeamInvitation>()
                Result.success(invitations)
            } catch (e: Exception) {
                // A failure here is returned without a log entry, unlike most methods in this
                // class.
                Result.failure(e)
            }
        }

    override suspend fun acceptTeamInvitation(inviteToken: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val params = AcceptInviteParams(inviteToken)
                supabase.postgrest.rpc("accept_team_invitation", params)
                Result.success(Unit)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    override suspend fun getMySellerProfile(managedSellerAccountId: String): Result<SellerProfile> =
        withContext(Dispatchers.IO) {
            try {
                val params = GetMySellerProfileParams(managedSellerAccountId)
                // decodeAs expects one JSON value, not a list; a reply of any other shape throws
                // and ends up as Result.failure.
                val profile = supabase.postgrest.rpc("get_my_seller_profile", params)
                    .decodeAs<SellerProfile>()
                Result.success(profile)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to get seller profile", e)
                Result.failure(e)
            }
        }

    override suspend fun renewProductListing(productId: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val params = RenewListingParams(productId)
                supabase.postgrest.rpc("renew_product_listing", params)
                Result.success(Unit)
            } catch (e: Exception) {
                Log.e(TAG, "renewProductListing RPC failed", e)
                Result.failure(e)
            }
        }

    // Goes through the Edge Function rather than a Postgrest RPC.
    override suspend fun markAsPreparing(orderId: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                // The body names the action and the order. An error thrown by the function call
                // takes the catch path like the RPC failures do.
                supabase.functions.invoke(
                    function = "seller-update-order",
                    body = SellerActionBody("mark_as_preparing", orderId)
                )
                Result.success(Unit)
            } catch (e: Exception) {
                Log.e(TAG, "markAsPreparing via Edge Function failed", e)
                Result.failure(e)
            }
        }

    override suspend fun fetchSellerKpis(sellerAccountId: String, periods: Int, unit: String): Result<SellerKpisResponse> =
        withContext(Dispatchers.IO) {
            try {
                val params = GetSellerKpisParams(sellerAccountId, periods, unit)
                // schema selects the zalrotor_api schema for this call; calls without it use the
                // client's default schema.
                val list = supabase.postgrest.rpc("get_seller_kpis", params) { schema = "zalrotor_api" }
                    .decodeList<SellerKpisResponse>()
                // No rows give a default SellerKpisResponse, so a seller with no data gets an
                // empty response as success, not a failure.
                val kpisResponse = list.firstOrNull() ?: SellerKpisResponse()
                Log.d(TAG, "fetchSellerKpis RPC succeeded. kpisResponse: $kpisResponse sellerAccountId: $sellerAccountId")
                Result.success(kpisResponse)
            } catch (e: Exception) {
                Log.e(TAG, "fetchSellerKpis failed", e)
                Result.failure(e)
            }
        }

    // Uploads a seller cover photo and stores its public URL.
    override suspend fun uploadAndUpdateCoverPhoto(sellerAccountId: String, imageUri: Uri): Result<String> =
        withContext(Dispatchers.IO) {
            // The image goes up first, and the database is only touched once its public URL is
            // known.
            val uploadResult = imageUploader.uploadImage(imageUri, "cover_photo")
            val uploadError = uploadResult.exceptionOrNull()
            if (uploadError != null) {
                Log.e(TAG, "ImageUploader failed to upload cover photo.", uploadError)
                // The upload failed, so the RPC is skipped and the uploader's own error is
                // returned unchanged.
                return@withContext Result.failure<String>(uploadError)
            }
            // The failure case has already returned, so getOrThrow cannot throw at this point.
            val response = uploadResult.getOrThrow()
            try {
                supabase.postgrest.rpc(
                    "update_my_seller_cover_photo",
                    UpdateMySellerCoverPhotoParams(sellerAccountId, response.publicUrl),
                )
                // The returned URL lets the caller show the new photo without reading the profile
                // again.
                Result.success(response.publicUrl)
            } catch (e: Exception) {
                Log.e(TAG, "Cover photo uploaded, but failed to update URL in DB.", e)
                // By this point the file is already stored; only the saved URL is missing. The new
                // exception keeps the RPC error as its cause.
                Result.failure(Exception("Failed to save new cover photo.", e))
            }
        }

    override suspend fun updateMySellerProfile(sellerAccountId: String, businessName: String, businessBio: String): Result<Unit> =
        coroutineScope { SellerRpcSuspendLambda(sellerAccountId, businessName, businessBio, this@SellerRepositoryImpl, 2)(this) }
            .map { }

    override suspend fun inviteTeamMember(sellerAccountId: String, email: String, role: String): Result<Long> =
        coroutineScope { SellerRpcSuspendLambda(sellerAccountId, email, role, this@SellerRepositoryImpl, 1)(this) }
            .map { it as Long }

    override suspend fun flagOrderIssue(orderId: String, issueStatus: String, reason: String): Result<Unit> =
        coroutineScope { SellerRpcSuspendLambda(orderId, issueStatus, reason, this@SellerRepositoryImpl, 0)(this) }
            .map { }

    override suspend fun removeTeamMember(sellerAccountId: String, userIdToRemove: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                supabase.postgrest.rpc("remove_team_member", RemoveTeamMemberParams(sellerAccountId, userIdToRemove))
                Result.success(Unit)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to remove team member", e)
                Result.failure(e)
            }
        }

    override suspend fun cancelInvitation(invitationId: Long): Result<Unit> =
        withContext(Dispatchers.IO) { cancelInvitation(this@SellerRepositoryImpl, invitationId) }

    override suspend fun sendInvitationEmail(invitationId: Long): Result<Unit> =
        withContext(Dispatchers.IO) { sendTeamInvite(this@SellerRepositoryImpl, invitationId) }

    override suspend fun getMyWorkspaces(): Result<List<Workspace>> =
        withContext(Dispatchers.IO) {
            try {
                // Sends no parameters; which workspaces come back is left to the database
                // function.
                val workspaces = supabase.postgrest.rpc("get_my_workspaces") { schema = "zalrotor_api" }
                    .decodeList<Workspace>()
                Result.success(workspaces)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to get workspaces", e)
                Result.failure(e)
            }
        }

    override suspend fun getPrimarySeller(): Result<SellerAccount?> =
        withContext(Dispatchers.IO) {
            // runCatching plays the role of try/catch here, but nothing is logged on failure.
            runCatching {
                supabase.from("seller_accounts").select {
                    // Uses the signed-in user's id; orEmpty keeps the argument a String when there
                    // is no session.
                    filter { eq("owner_id", supabase.auth.currentUserOrNull()?.id.orEmpty()) }
                    // Oldest account first, with id breaking ties between equal timestamps, and
                    // limit(1) then picks one row the same way on every call.
                    order("created_at", Order.ASCENDING); order("id", Order.ASCENDING); limit(1)
                }.decodeSingleOrNull<SellerAccount>()
            }
        }

    /**
     * Marks the order as out for delivery, then e-mails the buyer the delivery code without
     * waiting for the e-mail.
     */
    override suspend fun markAsOutForDelivery(orderId: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                // The RPC must succeed first, because its reply supplies the buyer e-mail and the
                // delivery code.
                val response = supabase.postgrest.rpc("seller_marks_as_out_for_delivery", OrderIdParam(orderId)) {
                    schema = "zalrotor_api"
                }.decodeAs<MarkAsOutForDeliveryResponse>()
                Log.d(TAG, "RPC success. Triggering email notification.")
                // Launched on the class scope, not the calling coroutine, so the caller gets
                // success without waiting. Because that scope has a SupervisorJob, a failed e-mail
                // job does not cancel the scope or other e-mail jobs.
                scope.launch { SendDeliveryNotificationJob(this@SellerRepositoryImpl, response).send() }
                // Success here only means the status RPC worked; an e-mail that fails later does
                // not change this result.
                Result.success(Unit)
            } catch (e: Exception) {
                Log.e(TAG, "markAsOutForDelivery RPC failed", e)
                Result.failure(e)
            }
        }

    override suspend fun confirmDeliveryWithOtp(orderId: String, otp: String): Result<Unit> =
        withContext(Dispatchers.IO) { confirmDeliveryWithOtp(this@SellerRepositoryImpl, orderId, otp) }

    override suspend fun updateProduct(productId: String, productData: ProductUpdateData): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                // The product id and the field changes go in one parameter object, so the update
                // is a single RPC call.
                supabase.postgrest.rpc("update_seller_product", UpdateProductRpcParams(productId, productData))
                Result.success(Unit)
            } catch (e: Exception) {
                Log.e(TAG, "updateProduct RPC failed", e)
                Result.failure(e)
            }
        }

    override suspend fun getAllProductTimeseries(productId: String, periods: Int, unit: String): Result<AllProductTimeseriesResponse> =
        withContext(Dispatchers.IO) {
            // The lambda gets this coroutine's scope, and coroutineScope does not return until
            // every child it starts has finished; its Result is returned unchanged.
            coroutineScope { ProductTimeseriesSuspendLambda(productId, periods, unit, this@SellerRepositoryImpl)(this) }
        }
}
