/*
 * Builds a three-tab admin screen in Jetpack Compose: a tab row picks one of three panels, which
 * are a package status form, a list of pending deliveries and a payment check form. Each panel
 * keeps its own field values in remember state, so no state is shared between panels. Switching
 * tabs removes the panel being left, which drops anything typed in it. The deliveries panel passes
 * each package to a card composable that draws its fields and an optional pending payment badge.
 * Text fields write user input back to their state through onValueChange, and Compose recomposes
 * to show the new value.
 */
package com.zalrotor.app.advancedFeatures

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * Root of the screen. selectedTab is the one index that both the TabRow highlight and the when
 * below read, so the selected tab and the visible panel stay in step.
 */
@Composable
fun AdminDashboard() {
    // mutableIntStateOf holds a plain Int without boxing. The starting value 0 means the status
    // form is shown first when the screen opens.
    var selectedTab by remember { mutableIntStateOf(0) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        Arrangement.Top,
        Alignment.Start
    ) {
        // Tab order must match the when branches below: the tab at position n sets selectedTab to
        // n, and that same n picks the panel.
        TabRow(
            selectedTabIndex = selectedTab,
            containerColor = Color(0xFF1F2937),
            contentColor = Color.White,
        ) {
            Tab(
                selected = selectedTab == 0,
                onClick = { selectedTab = 0 },
                text = { Text("Update Status", color = Color.White) }
            )
            Tab(
                selected = selectedTab == 1,
                onClick = { selectedTab = 1 },
                text = { Text("Pending Deliveries", color = Color.White) }
            )
            Tab(
                selected = selectedTab == 2,
                onClick = { selectedTab = 2 },
                text = { Text("Verify Payments", color = Color.White) }
            )
        }
        // Only the branch for the current index is composed. Leaving a panel removes it from
        // composition and resets its remembered fields, so a tracking number typed on tab 0 is
        // gone after visiting tab 1 and coming back. Only 0 to 2 are ever assigned, so every value
        // has a panel.
        when (selectedTab) {
            0 -> PackageUpdateForm()
            1 -> PendingDeliveriesList()
            2 -> PaymentVerificationForm()
        }
    }
}

