package com.zalrotor.app.order_and_checkout

internal suspend fun submitNewAddress(
    onSaveNewAddress: suspend (String, String, String, String) -> Result<UserAddress>,
    area: String,
    street: String,
    building: String,
    details: String
) {
    // All four parameters are Strings, so the order area, street, building, details matters.
    onSaveNewAddress(
        area,
        street,
        building,
        details
    )
}
