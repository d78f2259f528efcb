/*
 * Looks up the address at a lazy-list index and hands it to addressRow, flagged selected when its
 * id matches the selected address, with a null selection flagging none.
 */
package app.checkout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress

/**
 * Renders a single saved-address row inside a lazy list.
 */
class AddressItemContent(
    private val items: List<UserAddress>,
    private val selectedAddress: UserAddress?,
    private val onSelect: (UserAddress) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // An index outside items throws.
        val address = items[index]
        addressRow(
            address = address,
            isSelected = address.id == selectedAddress?.id,
            onSelect = { onSelect(address) },
        )
    }
}
