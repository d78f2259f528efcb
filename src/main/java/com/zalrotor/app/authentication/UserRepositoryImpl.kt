/*
 * Implements the user repository on top of three stores: the Supabase client for auth and
 * Postgrest RPCs, a Room database that holds the cached identity and chats, and a data store on
 * disk. Most remote calls catch exceptions and return them as Result.failure. Calls that change
 * the user or the status pass their result to updateIdentity, which writes Room inside a
 * transaction and then the data store. The exposed identity flows all read the Room identity DAO,
 * so observers see a change only after updateIdentity or wipeIdentity commits. refreshStatus
 * protects that cache: it keeps a cached role-bearing status when the network answers empty or
 * fails, and it raises the refreshing flag for the whole call.
 */
package com.zalrotor.app.authentication

import javax.inject.Inject

import android.util.Log
import androidx.room.withTransaction
import com.zalrotor.app.accounts_management.AccountPreferences
import com.zalrotor.app.authentication.model.ZalrotorUser
import com.zalrotor.app.authentication.model.toZalrotorUser
import com.zalrotor.app.dataStore.ZalrotorDataStore
import com.zalrotor.app.database.ProductDatabase
import com.zalrotor.app.notification.data.NotificationSettings
import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.put

/**
 * The only mutable field is the refreshing flag. Identity state lives in Room and the data store,
 * which other code can also read.
 */
