/*
 * Renders a full-width row with three product actions: a square save toggle, an outlined
 * add-to-cart button and a filled order-now button. The composable holds no state. The caller
 * passes in isSaved, and each click only invokes its matching callback, so the caller must update
 * isSaved after onToggleSave for the heart to change. The fixed 52dp save button is placed first,
 * and the two remaining buttons split the leftover width equally through weight(1f).
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zalrotor.app.home.account.AppTheme
import com.zalrotor.app.ui.theme.accentGreen

@Composable
fun ActionButtons2(
    isSaved: Boolean,
    onToggleSave: () -> Unit,
    onAddToCart: () -> Unit,
    onOrderNow: () -> Unit
) {
    // The 12dp spacing applies between each pair of buttons. On a 360dp-wide row, each weighted
    // button gets (360 - 52 - 2*12) / 2 = 142dp.
    Row(

        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Save Button
        OutlinedButton(
            onClick = onToggleSave,
            modifier = Modifier.size(52.dp),
            shape = RoundedCornerShape(16.dp),
            border = BorderStroke(1.dp, AppTheme.cardBorder),
            contentPadding = PaddingValues(0.dp)
        ) {
            // The icon, its description and its tint all switch on the same isSaved flag, so
            // screen readers announce the action a tap will perform. The enclosing button sets
            // zero content padding so the icon can sit centered in the 52dp square instead of
            // being squeezed by the default horizontal padding.
            Icon(
                imageVector = if (isSaved) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder,
                contentDescription = if (isSaved) "Unsave Item" else "Save for Later",
                tint = if (isSaved) AppTheme.red else AppTheme.secondaryText
            )
        }

        // Add to Cart Button
        OutlinedButton(
            onClick = onAddToCart,
            modifier = Modifier
                .weight(1f)
                .height(52.dp),
            shape = RoundedCornerShape(16.dp),
            border = BorderStroke(1.5.dp, AppTheme.blue)
        ) {
            // The content description is null because the Text next to it already labels this
            // button for accessibility.
            Icon(
                Icons.Filled.ShoppingCart,
                null,
                modifier = Modifier.size(20.dp)
            )
            // The 8dp spacer keeps the 20dp icon from touching the label; both buttons use the
            // same gap so their contents line up.
            Spacer(Modifier.width(8.dp))
            Text("Add to Cart", style = MaterialTheme.typography.labelLarge)
        }

        // Order Now Button
        Button(
            onClick = onOrderNow,
            modifier = Modifier
                .weight(1f)
                .height(52.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = accentGreen.copy(0.7f)
            )
        ) {
            // This icon also has a null description because the "Order Now" text labels the
            // button. The container uses accentGreen at 70% alpha rather than the theme's default
            // button color.
            Icon(
                Icons.Filled.AccessTime,
                null,
                modifier = Modifier.size(20.dp)
            )
            Spacer(Modifier.width(8.dp))
            Text("Order Now", style = MaterialTheme.typography.labelLarge)
        }
    }
}
