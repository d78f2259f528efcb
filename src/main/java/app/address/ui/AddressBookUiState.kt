package app.address.ui

import com.zalrotor.app.order_and_checkout.UserAddress
import ui.LoadingState
import ui.LocationsUiResult

/**
 * A fresh state starts as Loading, with no dialog, edit target or error.
 * deletingAddressId marks the single address whose delete is in progress; null means none.
 */
data class AddressBookUiState(
    val addressesResult: LocationsUiResult = LoadingState,
    val addressToEdit: UserAddress? = null,
    val showEditDialog: Boolean = false,
    val isSubmitting: Boolean = false,
    val deletingAddressId: String? = null,
    val error: String? = null,
    val isRefreshing: Boolean = false,
    val editForm: AddressEditFormState = AddressEditFormState()
)
