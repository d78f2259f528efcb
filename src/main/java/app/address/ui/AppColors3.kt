package app.address.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress
import com.zalrotor.app.userAddress.AddressBookViewModel

val AppColors3 = DefaultAddressBookColors()

/**
 * Address cards wired directly to the view model; a card shows its deleting
 * state while its address is being deleted.
 */
@Composable
fun AddressBookList(
    addresses: List<UserAddress>,
    viewModel: AddressBookViewModel,
    uiState: State<AddressBookUiState>
) {
    LazyColumn {
        // Only the card whose id equals deletingAddressId shows its deleting state. Reading
        // uiState.value here makes a change to it recompose the item.
        items(addresses) { address ->
            AddressCard(
                address,
                uiState.value.deletingAddressId == address.id,
                { viewModel.onEditAddress(address) },
                { viewModel.onDeleteAddress(address) },
                { viewModel.onSetPrimaryAddress(address) }
            )
        }
    }
}
