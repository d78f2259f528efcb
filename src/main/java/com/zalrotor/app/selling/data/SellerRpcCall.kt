package com.zalrotor.app.selling.data

import android.util.Log
import com.zalrotor.app.database.data_classes.Product
import com.zalrotor.app.selling.teamManangement.model.TeamInvitation
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.functions.functions
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "SellerRepository"

/**
 * A single shared instance is safe here because the only state it holds is the injected client.
 */
@Singleton
class SellerRepositoryImpl @Inject constructor(
    private val supabase: SupabaseClient
) : SellerRepository {

    /**
     * Every method runs its call on Dispatchers.IO and turns any exception into Result.failure.
     * Callers get no thrown error from here and must check the Result instead.
     */
    override suspend fun listSellerProducts(sellerAccountId: String): Result<List<Product>> =
        withContext(Dispatchers.IO) {
            try {
                val params = GetSellerProductsParams(sellerAccountId)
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
                val products = supabase.postgrest.rpc("get_product_for_edit", GetProductForEditParams(productId))
                    .decodeList<Product>()
                // A product that doesn't exist counts as success with null, not as a failure. The
                // RPC returns rows, and only the first one is used.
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
                // The response body is ignored, so success only means the RPC did not throw.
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
                Log.d(TAG, "getSellerOrders RPC succeeded. Orders: $orders sellerAccountId: $sellerAccountId")
                Result.success(orders)
            } catch (e: Exception) {
                Log.e(TAG, "getSellerOrders RPC failed", e)
                Result.failure(e)
            }
        }

    override suspend fun getTeamMembers(sellerAccountId: String): Result<List<TeamMember>> =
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

    override suspend fun getPendingInvitations(sellerAccountId: String): Result<List<TeamInvitation>> =
        withContext(Dispatchers.IO) {
            try {
                // These map keys are sent as the JSON argument names, so they must match the SQL
                // function's parameter names exactly. Errors here are returned as failures without
                // being logged.
                val params = mapOf("p_seller_account_id" to sellerAccountId)
                val invitations = supabase.postgrest.rpc("get_my_pending_invitations", params)
                    .decodeList<TeamInvitation>()
                Result.success(invitations)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    override suspend fun acceptInvitation(inviteToken: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val params = AcceptInviteParams(inviteToken)
                // As with delete, success only means the RPC did not throw, and failures here are
                // not logged.
                supabase.postgrest.rpc("accept_team_invitation", params)
                Result.success(Unit)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    override suspend fun getMySellerProfile(managedSellerAccountId: String): Result<SellerProfile?> =
        withContext(Dispatchers.IO) {
            try {
                val params = GetMySellerProfileParams(managedSellerAccountId)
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
                // The action name and the order id travel together in one JSON body, so the action
                // string must match what the function expects.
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
}
