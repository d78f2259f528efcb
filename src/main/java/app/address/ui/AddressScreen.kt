/*
 * Renders the address book screen by collecting the AddressBookViewModel's UI state and drawing
 * everything from that one state object: an optional edit dialog, a dismissible error banner, and
 * a body chosen by the load result (progress bar, retry view, empty prompt or a list of address
 * cards). User actions go back only as calls to view-model methods, passed down as lambdas or
 * method references. The composables here keep no address data of their own; besides the dialog's
 * scroll position, their only local state is each card's menu-open flag. The edit dialog is a
 * controlled form: each edit goes to the view model, and the updated text returns in the next
 * state.
 */
package app.address.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.LocationCity
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.Signpost
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrotor.app.order_and_checkout.UserAddress
import com.zalrotor.app.subscription.SubscriptionColorPalette
import com.zalrotor.app.userAddress.AddressBookViewModel
import ui.ErrorResult
import ui.LoadedState
import ui.LoadingState

@JvmField val palette = SubscriptionColorPalette()

/**
 * The view model defaults to a Hilt-provided instance, so a caller normally passes only onBack but
 * can supply its own model.
 */
@Composable
fun AddressBookScreen(
    onBack: () -> Unit,
    model: AddressBookViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
    // state.value is read at each use below, so every read sees the latest emitted state.
    val state = model.uiState.collectAsStateWithLifecycle()
    // BasicAlertDialog opens in its own window above the screen, so composing it before the
    // Scaffold does not place it underneath. A non-null addressToEdit switches the dialog to its
    // edit title. Dismiss and save go to the view model, and the dialog stays up for as long as
    // showEditDialog is true.
    if (state.value.showEditDialog) { AddressEditDialog(state.value.editForm, state.value.addressToEdit != null, state.value.isSubmitting, model::onDialogDismiss, model::onSaveAddress, model::onAreaChanged, model::onStreetChanged, model::onBuildingChanged, model::onDetailsChanged, model::onPrimaryChanged) }
    // The top bar's trailing action calls the same add handler as the empty state's button. The
    // Scaffold's inner padding goes on the Box so content starts below the bar.
    Scaffold(topBar = { AppTopBar("Address Book", onBack, { TextButton(onClick = model::onAddNewAddressClicked) { AddressScreenComposables.invokeAddNewButton(this, currentComposer, 0) } }) }, containerColor = palette.backgroundColor) { values ->
        Box(Modifier.fillMaxSize().padding(values), Alignment.TopStart) {
            // The banner shows while error is neither null nor blank, so a message of only spaces
            // counts as no error. It shares the Box with the body below, so the two overlap rather
            // than stack.
            AnimatedVisibility(!state.value.error.isNullOrBlank(), Modifier.align(Alignment.TopCenter).padding(16.dp, 8.dp).fillMaxWidth(), fadeIn() + expandVertically(), fadeOut() + shrinkVertically()) {
                Surface(color = palette.errorColor.copy(0.18f), shape = RoundedCornerShape(10.dp), border = BorderStroke(1.dp, palette.errorColor.copy(0.5f))) {
                    Row(Modifier.fillMaxWidth().padding(12.dp, 10.dp), verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Default.ErrorOutline, null, Modifier.size(18.dp), tint = palette.errorColor)
                        Spacer(Modifier.width(8.dp))
                        // The empty-string fallback matters during the exit animation, when error
                        // may already be null while the banner is still fading out.
                        Text(state.value.error ?: "", Modifier.weight(1f), color = Color.White, fontSize = 12.sp)
                        // Dismissing only asks the view model to clear the error; the banner then
                        // hides through the visibility condition above.
                        TextButton(onClick = model::clearError, contentPadding = PaddingValues(4.dp, 0.dp)) { AddressScreenComposables.invokeDismissButton(this, currentComposer, 0) }
                    }
                }
            }
            // The body is picked by the runtime type of addressesResult, and only these three
            // types draw anything here.
            when (val result = state.value.addressesResult) {
                is LoadingState -> LinearProgressIndicator(Modifier.fillMaxWidth(), color = palette.outlineColor)
                is ErrorResult -> ErrorStateView(result.errorMessage ?: "Connection error", model::loadAddresses)
                is LoadedState -> @Suppress("UNCHECKED_CAST") (result.items as List<UserAddress>).let { addresses -> if (addresses.isEmpty()) EmptyAddressesState(model::onAddNewAddressClicked) else LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // A card is marked as deleting when its id equals deletingAddressId. Each
                    // callback captures the address id, not the position. Because items is not
                    // given a key, a card's remembered menu flag belongs to its slot in the list
                    // rather than to its address when the list changes.
                    items(addresses) { address -> AddressCard(address, address.id == state.value.deletingAddressId, { model.onEditAddress(address.id) }, { model.onSetPrimaryAddress(address.id) }, { model.onDeleteAddress(address.id) }) }
                } }
            }
        }
    }
}

