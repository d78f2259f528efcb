package app.address.ui

import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress
import ui.LocationsUiResult

/**
 * deletingAddressId marks the single address whose delete is in progress; null means none.
 */
data class AddressBookUiState(
    val addressesResult: LocationsUiResult,
    val addressToEdit: UserAddress?,
    val showEditDialog: Boolean,
    val isSubmitting: Boolean,
    val deletingAddressId: String?,
    val error: String?,
    val isRefreshing: Boolean,
    val editForm: AddressEditFormState
)