/**
 * The opt-in is required because ExposedDropdownMenuBox is marked experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PackageUpdateForm() {
    // Each field has its own state holder. All of them start empty, so status shows no choice
    // until a menu item is picked.
    var trackingNumber by remember { mutableStateOf("") }
    var status by remember { mutableStateOf("") }
    var statusMenuOpen by remember { mutableStateOf(false) }
    var location by remember { mutableStateOf("") }
    var estimatedDelivery by remember { mutableStateOf("") }
    // spacing is a plain Int converted to dp at each use. Used whole it gives 16 dp of padding
    // around the title and button, and halved it gives 8 dp between fields.
    val spacing = 16
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(spacing.dp),
        Arrangement.Top,
        Alignment.Start
    ) {
        Text(
            text = "Update Package Status",
            color = Color.White,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(spacing.dp))
        OutlinedTextField(
            value = trackingNumber,
            onValueChange = { trackingNumber = it },
            label = { Text("Tracking Number") },
            modifier = Modifier.fillMaxWidth(),
            colors = TextFieldDefaults.colors(
                focusedTextColor = Color.White,
                focusedIndicatorColor = Color(0xFF3B82F6),
                unfocusedIndicatorColor = Color(0xFF4B5563),
            ),
        )
        Spacer(modifier = Modifier.height(spacing.dp / 2))
        // The box ties the menu's open state to the anchor field: a tap calls onExpandedChange
        // with the toggled value, so one tap opens the menu and the next tap closes it.
        ExposedDropdownMenuBox(
            expanded = statusMenuOpen,
            onExpandedChange = { statusMenuOpen = it },
            modifier = Modifier.fillMaxWidth()
        ) {
            // readOnly keeps the keyboard from opening, so status can change only through the menu
            // items and never by typing. menuAnchor with PrimaryNotEditable marks this field as
            // the tap target and the position the menu is placed against.
            OutlinedTextField(
                value = status,
                onValueChange = { status = it },
                readOnly = true,
                label = { Text("Status") },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = statusMenuOpen) },
                modifier = Modifier.fillMaxWidth().menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable),
                colors = TextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    focusedIndicatorColor = Color(0xFF3B82F6),
                    unfocusedIndicatorColor = Color(0xFF4B5563),
                )
            )
            // onDismissRequest fires on an outside tap or a back press. It only closes the menu
            // and leaves the last chosen status in place.
            ExposedDropdownMenu(
                expanded = statusMenuOpen,
                onDismissRequest = { statusMenuOpen = false }
            ) {
                // The fixed list of choices is rebuilt on each recomposition. A click writes the
                // option's text into status and closes the menu in the same handler.
                listOf(
                    "Picked Up",
                    "In Transit",
                    "At Local Hub",
                    "Out for Delivery",
                    "Delivered",
                    "Failed Delivery Attempt"
                ).forEach { statusOption ->
                    DropdownMenuItem(
                        text = { Text(statusOption) },
                        onClick = {
                            status = statusOption
                            statusMenuOpen = false
                        }
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(spacing.dp / 2))
        OutlinedTextField(
            value = location,
            onValueChange = { location = it },
            label = { Text("Current Location") },
            modifier = Modifier.fillMaxWidth(),
            colors = TextFieldDefaults.colors(
                focusedTextColor = Color.White,
                focusedIndicatorColor = Color(0xFF3B82F6),
                unfocusedIndicatorColor = Color(0xFF4B5563),
            )
        )
        Spacer(modifier = Modifier.height(spacing.dp / 2))
        // minLines = 3 keeps this field three lines tall even when it is empty. It accepts any
        // text, and nothing here parses the text as a date or time.
        OutlinedTextField(
            value = estimatedDelivery,
            onValueChange = { estimatedDelivery = it },
            label = { Text("Estimated Delivery") },
            modifier = Modifier.fillMaxWidth(),
            minLines = 3,
            colors = TextFieldDefaults.colors(
                focusedTextColor = Color.White,
                focusedIndicatorColor = Color(0xFF3B82F6),
                unfocusedIndicatorColor = Color(0xFF4B5563),
            )
        )
        Spacer(modifier = Modifier.height(spacing.dp))
        Button(
            onClick = { },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF3B82F6))
        ) {
            Text("Update Package")
        }
    }
}

/**
 * Payment form with three free-text fields for the customer phone, the amount and the reference
 * code. It uses the same layout as the status form: 16 dp padding and 8 dp gaps between fields.
 */
@Composable
fun PaymentVerificationForm() {
    var phone by remember { mutableStateOf("") }
    var amount by remember { mutableStateOf("") }
    var reference by remember { mutableStateOf("") }
    val spacing = 16
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(spacing.dp),
        Arrangement.Top,
        Alignment.Start,
    ) {
        Text(
            text = "Verify M-PESA Payment",
            color = Color.White,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(spacing.dp))
        // Uses the default keyboard. No format or length check is applied to the phone text.
        OutlinedTextField(
            value = phone, onValueChange = { phone = it },
            label = { Text("Customer Phone") },
            modifier = Modifier.fillMaxWidth(),
            colors = TextFieldDefaults.colors(
                focusedTextColor = Color.White,
                focusedIndicatorColor = Color(0xFF3B82F6),
                unfocusedIndicatorColor = Color(0xFF4B5563),
            )
        )
        Spacer(modifier = Modifier.height(spacing.dp / 2))
        // KeyboardOptions only chooses the soft keyboard type. It does not filter input, so pasted
        // or hardware-typed letters still reach amount.
        OutlinedTextField(
            value = amount,
            onValueChange = { amount = it },
            label = { Text("Amount (KES)") },
            modifier = Modifier.fillMaxWidth(),
            colors = TextFieldDefaults.colors(
                focusedTextColor = Color.White,
                focusedIndicatorColor = Color(0xFF3B82F6),
                unfocusedIndicatorColor = Color(0xFF4B5563),
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )
        Spacer(modifier = Modifier.height(spacing.dp / 2))
        // The reference is stored exactly as typed, with no trimming or change of case.
        OutlinedTextField(
            value = reference,
            onValueChange = { reference = it },
            label = { Text("M-PESA Reference") },
            modifier = Modifier.fillMaxWidth(),
            colors = TextFieldDefaults.colors(
                focusedTextColor = Color.White,
                focusedIndicatorColor = Color(0xFF3B82F6),
                unfocusedIndicatorColor = Color(0xFF4B5563),
            )
        )
        Spacer(modifier = Modifier.height(spacing.dp))
        Button(
            onClick = { },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF3B82F6))
        ) {
            Text("Verify Payment")
        }
    }
}

