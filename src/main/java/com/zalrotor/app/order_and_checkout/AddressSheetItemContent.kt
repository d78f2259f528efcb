/*
 * Renders the address at a given list index as an AddressRow, marking it selected when its id
 * matches the current selection; with no selection, no row is marked.
 */
package com.zalrotor.app.order_and_checkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class AddressSheetItemContent(
    private val items: List<UserAddress>,
    private val selectedAddress: UserAddress?,
    private val onAddressSelected: (UserAddress) -> Unit
) {

    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        val address = items[index]
        val isSelected = address.id == selectedAddress?.id
        // Remembered per callback and address, so recompositions reuse the same click lambda
        // unless either changes.
        val onClick = remember(onAddressSelected, address) { { onAddressSelected(address) } }
        AddressRow(address, isSelected, onClick)
    }
}
