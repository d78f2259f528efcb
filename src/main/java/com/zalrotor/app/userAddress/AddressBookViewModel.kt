/*
 * Holds the address book screen in one MutableStateFlow: the repository's list as Loading, Loaded
 * or Error, the edit dialog and its form, and the submit, delete and error flags. Each dialog or
 * form change is copied into SavedStateHandle by persistDialogState. The constructor reads the
 * same keys back, so an open dialog and its typed fields return after process death. Saves and
 * deletes call the repository in viewModelScope and reload the list on success. On failure, a
 * loaded list stays and the message goes to error; otherwise the list result itself becomes the
 * error.
 */
package com.zalrotor.app.userAddress

import app.address.ui.AddressBookUiState
import app.address.ui.AddressEditFormState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.order_and_checkout.UserAddress
import com.zalrotor.app.user.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import ui.ErrorResult
import ui.LoadedState
import ui.LoadingState

@HiltViewModel
class AddressBookViewModel @Inject constructor(
    private val userRepository: UserRepository,
    // The factory hands in the handle tied to saved state, so the form state survives process death.
    private val savedStateHandle: SavedStateHandle = SavedStateHandle()
) : ViewModel() {

    /**
     * These key strings must match the ones persistDialogState writes. A missing key falls back to
     * a closed dialog and empty fields, and the form id stays null.
     */
    private val _uiState = MutableStateFlow(
        AddressBookUiState(
            // Restore dialog visibility after process death
            showEditDialog = savedStateHandle["address_show_edit_dialog"] ?: false,
            // Restore in-progress form state after process death
            editForm = AddressEditFormState(
                id = savedStateHandle["address_form_id"],
                area = savedStateHandle["address_form_area"] ?: "",
                street = savedStateHandle["address_form_street"] ?: "",
                building = savedStateHandle["address_form_building"] ?: "",
                details = savedStateHandle["address_form_details"] ?: "",
                isPrimary = savedStateHandle["address_form_is_primary"] ?: false
            )
        )
    )
    val uiState = _uiState.asStateFlow()

    init {
        // Loading starts when the ViewModel is created, so the screen does not have to request the
        // first load.
        loadAddresses()
    }

    /** Save current form state so it survives process death. */
    fun persistDialogState() {
        // Writes every key each time rather than only the changed field, so the saved keys always
        // describe one snapshot of the dialog and form.
        val s = _uiState.value
        savedStateHandle["address_show_edit_dialog"] = s.showEditDialog
        savedStateHandle["address_form_id"]          = s.editForm.id
        savedStateHandle["address_form_area"]        = s.editForm.area
        savedStateHandle["address_form_street"]      = s.editForm.street
        savedStateHandle["address_form_building"]    = s.editForm.building
        savedStateHandle["address_form_details"]     = s.editForm.details
        savedStateHandle["address_form_is_primary"]  = s.editForm.isPrimary
    }

    fun clearError() {
        // Only the banner message is cleared; addressesResult is untouched, so an ErrorResult list
        // stays.
        _uiState.update { it.copy(error = null) }
    }

    fun loadAddresses() {
        viewModelScope.launch {
            // Each reload resets to Loading and clears any error.
            _uiState.update { it.copy(addressesResult = LoadingState, error = null) }
            val result = userRepository.getUserAddresses()
            result
                .onSuccess { addresses ->
                    _uiState.update { it.copy(addressesResult = LoadedState(addresses)) }
                }
                .onFailure { error ->
                    val message = error.message ?: "Failed to load addresses"
                    // A load failure replaces the list itself with ErrorResult, while save and
                    // delete failures keep a list that is already loaded.
                    _uiState.update { it.copy(addressesResult = ErrorResult(message, error)) }
                }
        }
    }

    // --- Dialog Management ---

    fun onAddNewAddressClicked() {
        // Clearing addressToEdit and resetting the form to defaults opens the dialog for a new
        // address, with no id in the form.
        _uiState.update { it.copy(addressToEdit = null, showEditDialog = true, editForm = AddressEditFormState()) }
        persistDialogState()
    }

    fun onEditAddressClicked(address: UserAddress) {
        // Null street, building and details become empty strings for the text fields; id, area and
        // isPrimary are copied as they are.
        _uiState.update {
            it.copy(
                addressToEdit = address,
                showEditDialog = true,
                editForm = AddressEditFormState(
                    id = address.id,
                    area = address.area,
                    street = address.street ?: "",
                    building = address.building ?: "",
                    details = address.details ?: "",
                    isPrimary = address.isPrimary
                )
            )
        }
        persistDialogState()
    }

    /** The card menu's edit: opens the dialog for the loaded address with this id. */
    fun onEditAddress(addressId: String) {
        // An id not in the list, or a list that has not loaded yet, makes this do nothing.
        loadedAddresses().firstOrNull { it.id == addressId }?.let { onEditAddressClicked(it) }
    }

    /** The card menu's "set as primary": saves the loaded address again with isPrimary set. */
    fun onSetPrimaryAddress(addressId: String) {
        val address = loadedAddresses().firstOrNull { it.id == addressId } ?: return
        // Reuses the save path with isPrimary true. It therefore sets isSubmitting, hides the
        // dialog on success and reloads the list, and null fields are sent as empty strings.
        onSaveAddress(address.id, address.area, address.street ?: "", address.building ?: "", address.details ?: "", true)
    }

    /**
     * The element type can't be checked at runtime, hence the unchecked cast. Any state other than
     * LoadedState gives an empty list, so the card-menu actions do nothing.
     */
    @Suppress("UNCHECKED_CAST")
    private fun loadedAddresses(): List<UserAddress> =
        ((_uiState.value.addressesResult as? LoadedState)?.items as? List<UserAddress>).orEmpty()

    fun onDialogDismiss() {
        // Resetting the form here means the next add starts from empty fields, and persisting
        // overwrites the saved form keys with those empty values.
        _uiState.update { it.copy(addressToEdit = null, showEditDialog = false, editForm = AddressEditFormState()) }
        persistDialogState()
    }

    // --- Form Field Changes ---

    fun onAreaChanged(value: String) {
        // Each field handler copies one value into editForm and persists at once, so unsaved
        // typing survives process death. The street, building, details and primary handlers follow
        // the same pattern.
        _uiState.update { it.copy(editForm = it.editForm.copy(area = value)) }
        persistDialogState()
    }

    fun onStreetChanged(value: String) {
        _uiState.update { it.copy(editForm = it.editForm.copy(street = value)) }
        persistDialogState()
    }

    fun onBuildingChanged(value: String) {
        _uiState.update { it.copy(editForm = it.editForm.copy(building = value)) }
        persistDialogState()
    }

    fun onDetailsChanged(value: String) {
        _uiState.update { it.copy(editForm = it.editForm.copy(details = value)) }
        persistDialogState()
    }

    fun onPrimaryChanged(value: Boolean) {
        _uiState.update { it.copy(editForm = it.editForm.copy(isPrimary = value)) }
        persistDialogState()
    }

    // --- Save & Delete ---

    fun onSaveAddress(
        id: String?,
        area: String,
        street: String,
        building: String,
        details: String,
        isPrimary: Boolean
    ) {
        viewModelScope.launch {
            // Clearing error first keeps a message from an earlier failure from showing while this
            // submit runs.
            _uiState.update { it.copy(isSubmitting = true, error = null) }

            // The body uses the snake-case key is_primary, and empty strings are sent as they are
            // rather than left out.
            val newAddress = buildJsonObject {
                put("area", area)
                put("street", street)
                put("building", building)
                put("details", details)
                put("is_primary", isPrimary)
            }

            // A null id adds a new address (the server gives it its id); otherwise it is updated.
            val result = if (id == null) userRepository.addUserAddress(newAddress) else userRepository.updateUserAddress(id, newAddress)

            result
                .onSuccess {
                    // persistDialogState then saves the closed dialog, so the dialog does not
                    // reopen after process death.
                    _uiState.update { it.copy(isSubmitting = false, showEditDialog = false) }
                    persistDialogState()
                    // This runs in its own coroutine and sets the result back to Loading until
                    // the list arrives.
                    loadAddresses() // Reload the list to show changes
                }
                .onFailure { error ->
                    val message = error.message ?: "Failed to save address"
                    // If the list is LoadedState, the list stays and the message goes to error. If
                    // the list was Loading or ErrorResult, error stays null and the list becomes
                    // ErrorResult(message, error).
                    _uiState.update {
                        it.copy(
                            isSubmitting = false,
                            error = if (it.addressesResult is LoadedState) message else null,
                            addressesResult = if (it.addressesResult is LoadedState) it.addressesResult else ErrorResult(message, error)
                        )
                    }
                }
        }
    }

    fun onDeleteAddress(addressId: String) {
        viewModelScope.launch {
            // deletingAddressId marks the card whose delete is running.
            _uiState.update { it.copy(error = null, deletingAddressId = addressId) }

            val result = userRepository.deleteUserAddress(addressId)

            result
                .onSuccess {
                    // deletingAddressId is cleared before the reload, so the card stops showing
                    // its running delete.
                    _uiState.update { it.copy(deletingAddressId = null) }
                    loadAddresses() // Reload the list to show the item is gone
                }
                .onFailure { error ->
                    val message = error.message ?: "Failed to delete address"
                    // Uses the same rule as a failed save: a loaded list is kept and the message
                    // goes to error; otherwise the failure replaces the list result.
                    _uiState.update {
                        it.copy(
                            deletingAddressId = null,
                            error = if (it.addressesResult is LoadedState) message else null,
                            addressesResult = if (it.addressesResult is LoadedState) it.addressesResult else ErrorResult(message, error)
                        )
                    }
                }
        }
    }
}