/**
 * statusBarsPadding keeps the row below the system status bar. The title's weight of 1 pushes the
 * actions slot to the right edge, and actions default to drawing nothing.
 */
@Composable
fun AppTopBar(title: String, onBack: () -> Unit, actions: @Composable RowScope.() -> Unit = {}) {
    Row(Modifier.fillMaxWidth().background(palette.backgroundColor).statusBarsPadding().padding(8.dp, 12.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) { AddressScreenComposables.invokeBackArrowIcon(currentComposer, 0) }
        Text(title, Modifier.weight(1f), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        actions()
    }
}

/**
 * The label is drawn as separate text above the outlined field, not inside it. With the default
 * singleLine of true, the field stays on one line; maxLines only takes effect when singleLine is
 * false.
 */
@Composable
fun ProfileTextField(label: String, value: String, onValueChange: (String) -> Unit, icon: ImageVector, maxLines: Int = 1, singleLine: Boolean = true) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(label, Modifier.padding(bottom = 8.dp), color = Color(AppColors.colorWhite.toULong()), fontWeight = FontWeight.Medium)
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            leadingIcon = { Icon(icon, null, tint = Color(AppColors.colorFour.toULong())) },
            singleLine = singleLine,
            maxLines = maxLines,
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = Color(AppColors.colorWhite.toULong()),
                unfocusedTextColor = Color(AppColors.colorWhite.toULong()),
                focusedBorderColor = Color(AppColors.colorFive.toULong()),
                unfocusedBorderColor = Color(AppColors.colorThree.toULong()),
                cursorColor = Color(AppColors.colorFive.toULong())
            )
        )
    }
}

/**
 * Primary addresses get an outline-coloured border, icon and badge, and their menu has no
 * set-as-primary item. The card reports actions only through its three callbacks; the one thing it
 * changes itself is its own menu-open flag.
 */
