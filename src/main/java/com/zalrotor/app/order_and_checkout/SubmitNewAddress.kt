/*
 * Passes area, street, building and details, in that order, to the suspending save callback and
 * returns its Result as is.
 */
package com.zalrotor.app.order_and_checkout

internal suspend fun submitNewAddress(
    onSaveNewAddress: suspend (String, String, String, String) -> Result<UserAddress>,
    area: String,
    street: String,
    building: String,
    details: String
): Result<UserAddress> {
    return onSaveNewAddress(
        area,
        street,
        building,
        details
    )
}
