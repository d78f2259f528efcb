/*
 * Declares the user-data contract: a flow of the saved user, plus suspend calls for profile, phone
 * change, addresses, device token, avatar, specializations, product listings and status. Every
 * suspend method except getSellerStatus returns a Result, so callers branch on success or failure.
 */
package com.zalrotor.app.user

import com.zalrotor.app.authentication.model.ZalrotorUser
import com.zalrotor.app.databaseRepositories.Specialization
import com.zalrotor.app.order_and_checkout.UserAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.JsonObject

interface UserRepository {
    /**
     * Not suspend, and its element type is nullable, so collectors must handle a null user.
     */
    fun getSavedUserFlow(): Flow<ZalrotorUser?>
    suspend fun refreshAndCacheUser(): Result<ZalrotorUser>
    suspend fun updateUserProfileData(name: String, county: String, area: String, bio: String): Result<Unit>
    suspend fun initiatePhoneChange(): Result<Unit>
    suspend fun checkForPendingPhoneChange(): Result<Boolean>

    suspend fun confirmPhoneChange(newPhoneNumber: String, otpCode: String): Result<ZalrotorUser>

    suspend fun getUserAddresses(): Result<List<UserAddress>>
    /**
     * Address fields are passed as raw JSON rather than a typed model, so callers build the keys
     * themselves.
     */
    suspend fun addUserAddress(addressData: JsonObject): Result<UserAddress>
    suspend fun updateUserAddress(addressId: String, addressData: JsonObject): Result<UserAddress>
    suspend fun registerDeviceToken(token: String): Result<Unit>
    suspend fun deleteUserAddress(addressId: String): Result<Unit>
    suspend fun getAllSpecializations(): Result<List<Specialization>>
    suspend fun getMyActiveProductCount(): Result<Int>

    suspend fun updateAvatar(avatarUrl: String): Result<Unit>

    suspend fun getMyCurrentStatus(): Result<UserStatus>

    suspend fun getMyListedProducts(): Result<List<UserProductDto>>

    /**
     * Returns a nullable value instead of a Result, so a failure and an absent status look the
     * same to the caller.
     */
    suspend fun getSellerStatus(): SellerStatus?
}