/**
 * Shows a search field above a lazily composed list of package cards.
 */
@Composable
fun PendingDeliveriesList() {
    var searchQuery by remember { mutableStateOf("") }
    // The list is remembered once each time this tab enters composition and starts with one sample
    // entry. Because it is held in a MutableState, assigning a new list to packages.value would
    // recompose the LazyColumn that reads it.
    val packages = remember {
        mutableStateOf(
            listOf(
                PackageListItem(
                    id = "1",
                    trackingNumber = "SFX123456789KE",
                    status = "Out for Delivery",
                    destination = "Kilimani, Nairobi",
                    estimatedDelivery = "Today by 5:00 PM",
                    isPendingPayment = true
                ),
            )
        )
    }
    val spacing = 16
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(spacing.dp),
        Arrangement.Top,
        Alignment.Start
    ) {
        OutlinedTextField(
            value = searchQuery,
            onValueChange = { searchQuery = it },
            label = { Text("Search Tracking Number") },
            modifier = Modifier.fillMaxWidth(),
            colors = TextFieldDefaults.colors(
                focusedTextColor = Color.White,
                focusedIndicatorColor = Color(0xFF3B82F6),
                unfocusedIndicatorColor = Color(0xFF4B5563),
            ),
        )
        Spacer(modifier = Modifier.height(spacing.dp))
        LazyColumn() {
            // items composes a card for each entry as it scrolls into view. No spacing is set on
            // the LazyColumn, so the cards sit directly against each other.
            items(packages.value) { singlePackage ->
                PackageListItemCard(singlePackage)
            }
        }

    }
}

/**
 * Draws one package as a dark card. The top row holds the tracking number and an optional badge,
 * and the destination, status and delivery estimate are stacked below it.
 */
@Composable
fun PackageListItemCard(singlePackage: PackageListItem) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF1F2937))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            Arrangement.Top,
            Alignment.Start
        ) {
            // SpaceBetween pushes the badge to the right edge. When there is no badge, the
            // tracking number sits alone at the left.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = singlePackage.trackingNumber,
                    color = Color.White, style = MaterialTheme.typography.titleMedium
                )
                // The badge is composed only when isPendingPayment is true. Otherwise the row has
                // a single child.
                if (singlePackage.isPendingPayment) {
                    Text(
                        text = "Pending Payment",
                        color = Color(0xFFFCD34D),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = singlePackage.destination,
                color = Color(0xFF9CA3AF),
                style = MaterialTheme.typography.bodyMedium
            )
            // The status uses the same blue as the focused field indicators and the buttons, which
            // sets it apart from the grey destination and estimate lines around it.
            Text(
                text = singlePackage.status,
                color = Color(0xFF3B82F6),
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                text = singlePackage.estimatedDelivery,
                color = Color(0xFF9CA3AF),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