class UserRepositoryImpl @Inject constructor(
    private val supabase: SupabaseClient,
    private val productDatabase: ProductDatabase,
    private val dataStore: ZalrotorDataStore
) : UserRepositoryDefaults {

    /** The client, for the calls that UserRemoteCallContinuation makes. */
    internal val client: SupabaseClient get() = supabase

    /**
     * Hands the fetch to UserRemoteCallContinuation, which reaches the client through the client
     * property, and casts its untyped result. The cast does not check the Result's type argument,
     * so a wrong value type would fail only where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getUserProfile(userId: String): Result<com.zalrotor.app.community.domain.model.UserProfileResponse> =
        UserRemoteCallContinuation(2, this, userId).run() as Result<com.zalrotor.app.community.domain.model.UserProfileResponse>

    /**
     * Emits null while no identity row is stored, for example after wipeIdentity clears the table.
     */
    override val currentUser = productDatabase.userIdentityDao().getIdentityFlow().map { it?.user }

    override val identityFlow = productDatabase.userIdentityDao().getIdentityFlow()

    /**
     * Null both when there is no identity row and when the row has no active workspace.
     */
    override val activeAccountId = identityFlow.map { it?.activeWorkspaceId }

    /**
     * True only while refreshStatus runs. Its finally block resets the flag even when the body
     * throws.
     */
    private val refreshingState = MutableStateFlow(false)

    override val refreshing: StateFlow<Boolean> = refreshingState.asStateFlow()

    override suspend fun getPlatformFeeConfig(): PlatformFeeConfig {
        return try {
            // Selects only the value column of the app_configurations row keyed
            // platform_fee_config.
            val row = supabase.postgrest["app_configurations"]
                .select(
                    // This creates "?select=value"
                    columns = Columns.list("value")
                ) {
                    filter {
                        eq("key", "platform_fee_config")
                    }
                }
                .decodeList<JsonObject>()
                .first()["value"] ?: throw Exception("platform_fee_config not found")

            // Any failure falls back to the PlatformFeeConfig() defaults instead of a failed
            // Result. That includes no matching row (first() throws on an empty list), a missing
            // value key, or a decode error.
            Json.decodeFromJsonElement<PlatformFeeConfig>(row)
        } catch (e: Exception) {
            Log.e("UserRepository", "Failed to load platform fee config, using defaults", e)
            PlatformFeeConfig()
        }
    }

    /**
     * Room is cleared before the data store. If clearing Room throws, the data store keeps its
     * values. The cached chats go with the identity (as SessionCleanupTask's kind 0 wipes them), so
     * the next account to sign in sees none of them.
     */
    override suspend fun wipeIdentity() {
        // Clearing the remote keys, messages, conversations and identity in one transaction means
        // a failure rolls all four back together.
        productDatabase.withTransaction {
            productDatabase.chatDao().clearRemoteKeys()
            productDatabase.chatDao().clearAllMessages()
            productDatabase.chatDao().clearAllConversations()
            productDatabase.userIdentityDao().clear()
        }
        dataStore.clear()
        Log.d("IDENTITY_FORTRESS", "Identity wiped from Room and Disk.")
    }

    override suspend fun getOfferUsageStats(universeKey: String): Result<com.zalrotor.app.databaseRepositories.product_repository.OfferUsageStats> {
        return try {
            // The universe key goes in wrapped in GetOfferUsageParams, and the answer is decoded
            // as a single OfferUsageStats.
            val result = supabase.postgrest.rpc("get_offer_usage", GetOfferUsageParams(universeKey))
            Result.success(result.decodeAs<com.zalrotor.app.databaseRepositories.product_repository.OfferUsageStats>())
        } catch (e: Exception) {
            Log.e("UserRepository", "Failed to get offer usage", e)
            Result.failure(e)
        }
    }

    override suspend fun getMyListedProducts(sellerAccountId: String): Result<List<UserProductDto>> {
        return try {
            Result.success(
                supabase.postgrest.rpc("get_my_listed_products", GetMyListedProductsParams(sellerAccountId))
                    .decodeAs<List<UserProductDto>>()
            )
        } catch (e: Exception) {
            // Logs only the message text, without the stack trace that the other failure logs in
            // this class pass.
            Log.e("userRepository", "Failed to get my listed products "+e.message)
            Result.failure(e)
        }

    }

    override suspend fun updateProfile(
        name: String,
        email: String,
        phone: String,
        avatar: String
    ): Result<Unit> {
        // All four metadata keys are sent on every call, so each argument is sent as that key's
        // new value, even an empty string.
        return try {
            // Update the auth user metadata in Supabase.
            val updatedUserInfo = supabase.auth.updateUser {
                data {
                    put("full_name", name)
                    put("email", email)
                    put("phone", phone)
                    put("avatar_url", avatar)
                }
            }
            // A null mapping after the server accepted the update becomes a failure. In that case
            // the server holds the new metadata while Room and the data store keep the old user.
            val updatedUser = updatedUserInfo.toZalrotorUser()
                ?: throw IllegalStateException("Profile update succeeded but could not retrieve updated user.")

            updateIdentity(user = updatedUser)
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("UserRepository", "Error updating profile", e)
            Result.failure(e)
        }
    }

    override suspend fun updateAvatar(
        avatar: String
    ): Result<Unit> {
        return try {
            // Sends only the avatar_url key in the user metadata.
            val updatedUserInfo = supabase.auth.updateUser {
                data {
                    put("avatar_url", avatar)
                }
            }
            val updatedUser = updatedUserInfo.toZalrotorUser()
                ?: throw IllegalStateException("Avatar update failed.")

            // Funnel the updated user back into updateIdentity
            updateIdentity(user = updatedUser)
            Result.success(Unit)

        } catch (e: Exception) {
            Log.e("UserRepository", "Error updating avatar", e)
            Result.failure(e)
        }
    }

    override suspend fun getAddresses(): Result<List<UserAddress>> {
        return try{
            // Nothing is logged here; the exception reaches the caller only inside the Result.
            Result.success(supabase.postgrest.rpc("get_user_addresses").decodeAs<List<UserAddress>>())
        }catch (e: Exception){
            Result.failure(e)
        }
    }

    override suspend fun addUserAddress(payload: JsonObject): Result<UserAddress> = try {
        // The payload JSON goes to add_user_address unchanged, and the RPC's answer is decoded as
        // the stored address.
        val result = supabase.postgrest.rpc("add_user_address", AddAddressParams(payload))
        val address = result.decodeAs<UserAddress>()
        Result.success(address)
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun updateAddress(
        id: String,
        payload: JsonObject
    ): Result<UserAddress> {
        return try {
            // The id and payload are both wrapped in UpdateAddressParams, and the returned row is
            // decoded as the updated address.
            val result = supabase.postgrest.rpc("update_user_address", UpdateAddressParams(id, payload))
            val address = result.decodeAs<UserAddress>()
            Result.success(address)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun deleteAddress(id: String): Result<Unit> {
        return try{
            // The RPC's response is ignored, so success means only that the call did not throw.
            supabase.postgrest.rpc("delete_user_address", DeleteAddressParams(id))
            Result.success(Unit)
        }catch (e: Exception){
            Result.failure(e)
        }
    }

    /**
     * Reads the notify_* flags from the signed-in user's metadata; a setting is off only when its
     * value is explicitly false. Emits nothing while no one is signed in.
     */
    override fun getNotificationSettings(): kotlinx.coroutines.flow.Flow<NotificationSettings> = kotlinx.coroutines.flow.flow {
        val user = supabase.auth.currentUserOrNull() ?: return@flow
        val meta = user.userMetadata
        // For example, a JsonPrimitive false (content "false") disables a setting, and so does the
        // string "false". A missing key, null metadata, true, or a non-primitive value all leave
        // it enabled.
        fun enabled(key: String) = meta?.get(key)?.let { (it as? kotlinx.serialization.json.JsonPrimitive)?.content == "false" } != true
        emit(NotificationSettings(enabled("notify_orders"), enabled("notify_messages"), enabled("notify_community"), enabled("notify_updates")))
    }

    override suspend fun updateNotificationSettings(
        update: NotificationSettings
    ): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // The whole NotificationSettings object is sent as the RPC parameters, on the IO
            // dispatcher.
            supabase.postgrest.rpc("update_notification_settings", update)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getCurrentStatus(): Result<UserStatus> {
        return try {
            // Unlike refreshStatus, this reads the status without touching Room, the data store or
            // the refreshing flag.
            Result.success(supabase.postgrest.rpc("get_my_current_status").decodeAs<UserStatus>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun refreshStatus(): Result<UserStatus> {
        refreshingState.value = true
        try {
            return try {
                val status = supabase.postgrest.rpc("get_my_current_status").decodeAs<UserStatus>()
                val cached = productDatabase.userIdentityDao().getIdentityOnce()
                // Empty means no technician role, no mechanic role and no workspaces.
                val networkIsEmpty = !status.isTechnician && !status.isMechanic && status.workspaces.isEmpty()
                // An empty status from the network must not overwrite a populated cache.
                if (networkIsEmpty && cached != null && (cached.status.isTechnician || cached.status.isMechanic)) {
                    Log.w(
                        "IDENTITY_FORTRESS",
                        "Network returned empty status while cache is full. Ignoring to prevent wipe."
                    )
                    Result.success(cached.status)
                } else {
                    updateIdentity(status = status)
                    Result.success(status)
                }
            } catch (e: Exception) {
                // Catches any exception, including one thrown by updateIdentity, and falls back to
                // the status Room holds. It returns failure only when there is no identity row.
                Log.e("IDENTITY_FORTRESS", "Network refresh failed. Keeping current Room data.", e)
                val cached = productDatabase.userIdentityDao().getIdentityOnce()
                if (cached != null) Result.success(cached.status) else Result.failure(e)
            }
        } finally {
            refreshingState.value = false
        }
    }

    override suspend fun getCurrentUser(): Result<ZalrotorUser> = withContext(Dispatchers.IO) {
        try {
            val userInfo = supabase.auth.retrieveUserForCurrentSession(updateSession = true)
            // A null from toZalrotorUser makes checkNotNull throw, and that is returned as a
            // failure.
            Result.success(checkNotNull(userInfo.toZalrotorUser()))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Reads the user from the server and stores it as the current identity.
     */
    override suspend fun refreshCurrentUser(): Result<ZalrotorUser> =
        getCurrentUser().onSuccess { updateIdentity(user = it) }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("refreshSession")
    override suspend fun refreshSession(): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            supabase.auth.refreshCurrentSession()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun requestPhoneChange(newPhone: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // This only starts the change. confirmPhoneChange finishes it with the code, and
            // nothing is written to the identity cache here.
            supabase.auth.updateUser {
                phone = newPhone
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun updateEmail(newEmail: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // The cached identity keeps the old email until refreshCurrentUser or another
            // updateIdentity call stores a new user.
            supabase.auth.updateUser {
                email = newEmail
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("signOut")
    override suspend fun signOut(): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // Signs out of the auth client only. Room and the data store keep the identity unless
            // wipeIdentity is also called.
            supabase.auth.signOut()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun updatePassword(newPassword: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // The new password goes only to the auth client and is not stored locally.
            supabase.auth.updateUser {
                password = newPassword
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun confirmPhoneChange(phone: String, code: String): Result<ZalrotorUser> {
        return try {
            // The RPC's JSON answer is mapped to a user. A null mapping becomes a failure before
            // the cache is touched.
            val updatedUser = supabase.postgrest.rpc("confirm_phone_change", ConfirmPhoneChangeParams(phone, code))
                .decodeAs<JsonObject>()
                .toZalrotorUser()
                ?: throw IllegalStateException("Could not map updated user from RPC.")

            updateIdentity(user = updatedUser)
            Result.success(updatedUser)
        } catch (e: Exception) {
            Log.e("UserRepository", "Error confirming phone change", e)
            Result.failure(e)
        }
    }

    override suspend fun checkForPendingPhoneChange(): Boolean {
        return try {
            // Any error, from the network or from decoding, reads as no pending change.
            supabase.postgrest.rpc("check_for_pending_phone_change").decodeAs<Boolean>()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Room's upsert receives all four arguments, nulls included, but the data store saves only the
     * non-null ones. For example, updateIdentity(status = s) saves s to disk and leaves the saved
     * user, preferences and active account unchanged.
     */
    override suspend fun updateIdentity(
        user: ZalrotorUser?,
        status: UserStatus?,
        preferences: AccountPreferences?,
        activeWorkspaceId: String?
    ) {
        // Room is written first, so a transaction that throws skips every disk write and the
        // exception reaches the caller.
        productDatabase.withTransaction {
            productDatabase.userIdentityDao().upsert(user, status, preferences, activeWorkspaceId)
        }
        if (user != null) {
            dataStore.saveUser(user)
        }
        if (status != null) {
            dataStore.saveUserStatus(status)
        }
        if (preferences != null) {
            dataStore.savePreferences(preferences)
        }
        if (activeWorkspaceId != null) {
            dataStore.setActiveSellerAccountId(activeWorkspaceId)
        }
        Log.d("IDENTITY_FORTRESS", "Identity Sync Complete. Room Transaction and Disk updated.")
    }
}
