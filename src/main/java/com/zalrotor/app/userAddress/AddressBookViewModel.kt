package com.zalrotor.app.userAddress

import address.AddressBookUiState
import app.address.ui.AddressEditFormState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.LoadingState

@HiltViewModel
class AddressBookViewModel @Inject constructor(
    private val userRepository: UserRepositoryDefaults,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * These keys must match the ones written in persistDialogState. addressToEdit is not saved, so
     * after restore only the form fields and dialog visibility come back.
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
        loadAddresses()
    }

    /** Save current form state so it survives process death. */
    fun persistDialogState() {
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
        _uiState.update { it.copy(error = null) }
    }

    fun loadAddresses() {
        viewModelScope.launch {
            // Each reload resets to Initial and clears any error. On failure the previous
            // addresses stay in state, and only loadingState changes.
            _uiState.update { it.copy(loadingState = LoadingState.Initial, error = null) }
            val result = userRepository.getUserAddresses()
            result
                .onSuccess { addresses ->
                    _uiState.update { it.copy(loadingState = LoadingState.Success, addresses = addresses) }
                }
                .onFailure { error ->
                    val message = error.message ?: "Failed to load addresses"
                    _uiState.update { it.copy(loadingState = LoadingState.Error(message)) }
                }
        }
    }

    // --- Dialog Management ---

    fun onAddNewAddressClicked() {
        // A blank form with a null id makes onSaveAddress generate a new id.
        _uiState.update { it.copy(addressToEdit = null, showEditDialog = true, editForm = AddressEditFormState()) }
        persistDialogState()
    }

    fun onEditAddressClicked(address: UserAddress) {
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

    fun onDialogDismiss() {
        _uiState.update { it.copy(addressToEdit = null, showEditDialog = false, editForm = AddressEditFormState()) }
        persistDialogState()
    }

    // --- Form Field Changes ---

    fun onAreaChanged(value: String) {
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
            _uiState.update { it.copy(isSaving = true, error = null) }

            val newAddress = UserAddress(
                id = id ?: UUID.randomUUID().toString(), // Use existing or generate new ID for new addresses
                area = area,
                street = street,
                building = building,
                details = details,
                isPrimary = isPrimary
            )

            val result = userRepository.saveUserAddress(newAddress)

            result
                .onSuccess {
                    // The form fields stay as they were. The next add or edit click replaces them
                    // before the dialog is shown again.
                    _uiState.update { it.copy(isSaving = false, showEditDialog = false) }
                    persistDialogState()
                    // This runs in its own coroutine and sets loadingState back to Initial until
                    // the list arrives.
                    loadAddresses() // Reload the list to show changes
                }
                .onFailure { error ->
                    val message = error.message ?: "Failed to save address"
                    // If a list is already on screen, it stays visible and the message goes into
                    // error. Otherwise the whole screen switches to the Error state and error
                    // stays null. The dialog remains open either way.
                    _uiState.update {
                        it.copy(
                            isSaving = false,
                            error = if (it.loadingState is LoadingState.Success) message else null,
                            loadingState = if (it.loadingState is LoadingState.Success) it.loadingState else LoadingState.Error(message)
                        )
                    }
                }
        }
    }

    fun onDeleteAddress(addressId: String) {
        viewModelScope.launch {
            // No busy flag is set for deletes, so a second tap starts another request.
            _uiState.update { it.copy(error = null) }

            val result = userRepository.deleteUserAddress(addressId)

            result
                .onSuccess {
                    loadAddresses() // Reload the list to show the item is gone
                }
                .onFailure { error ->
                    val message = error.message ?: "Failed to delete address"
                    _uiState.update {
                        it.copy(
                            error = if (it.loadingState is LoadingState.Success) message else null,
                            loadingState = if (it.loadingState is LoadingState.Success) it.loadingState else LoadingState.Error(message)
                        )
                    }
                }
        }
    }
}
