package com.zalrotor.app.selling.data

import android.net.Uri

import com.zalrotor.app.database.data_classes.Product
import com.zalrotor.app.payment.data.repository.Workspace
import com.zalrotor.app.selling.teamManangement.model.TeamInvitation

/**
 * Every member suspends and returns a Result, so callers must run inside a coroutine and read
 * failures from the Result.
 */
interface SellerRepository {

    /**
     * Fetches all products for a specific seller.
     *
     * @param sellerAccountId The seller's account id.
     */
    suspend fun listSellerProducts(sellerAccountId: String): Result<List<Product>>

    /**
     * Renews a product listing.
     *
     * @param productId The ID of the product to renew.
     */
    suspend fun renewProductListing(productId: String): Result<Unit>

    /**
     * Fetches the KPI data for the seller dashboard.
     *
     * @param sellerAccountId The seller's account id.
     * @return A [Result] wrapping the [SellerKpisResponse].
     */
    suspend fun fetchSellerKpis(sellerAccountId: String, periods: Int = 7, unit: String = "day"): Result<SellerKpisResponse>


    /**
     * Updates the main cover photo for a seller's shop.
     *
     * @param sellerAccountId The seller's account id.
     * @param imageUri The Uri of the new image.
     * @return A [Result] wrapping a String.
     */
    suspend fun uploadAndUpdateCoverPhoto(sellerAccountId: String, imageUri: Uri): Result<String>
    /**
     * Fetches the seller's business details.
     */
    suspend fun getMySellerProfile(sellerAccountId: String): Result<SellerProfile>

    /**
     * Fetches the list of members on the seller's team.
     */
    suspend fun getMyTeamMembers(sellerAccountId: String): Result<List<TeamMember>>

    /**
     * Fetches pending invitations for this account.
     */
    suspend fun getMyPendingInvitations(sellerAccountId: String): Result<List<TeamInvitation>>


    /**
     * Updates the seller's business name and bio.
     */
    suspend fun updateMySellerProfile(
        sellerAccountId: String,
        businessName: String,
        businessBio: String
    ): Result<Unit>

    /**
     * Invites a new member to the seller's team.
     */
    suspend fun inviteTeamMember(
        sellerAccountId: String,
        email: String,
        role: String
    ): Result<Long>

    /**
     * Removes a member from the team.
     */
    suspend fun removeTeamMember(
        sellerAccountId: String,
        userIdToRemove: String
    ): Result<Unit>

    /**
     * Cancels a pending team invitation.
     */
    suspend fun cancelInvitation(invitationId: Long): Result<Unit>

    /**
     * Takes no seller account id, unlike most members here, so no argument narrows the result to
     * one seller.
     */
    suspend fun getMyWorkspaces(): Result<List<Workspace>>

    /** The seller account the caller owns (the first created), or null when they own none. */
    suspend fun getPrimarySeller(): Result<com.zalrotor.app.services.SellerAccount?>

    suspend fun getSellerOrders(
        sellerAccountId: String
    ): Result<List<SellerOrderSummary>>


    /**
     * Advances an order to 'preparing'.
     */
    suspend fun markAsPreparing(orderId: String): Result<Unit>

    /**
     * Advances an order to 'out_for_delivery'.
     */
    suspend fun markAsOutForDelivery(orderId: String): Result<Unit>

    /**
     * Confirms delivery of an order with the given OTP.
     */
    suspend fun confirmDeliveryWithOtp(orderId: String, otp: String): Result<Unit>

    /**
     * Flags an issue on an order: issueStatus is the order's new status, sent with the reason.
     */
    suspend fun flagOrderIssue(orderId: String, issueStatus: String, reason: String): Result<Unit>


    // region Functions for managing products
    suspend fun getProductForEdit(productId: String): Result<Product?>
    /**
     * Deletion and update take only the productId; no seller account id is passed with them.
     */
    suspend fun deleteProduct(productId: String): Result<Unit>
    suspend fun updateProduct(productId: String, productData: ProductUpdateData): Result<Unit>

    /**
     * Unlike fetchSellerKpis, periods and unit have no defaults here, so every caller must choose
     * the time window, such as 7 periods of "day".
     */
    suspend fun getAllProductTimeseries(productId: String, periods: Int, unit: String): Result<AllProductTimeseriesResponse>

    // endregion

    suspend fun acceptTeamInvitation(token: String): Result<Unit>

    /**
     * Sending the email is a separate call from inviteTeamMember, so this step can fail on its own
     * after the invitation is created.
     */
    suspend fun sendInvitationEmail(invitationId: Long): Result<Unit>

}
