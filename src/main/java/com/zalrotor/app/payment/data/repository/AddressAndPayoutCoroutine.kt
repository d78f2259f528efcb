package com.zalrotor.app.payment.data.repository

import android.util.Log

import addressbook.AddressDialogState

import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress
import com.zalrotor.app.userAddress.AddressBookViewModel

import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc

import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

import uistate.UiStateSuccess

/**
 * Adds a bank payout via the add_payout_method RPC. The reply is ignored, so success only means
 * the call did not throw. Postgrest errors go through mapException; anything else is logged and
 * returned as is.
 */
internal suspend fun addBankAccountPayoutMethod(
    repository: PayoutRepositoryImpl,
    accountNumber: String,
    accountName: String,
    bankName: String,
    bankCode: String,
    branchCode: String?,
    isPrimary: Boolean
): Result<Unit> {
    return try {
        val paramsDto = AddPayoutMethodParams(
            p_method_type     = "bank_account",
            p_is_primary      = isPrimary,
            p_account_number  = accountNumber,
            p_account_name    = accountName,
            p_bank_code       = bankCode,
            p_bank_name       = bankName,
            p_branch_code     = branchCode
        )
        
        repository.client.postgrest
            .rpc("add_payout_method", paramsDto)
            
        Result.success(Unit)
    } catch (e: io.github.jan.supabase.postgrest.exception.PostgrestRestException) {
        Result.failure(repository.mapException(e))
    } catch (e: Exception) {
        Log.e("PayoutRepository", "Failed to add bank account payout method", e)
        Result.failure(e)
    }
}

internal suspend fun saveAddress(
    viewModel: AddressBookViewModel,
    addressId: String?,
    area: String,
    street: String,
    building: String,
    details: String,
    isPrimary: Boolean
) {
    // Set before the request. Every branch below clears it again, including failure.
    viewModel._uiState.update { it.copy(isSaving = true) }

    val addressData = buildJsonObject {
        put("area", area)
        put("street", street)
        put("building", building)
        put("details", details)
        put("is_primary", isPrimary)
    }

    // A null id means a new address; otherwise the existing one is updated
    val result = if (addressId == null) {
        viewModel.userRepository.addAddress(addressData)
    } else {
        viewModel.userRepository.updateAddress(addressId, addressData)
    }

    result.onSuccess { savedAddress ->
        val addressesState = viewModel._uiState.value.addressesState
        // The list is patched in place only when it is loaded; otherwise the dialog is closed and
        // the list reloaded from the repository.
        if (addressesState is UiStateSuccess) {
            var updatedAddresses: List<UserAddress> = if (addressId == null) {
                addressesState.data + savedAddress
            } else {
                // An id not in the list leaves it unchanged, so the saved copy is not shown until
                // a reload.
                addressesState.data.map { if (it.id == addressId) savedAddress else it }
            }
            // Only the saved address stays primary
            if (isPrimary) {
                // Clears the flag on every other entry. For example, if A was primary and B is
                // saved as primary, A becomes false and B true.
                updatedAddresses = updatedAddresses.map { it.copy(isPrimary = it.id == savedAddress.id) }
            }
            viewModel._uiState.update {
                it.copy(
                    addressesState = UiStateSuccess(updatedAddresses),
                    editingAddress = null,
                    showDialog = false,
                    isSaving = false,
                    dialogState = AddressDialogState()
                )
            }
            // Persisted after the reset, so the cleared dialog is what gets stored.
            viewModel.persistDialogState()
        } else {
            viewModel._uiState.update {
                it.copy(
                    editingAddress = null,
                    showDialog = false,
                    isSaving = false,
                    dialogState = AddressDialogState()
                )
            }
            viewModel.persistDialogState()
            viewModel.loadAddresses()
        }
    }.onFailure { e ->
        viewModel._uiState.update { it.copy(isSaving = false, errorMessage = e.message) }
    }
}
