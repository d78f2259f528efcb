package com.zalrotor.app.offers.create_new_offer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas used by the Create New Offer screen.
 */
@Suppress("ktlint:standard:property-naming")
object ComposableSingletons_Create_New_OfferKt {
    // Screen title
    internal val `lambda$-264785938`: @Composable () -> Unit = {
        Text("Create New Offer")
    }

    // Close button icon
    internal val `lambda$486699854`: @Composable () -> Unit = {
        Icon(Icons.Default.Close, "Close")
    }

    // Dropdown arrow icon
    internal val `lambda$1234006517`: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowDropDown, null)
    }

    // Start date picker icon
    internal val `lambda$-1345920654`: @Composable () -> Unit = {
        Icon(Icons.Default.CalendarToday, "Pick Start Date")
    }

    // End date picker icon
    internal val `lambda$1613672913`: @Composable () -> Unit = {
        Icon(Icons.Default.CalendarToday, "Pick End Date")
    }
}
