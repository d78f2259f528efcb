/*
 * Renders one row of a lazy list by taking the address at the given index, binding per-address
 * edit, delete and set-default handlers to it, and handing them to AddressCard.
 */
package com.zalrotor.app.home.account

import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.zalrotor.app.order_and_checkout.UserAddress
import app.address.ui.AddressCard

@Composable
internal fun LazyItemScope.AddressListItem(
    addresses: List<UserAddress>,
    index: Int,
    deletingAddressId: String?,
    onEdit: (UserAddress) -> Unit,
    onDelete: (String) -> Unit,
    onSetDefault: (UserAddress) -> Unit
) {
    // Throws if index is outside addresses, so the caller must pass an index from this same list.
    val address = addresses[index]
    // Only the row whose id matches is shown as deleting; a null deletingAddressId marks no row.
    val isDeleting = deletingAddressId == address.id

    // Create stable callbacks
    val handleEdit = remember(onEdit, address) {
        // Each handler is rebuilt only when its callback or address changes, so recomposing with
        // the same inputs reuses the same object.
        EditAddressAction(onEdit, address)
    }

    val handleDelete = remember(onDelete, address) {
        DeleteAddressAction(onDelete, address)
    }

    val handleSetDefault = remember(onSetDefault, address) {
        SetDefaultAddressAction(onSetDefault, address)
    }

    // The card's set-primary action runs the set-default handler, and the row animates with a
    // spring whose damping ratio of 0.5 makes it overshoot.
    AddressCard(
        address = address,
        isDeleting = isDeleting,
        onEdit = handleEdit,
        onDelete = handleDelete,
        onSetPrimary = handleSetDefault,
        modifier = Modifier.animateItem(
            fadeInSpec = spring(dampingRatio = 0.5f, stiffness = 200f)
        )
    )
}
