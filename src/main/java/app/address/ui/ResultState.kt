/*
 * Draws one labelled group of addresses. First comes a header row with the label in upper case and
 * an "Add New" badge that vibrates and then calls onAddNew. Below it is a lazy list with one
 * AddressCard for each address. Each card gets edit, delete and set-primary callbacks bound to its
 * own address, a flag that is true when its id equals selectedId, and a spring placement
 * animation.
 */
package app.address.ui

import androidx.compose.animation.core.spring
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress

/**
 * Every callback except onAddNew takes the address whose card raised it, so callers don't need to
 * track the list position.
 */
@Composable
fun AddressSection(
    label: String,
    addresses: List<UserAddress>,
    selectedId: String?,
    onAddNew: () -> Unit,
    onEdit: (UserAddress) -> Unit,
    onDelete: (UserAddress) -> Unit,
    onSetPrimary: (UserAddress) -> Unit
) {
    // Read once here and used by the badge's click handler.
    val haptics = LocalHapticFeedback.current
    
    // The header row and the list are spaced 12dp apart, the same gap the list uses between cards.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Section header
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Only the text shown is upper case. For a label "Home" the header reads "HOME", while
            // the badge's semantics still say "Add new Home".
            Text(
                text = label.uppercase(),
                style = AppTypography.labelSmall,
                color = AppColors3.textMuted,
            )

            // Add new badge
            Surface(
                onClick = { 
                    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                    onAddNew() 
                },
                color = AppColors3.accentLight,
                shape = RoundedCornerShape(12.dp),
                border = BorderStroke(1.dp, AppColors3.accent.copy(alpha = 0.15f)),
                modifier = Modifier.semantics { contentDescription = "Add new $label" }
            ) {
                // The small padding and 4dp gap keep the badge compact next to the header text.
                Row(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // The icon has no content description because the Surface's semantics already
                    // describe the whole badge.
                    Icon(
                        imageVector = Icons.Default.Add,
                        contentDescription = null,
                        tint = AppColors3.accent,
                        modifier = Modifier.size(12.dp)
                    )
                    // The badge text is fixed; only its accessibility description includes the
                    // section label.
                    Text(
                        text = "Add New",
                        style = AppTypography.labelSmall,
                        color = AppColors3.accent
                    )
                }
            }
        }

        // The cards are spaced 12dp apart.
        LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Each lambda captures its own addr, so a tap on any card reports that card's address.
            // animateItem uses a spring with damping 0.5 and stiffness 200, so cards moving to new
            // places overshoot a little before they settle.
            items(addresses) { addr ->
                AddressCard(
                    addr,
                    addr.id == selectedId,
                    { onEdit(addr) },
                    { onDelete(addr) },
                    { onSetPrimary(addr) },
                    Modifier.animateItem(placementSpec = spring(dampingRatio = 0.5f, stiffness = 200f))
                )
            }
        }
    }
}