@Composable
fun AddressCard(address: UserAddress, isDeleting: Boolean, onEdit: () -> Unit, onSetPrimary: () -> Unit, onDelete: () -> Unit, modifier: Modifier = Modifier) {
    val primary = address.isPrimary
    // remember keeps the menu flag across recompositions of this card. It starts closed and resets
    // when the card leaves composition.
    val expandedState = remember { mutableStateOf(false) }
    Card(modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), colors = CardDefaults.cardColors(containerColor = palette.surfaceColor), border = BorderStroke(1.dp, if (primary) palette.outlineColor else palette.tertiaryColor)) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.Top) {
                Surface(Modifier.size(36.dp), shape = RoundedCornerShape(8.dp), color = if (primary) palette.outlineColor.copy(0.1f) else palette.tertiaryColor.copy(0.3f)) {
                    Box(Modifier, Alignment.Center) { Icon(Icons.Default.LocationOn, null, Modifier.size(18.dp), tint = if (primary) palette.outlineColor else palette.onSurfaceColor) }
                }
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(address.area, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                        if (primary) { Spacer(Modifier.width(8.dp)); Surface(shape = RoundedCornerShape(4.dp), color = palette.backgroundColor.copy(0.15f)) { AddressScreenComposables.invokePrimaryBadgeText(currentComposer, 0) } }
                    }
                    // Building comes before street, and null or blank parts are dropped. For
                    // example, building "12" with street "Main Rd" gives "12, Main Rd"; a blank
                    // street gives just "12"; if both are empty, no line is drawn.
                    val building = listOfNotNull(address.building, address.street).filter { it.isNotBlank() }.joinToString(", ")
                    if (building.isNotEmpty()) Text(building, Modifier.padding(top = 2.dp), color = palette.secondaryColor, fontSize = 13.sp)
                    // Details are shown only when present and not blank.
                    address.details?.takeIf { it.isNotBlank() }?.let { Text(it, Modifier.padding(top = 4.dp), color = palette.onSurfaceColor, fontSize = 12.sp) }
                }
                // The menu is anchored to this Box, so it opens beside the overflow button.
                Box(Modifier) {
                    IconButton(onClick = { expandedState.value = true }, Modifier.size(24.dp)) { AddressScreenComposables.invokeMoreVertIcon(currentComposer, 0) }
                    // Tapping outside the menu or pressing back closes it through
                    // onDismissRequest, which resets the flag.
                    DropdownMenu(expandedState.value, { expandedState.value = false }, Modifier.background(palette.surfaceColor).border(1.dp, palette.tertiaryColor)) {
                        DropdownMenuItem({ AddressScreenComposables.invokeEditAddressText(currentComposer, 0) }, onEdit, leadingIcon = { AddressScreenComposables.invokeEditIcon(currentComposer, 0) })
                        if (!primary) DropdownMenuItem({ AddressScreenComposables.invokeSetAsPrimaryText(currentComposer, 0) }, onSetPrimary, leadingIcon = { AddressScreenComposables.invokeStarIcon(currentComposer, 0) })
                        HorizontalDivider(color = palette.tertiaryColor)
                        DropdownMenuItem({ AddressScreenComposables.invokeDeleteText(currentComposer, 0) }, onDelete, leadingIcon = { AddressScreenComposables.invokeDeleteIcon(currentComposer, 0) })
                    }
                }
            }
            // While this address's delete is in progress, the card shows a thin error-coloured bar
            // with a transparent track under its content.
            if (isDeleting) LinearProgressIndicator(Modifier.fillMaxWidth().padding(top = 12.dp).height(2.dp), color = palette.errorColor, trackColor = Color.Transparent)
        }
    }
}

@Composable
private fun AddressListContent(addresses: List<UserAddress>, deletingId: String, onEdit: (String) -> Unit, onSetPrimary: (String) -> Unit, onDelete: (String) -> Unit) {
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        items(addresses) { address -> AddressCard(address, address.id == deletingId, { onEdit(address.id) }, { onSetPrimary(address.id) }, { onDelete(address.id) }) }
    }
}

/**
 * Shown only for a loaded, empty list. Its button calls the same add handler as the top bar's
 * action.
 */
@Composable
private fun EmptyAddressesState(onAddClick: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(32.dp), Arrangement.Center, Alignment.CenterHorizontally) {
        Icon(Icons.Default.Map, null, Modifier.size(64.dp), tint = palette.tertiaryColor)
        Spacer(Modifier.height(16.dp))
        Text("No addresses found", color = Color.White, fontWeight = FontWeight.Bold)
        Text("Add a delivery location to speed up your checkout process.", Modifier.padding(top = 8.dp), color = palette.onSurfaceColor, fontSize = 13.sp, textAlign = TextAlign.Center)
        Spacer(Modifier.height(24.dp))
        Button(onAddClick, shape = RoundedCornerShape(10.dp), colors = ButtonDefaults.buttonColors(containerColor = palette.outlineColor)) { AddressScreenComposables.invokeAddFirstAddressText(this, currentComposer, 0) }
    }
}

/**
 * Fills the body when loading fails. onRetry reloads the addresses. The message falls back to
 * "Connection error" when the result carries none.
 */
@Composable
private fun ErrorStateView(message: String, onRetry: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(32.dp), Arrangement.Center, Alignment.CenterHorizontally) {
        Icon(Icons.Default.CloudOff, null, Modifier.size(64.dp), tint = palette.tertiaryColor)
        Spacer(Modifier.height(16.dp))
        Text("Update Failed", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text(message, Modifier.padding(top = 8.dp), color = palette.onSurfaceColor, fontSize = 14.sp, textAlign = TextAlign.Center)
        Spacer(Modifier.height(24.dp))
        Button(onRetry, shape = RoundedCornerShape(10.dp), colors = ButtonDefaults.buttonColors(containerColor = palette.surfaceColor), border = BorderStroke(1.dp, palette.tertiaryColor)) { AddressScreenComposables.invokeTryAgainText(this, currentComposer, 0) }
    }
}

