/*
 * Applies sign-in state to the upload view model: a user triggers a seller-account lookup by id,
 * while null resets the shop, offer, seller and limit state.
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel

import com.zalrotor.app.authentication.model.ZalrotorUser

private fun ProductUploadViewModel.applyUserInfo(user: ZalrotorUser?) {
    this.userId = user?.id
    if (user != null) {
        getSellerAccountAndStatus(user.id)
    } else {
        isShopOwner = false
        availableOffers.value = emptyList()
        sellerStatus.value = null

        _isActiveSeller.value = false
        _userLimits.value = null // clear limits on logout
    }
}
