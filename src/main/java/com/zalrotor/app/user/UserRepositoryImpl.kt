/*
 * Loads and changes the signed-in user's data through Supabase: PostgREST RPCs in the
 * "zalrotor_api" schema, direct table selects, auth metadata updates and one edge function. Each
 * RPC that takes arguments builds a @Serializable params object, encodes it with the PostgREST
 * serializer and parses it back into a JsonObject before the call. Every method that gets a fresh
 * user maps it with toZalrotorUser and writes it to ZalrotorDataStore, whose savedUserFlow is what
 * getSavedUserFlow exposes. Most failures are caught and returned as Result.failure, with two
 * methods that fall back to a default instead.
 */
package com.zalrotor.app.user

import android.util.Log

import com.zalrotor.app.authentication.model.ZalrotorUser
import com.zalrotor.app.authentication.model.toZalrotorUser
import com.zalrotor.app.dataStore.ZalrotorDataStore
import com.zalrotor.app.databaseRepositories.Specialization
import com.zalrotor.app.order_and_checkout.UserAddress

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.encode
import io.github.jan.supabase.functions.functions
import io.github.jan.supabase.postgrest.postgrest

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * One instance is shared through injection, and its only state is the client and the data store it
 * holds.
 */
@Singleton
class UserRepositoryImpl @Inject constructor(
    private val supabase: SupabaseClient,
    private val dataStore: ZalrotorDataStore
) : UserRepository {

    /**
     * Calls the RPC with no arguments and decodes the body as a list, so an empty body array gives
     * success with an empty list, and any network or decode error gives failure.
     */
    override suspend fun getUserAddresses(): Result<List<UserAddress>> {
        return try {
            val response = supabase.postgrest.rpc(
                function = "get_user_addresses"
            ) {
                // This lambda targets the 'zalrotor_api' schema
                schema = "zalrotor_api"
            }.decodeList<UserAddress>()

            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Wraps the caller's JSON in AddAddressParams, so the keys the RPC receives are those the
     * params class serializes, with addressData nested inside.
     */
    override suspend fun addUserAddress(addressData: JsonObject): Result<UserAddress> {
        return try {
            val params = AddAddressParams(addressData)

            // Use the PostgREST serializer
            val serializer = supabase.postgrest.serializer
            // The rpc overload used here takes a JsonObject, so the serializer's string output is
            // parsed back into a JSON tree.
            val jsonElement = Json.decodeFromString<JsonElement>(
                serializer.encode(params)
            )
            // jsonObject throws if the encoded params are not a JSON object, and that exception
            // ends in Result.failure like any other.
            val jsonObjectParams = jsonElement.jsonObject

            // Call the 'add_user_address' RPC
            val response = supabase.postgrest.rpc(
                function = "add_user_address",
                parameters = jsonObjectParams
            ) {
                schema = "zalrotor_api"
            }

            // The API returns the new UserAddress object
            val newAddress = response.decodeAs<UserAddress>()
            Result.success(newAddress)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Same encode-then-call path as addUserAddress, with the address id carried in the params next
     * to the new data.
     */
    override suspend fun updateUserAddress(
        addressId: String,
        addressData: JsonObject
    ): Result<UserAddress> {
        return try {
            val params = UpdateAddressParams(addressId, addressData)

            // Use the PostgREST serializer
            val serializer = supabase.postgrest.serializer
            val jsonElement = Json.decodeFromString<JsonElement>(
                serializer.encode(params)
            )
            val jsonObjectParams = jsonElement.jsonObject

            val response = supabase.postgrest.rpc(
                function = "update_user_address",
                parameters = jsonObjectParams
            ) {
                schema = "zalrotor_api"
            }

            // The returned address is the server's version after the update, not the caller's
            // input.
            val updatedAddress = response.decodeAs<UserAddress>()
            Result.success(updatedAddress)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Success only means the RPC call did not throw, because the response is discarded.
     */
    override suspend fun deleteUserAddress(addressId: String): Result<Unit> {
        return try {
            val params = DeleteAddressParams(addressId)

            // Use the PostgREST serializer
            val serializer = supabase.postgrest.serializer
            val jsonElement = Json.decodeFromString<JsonElement>(
                serializer.encode(params)
            )
            val jsonObjectParams = jsonElement.jsonObject

            // The response body is not used.
            supabase.postgrest.rpc(
                function = "delete_user_address",
                parameters = jsonObjectParams
            ) {
                schema = "zalrotor_api"
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Emits whatever the data store holds, which the profile, avatar, phone-confirmation and
     * refresh methods overwrite after they succeed.
     */
    override fun getSavedUserFlow(): Flow<ZalrotorUser?> {
        return dataStore.savedUserFlow
    }

    /**
     * No arguments are sent, so which products come back is decided on the server for the current
     * session.
     */
    override suspend fun getMyListedProducts(): Result<List<UserProductDto>> {
        return try {
            val response = supabase.postgrest
                .rpc(
                    function = "get_my_listed_products"
                ) {
                    // This lambda targets the 'zalrotor_api' schema
                    schema = "zalrotor_api"
                }
                .decodeList<UserProductDto>()

            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Sends all four fields on every call, each trimmed, so an unchanged field is rewritten with
     * its trimmed value.
     */
    override suspend fun updateUserProfileData(
        name: String,
        county: String,
        area: String,
        bio: String
    ): Result<Unit> {
        return try {
            val updatedUserInfo = supabase.auth.updateUser {
                data = buildJsonObject {
                    put("name", JsonPrimitive(name.trim()))
                    put("county", JsonPrimitive(county.trim()))
                    put("area", JsonPrimitive(area.trim()))
                    put("bio", JsonPrimitive(bio.trim()))
                }
            }
            // If the returned user cannot be mapped, the cache is left as it was and the caller
            // gets failure, even though the server has already applied the change.
            val updatedUser = updatedUserInfo.toZalrotorUser()
                ?: throw IllegalStateException("Profile update succeeded but could not retrieve updated user.")
            // Saving the mapped user pushes it to getSavedUserFlow observers.
            dataStore.saveUser(updatedUser)
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("UserRepository", "Error updating profile", e)
            Result.failure(e)
        }
    }

    /**
     * Only avatar_url is sent, and the URL is stored untrimmed.
     */
    override suspend fun updateAvatar(avatarUrl: String): Result<Unit> {
        return try {
            val updatedUserInfo = supabase.auth.updateUser {
                data = buildJsonObject {
                    // Only update the avatar_url key
                    put("avatar_url", JsonPrimitive(avatarUrl))
                }
            }
            // Same rule as the profile update: if mapping fails, the cache is not written.
            val updatedUser = updatedUserInfo.toZalrotorUser()
                ?: throw IllegalStateException("Avatar update succeeded but could not retrieve updated user.")
            dataStore.saveUser(updatedUser)
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("UserRepository", "Error updating avatar", e)
            Result.failure(e)
        }
    }

    /**
     * Invokes the edge function with no body and ignores its response; the OTP it is named for is
     * used later by confirmPhoneChange.
     */
    override suspend fun initiatePhoneChange(): Result<Unit> {
        return try {
            supabase.functions.invoke("send-phone-change-otp")
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The encoder writes these property names as the JSON keys, so they must stay in step with the
     * RPC's argument names.
     */
    @Serializable
    private data class ConfirmPhoneChangeParams(
        val p_new_phone_number: String,
        val p_otp_code: String
    )

    /**
     * Unlike the Result-returning methods, this one gives null both when the table has no row and
     * when the query fails, so a caller cannot tell the two apart. With several rows, only the
     * first decoded one is returned.
     */
    override suspend fun getSellerStatus(): SellerStatus? {
        return try {
            // Queries 'seller_status' and decodes the first row
            supabase.postgrest.from("seller_status")
                .select()
                .decodeList<SellerStatus>()
                .firstOrNull()
        } catch (e: Exception) {
            // On any error, return null.
            null
        }
    }

    /**
     * Sends the new number and OTP, then maps the RPC's JSON reply to a user, caches it and also
     * returns it to the caller.
     */
    override suspend fun confirmPhoneChange(newPhoneNumber: String, otpCode: String): Result<ZalrotorUser> {
        return try {
            val params = ConfirmPhoneChangeParams(newPhoneNumber, otpCode)

            // Convert the @Serializable params to a JsonObject for the RPC
            val serializer = supabase.postgrest.serializer
            val jsonElement = Json.decodeFromString<JsonElement>(
                serializer.encode(params)
            )
            val jsonObjectParams = jsonElement.jsonObject

            // Call the 'confirm_phone_change' RPC
            val response = supabase.postgrest.rpc(
                function = "confirm_phone_change",
                parameters = jsonObjectParams
            ) {
                schema = "zalrotor_api"
            }

            // The RPC returns the updated user as a JSON object.
            val userJson = response.decodeAs<JsonObject>()

            // Manually map the JSON object to our ZalrotorUser model.
            val updatedUser = userJson.toZalrotorUser()
                ?: throw IllegalStateException("Could not map updated user from RPC.")

            // Save the updated user data to the DataStore cache.
            dataStore.saveUser(updatedUser)

            Result.success(updatedUser)
        } catch (e: Exception) {
            Log.e("UserRepository", "Error confirming phone change", e)
            Result.failure(e)
        }
    }

    /**
     * updateSession = true makes the client fetch the user for the current session and also update
     * the session it holds, before the result is mapped and cached.
     */
    override suspend fun refreshAndCacheUser(): Result<ZalrotorUser> {
        return try {
            val updatedUserInfo = supabase.auth.retrieveUserForCurrentSession(updateSession = true)
            val zalrotorUser = updatedUserInfo.toZalrotorUser()
                ?: throw IllegalStateException("Could not map refreshed user.")

            dataStore.saveUser(zalrotorUser)
            Result.success(zalrotorUser)
        } catch (e: Exception) {
            Log.e("UserRepository", "Failed to refresh and cache user", e)
            Result.failure(e)
        }
    }

    /**
     * A failed check never reaches the caller as failure: it is logged as a warning and reported
     * as success(false), so a network error looks the same as no pending change.
     */
    override suspend fun checkForPendingPhoneChange(): Result<Boolean> {
        return try {
            val response = supabase.postgrest.rpc(
                function = "check_for_pending_phone_change"
            ) {
                schema = "zalrotor_api"
            }
            // The RPC body must be a bare JSON boolean; anything else throws and falls into the
            // false default.
            val hasPending = response.decodeAs<Boolean>()
            Log.i("UserRepository", "Checked for pending phone change. Result: $hasPending")
            Result.success(hasPending)
        } catch (e: Exception) {
            Log.w("UserRepository", "Could not check for pending phone change. Defaulting to 'false'.", e)
            Result.success(false)
        }
    }

    /**
     * Encodes to an object with the single key p_fcm_token, which is the argument the
     * register_device RPC gets.
     */
    @Serializable
    private data class RegisterDeviceParams(
        val p_fcm_token: String
    )

    /**
     * The whole call runs on Dispatchers.IO, and the Result built inside the try or catch is what
     * withContext returns.
     */
    override suspend fun registerDeviceToken(token: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val params = RegisterDeviceParams(p_fcm_token = token)

            // Convert the @Serializable params to a JsonObject for the RPC
            val serializer = supabase.postgrest.serializer
            val jsonElement = Json.decodeFromString<JsonElement>(
                serializer.encode(params)
            )
            val jsonObjectParams = jsonElement.jsonObject

            // The token is sent to the RPC function.
            supabase.postgrest.rpc(
                function = "register_device",
                parameters = jsonObjectParams
            ) {
                schema = "zalrotor_api"
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("UserRepository", "Failed to register device token via RPC", e)
            Result.failure(e)
        }
    }

    /**
     * The body must decode to UserStatus; the decoded value is logged at debug level before it is
     * returned.
     */
    override suspend fun getMyCurrentStatus(): Result<UserStatus> {
        return try {
            val response = supabase.postgrest.rpc(
                function = "get_my_current_status"
            ) {
                schema = "zalrotor_api"
            }
            val status = response.decodeAs<UserStatus>()
            Log.d("UserRepository", "Current user status: $status")
            Result.success(status)
        } catch (e: Exception) {
            Log.e("UserRepository", "Failed to get current user status", e)
            Result.failure(e)
        }
    }

    /**
     * The RPC body must be a JSON number that fits in an Int; a value out of range or null throws
     * and is returned as failure.
     */
    override suspend fun getMyActiveProductCount(): Result<Int> {
        return try {
            val response = supabase.postgrest.rpc(
                function = "get_my_active_product_count"
            ) {
                schema = "zalrotor_api"
            }
            Result.success(response.decodeAs<Int>())
        } catch (e: Exception) {
            Log.e("UserRepository", "Failed to get active product count", e)
            Result.failure(e)
        }
    }

    /**
     * Reads the whole specializations table with the index operator, which is a direct table
     * query, not an RPC, and runs on Dispatchers.IO.
     */
    override suspend fun getAllSpecializations(): Result<List<Specialization>> = withContext(Dispatchers.IO) {
        try {
            // Uses a direct query to the 'specializations' table.
            val specializations = supabase.postgrest["specializations"]
                .select()
                .decodeList<Specialization>()

            Result.success(specializations)
        } catch (e: Exception) {
            Log.e("UserRepository", "Failed to fetch all specializations", e)
            Result.failure(e)
        }
    }
}
