package com.zalrotor.app.authentication

import com.zalrotor.app.accounts_management.AccountPreferences
import com.zalrotor.app.authentication.model.UserIdentityEntity
import com.zalrotor.app.authentication.model.ZalrotorUser
import com.zalrotor.app.notification.data.NotificationSettings
import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.JsonObject

/**
 * The signed-in user's repository: the identity kept in Room and the data store, the profile,
 * addresses and settings on the server. UserRepositoryImpl is the one implementation.
 */
interface UserRepositoryDefaults {
    val currentUser: Flow<ZalrotorUser?>
    val identityFlow: Flow<UserIdentityEntity?>
    /** The active seller workspace of the stored identity; null is the personal account. */
    val activeAccountId: Flow<String?>
    val refreshing: StateFlow<Boolean>

    suspend fun getPlatformFeeConfig(): PlatformFeeConfig
    suspend fun wipeIdentity()
    suspend fun getMyListedProducts(sellerAccountId: String): Result<List<UserProductDto>>
    /** How many promotion offers the user has used and may still post in the universe. */
    suspend fun getOfferUsageStats(universeKey: String): Result<com.zalrotor.app.databaseRepositories.product_repository.OfferUsageStats>
    suspend fun updateProfile(name: String, email: String, phone: String, avatar: String): Result<Unit>
    suspend fun updateAvatar(avatar: String): Result<Unit>
    suspend fun getAddresses(): Result<List<UserAddress>>
    suspend fun addUserAddress(payload: JsonObject): Result<UserAddress>
    suspend fun updateAddress(id: String, payload: JsonObject): Result<UserAddress>
    suspend fun deleteAddress(id: String): Result<Unit>
    fun getNotificationSettings(): Flow<NotificationSettings>
    suspend fun updateNotificationSettings(update: NotificationSettings): Result<Unit>
    suspend fun getCurrentStatus(): Result<UserStatus>
    suspend fun refreshStatus(): Result<UserStatus>
    suspend fun getCurrentUser(): Result<ZalrotorUser>
    /** Another user's public profile: the user, their stats, posts and products. */
    suspend fun getUserProfile(userId: String): Result<com.zalrotor.app.community.domain.model.UserProfileResponse>
    suspend fun refreshCurrentUser(): Result<ZalrotorUser>
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("refreshSession")
    suspend fun refreshSession(): Result<Unit>
    suspend fun requestPhoneChange(newPhone: String): Result<Unit>
    suspend fun updateEmail(newEmail: String): Result<Unit>
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("signOut")
    suspend fun signOut(): Result<Unit>
    suspend fun updatePassword(newPassword: String): Result<Unit>
    suspend fun confirmPhoneChange(phone: String, code: String): Result<ZalrotorUser>
    suspend fun checkForPendingPhoneChange(): Boolean

    /**
     * Writes the parts given; a part left null keeps its stored value.
     */
    suspend fun updateIdentity(
        user: ZalrotorUser? = null,
        status: UserStatus? = null,
        preferences: AccountPreferences? = null,
        activeWorkspaceId: String? = null
    )
}
