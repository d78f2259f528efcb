/*
 * Holds the address book's state as read-only values: the address list result starts as Loading,
 * with fields for the address being edited, the dialog, submitting, deleting, refreshing and
 * errors.
 */
package com.zalrotor.app.userAddress

import com.zalrotor.app.order_and_checkout.UserAddress
import com.zalrotor.app.utility_and_data.UiResult

data class AddressBookUiState(
    val addressesResult: UiResult<List<UserAddress>> = UiResult.Loading,
    val addressToEdit: UserAddress? = null,
    val showEditDialog: Boolean = false,
    val isSubmitting: Boolean = false,
    val deletingAddressId: String? = null,
    val error: String? = null,
    val isRefreshing: Boolean = false
)