/**
 * Every field shows the value held in form and reports edits through its own callback. Typing
 * therefore has no visible effect unless the view model puts the new text back into form. isEdit
 * only changes the title; form.id is what goes to onSave.
 */
@Composable
fun AddressEditDialog(form: AddressEditFormState, isEdit: Boolean, isSubmitting: Boolean, onDismiss: () -> Unit, onSave: (String?, String, String, String, String, Boolean) -> Unit, onAreaChanged: (String) -> Unit, onStreetChanged: (String) -> Unit, onBuildingChanged: (String) -> Unit, onDetailsChanged: (String) -> Unit, onPrimaryChanged: (Boolean) -> Unit) {
    BasicAlertDialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(16.dp), color = palette.surfaceColor, border = BorderStroke(1.dp, palette.tertiaryColor)) {
            // The column scrolls, so the buttons stay reachable when the fields are taller than
            // the dialog.
            Column(Modifier.padding(24.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(if (isEdit) "Edit Address" else "New Address", color = Color.White, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
                AddressInputField("Area / Estate", form.area, onAreaChanged, Icons.Default.LocationCity)
                AddressInputField("Building / House No.", form.building, onBuildingChanged, Icons.Default.Home)
                AddressInputField("Street", form.street, onStreetChanged, Icons.Default.Signpost)
                // Extra info is the only field that allows several lines.
                AddressInputField("Extra Info (e.g. 2nd Floor)", form.details, onDetailsChanged, Icons.Default.Info, false)
                // Tapping anywhere on the row passes the inverse of the current flag. The checkbox
                // passes its own new value, so both routes report the same change.
                Row(Modifier.clickable { onPrimaryChanged(!form.isPrimary) }, verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(form.isPrimary, onPrimaryChanged, colors = CheckboxDefaults.colors(checkedColor = palette.outlineColor))
                    Text("Set as primary delivery address", color = palette.onSurfaceColor, fontSize = 13.sp)
                }
                Row(Modifier.fillMaxWidth(), Arrangement.End) {
                    TextButton(onClick = onDismiss) { AddressScreenComposables.invokeCancelText(this, currentComposer, 0) }
                    Spacer(Modifier.width(8.dp))
                    // onSave's arguments are id, area, street, building, details and isPrimary, in
                    // that order, which puts street before building unlike the fields above.
                    // Saving is enabled only while no submit is running and both area and building
                    // are non-blank; street and details may be empty. For example, area
                    // "Westlands" with a building of "  " keeps the button disabled.
                    Button({ onSave(form.id, form.area, form.street, form.building, form.details, form.isPrimary) }, enabled = isSubmitting.not() && form.area.isNotBlank() && form.building.isNotBlank(), shape = RoundedCornerShape(8.dp), colors = ButtonDefaults.buttonColors(containerColor = palette.outlineColor)) {
                        // While submitting, a spinner replaces the label, and the enabled check
                        // above keeps the button disabled.
                        if (isSubmitting) CircularProgressIndicator(Modifier.size(18.dp), color = Color.White) else Text("Save Changes")
                    }
                }
            }
        }
    }
}

/**
 * Unlike ProfileTextField, the label floats inside the outline, and the colours come from palette
 * rather than AppColors.
 */
@Composable
private fun AddressInputField(label: String, value: String, onValueChange: (String) -> Unit, icon: ImageVector, singleLine: Boolean = true) {
    OutlinedTextField(value, onValueChange, Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp), label = { Text(label) }, leadingIcon = { Icon(icon, null, Modifier.size(18.dp), tint = palette.onSurfaceColor) }, singleLine = singleLine, colors = OutlinedTextFieldDefaults.colors(focusedTextColor = Color.White, unfocusedTextColor = Color.White, cursorColor = palette.outlineColor, focusedBorderColor = palette.outlineColor, unfocusedBorderColor = palette.tertiaryColor))
}
