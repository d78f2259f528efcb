/*
 * Shows a modal bottom sheet form for adding a new address or editing an existing one, driven by
 * an AddressBookViewModel and the form state passed in. Street, building, details and the primary
 * flag are read from form and each change goes straight to the view model, so they only update
 * once it passes back a new form. Area is different: it sits in remembered local state, seeded
 * from form.area when the sheet first enters composition, because remember has no key. Save sends
 * the local area together with the form's other values. Dismissing the sheet is handed to
 * onDismissEditDialog.
 */
package app.address.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalrotor.app.userAddress.AddressBookViewModel

/**
 * Modal BottomSheet for adding or editing an address.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddressActionBottomSheet(
    viewModel: AddressBookViewModel,
    form: AddressEditFormState,
    isSubmitting: Boolean
) {
    // Read once for the sheet and used by the Save button's click handler.
    val haptics = LocalHapticFeedback.current
    // This can be null, which is why Save hides the keyboard with a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Area is edited locally; the other fields live in the view model's edit form.
    var area by remember { mutableStateOf(form.area) }

    // Swiping the sheet down or tapping the scrim both go to onDismissEditDialog; the sheet itself
    // does not clear any state.
    ModalBottomSheet(
        onDismissRequest = viewModel::onDismissEditDialog,
        containerColor = AppColors3.background,
        dragHandle = { BottomSheetDefaults.DragHandle() },
        tonalElevation = 0.dp,
        scrimColor = Color.Black.copy(alpha = 0.4f)
    ) {
        // The two padding calls add up, so the content ends 8 + 40 = 48dp above the bottom of the
        // sheet, with 24dp between the title, fields and button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 8.dp)
                .padding(bottom = 40.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // The title comes only from form.id: null gives "Add New Address", and any id gives
            // "Edit Address".
            Text(
                text = if (form.id != null) "Edit Address" else "Add New Address",
                style = AppTypography.titleLarge,
                color = AppColors3.textPrimary
            )

            // The fields sit in a nested column with 16dp spacing, tighter than the 24dp spacing
            // of the outer column.
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                // Typing here only changes the local area value, not the view model. The label
                // gets an asterisk, and the Save button's enabled check uses this same value.
                AddressTextField(
                    value = area,
                    onValueChange = { area = it },
                    label = "Area / Region",
                    isMandatory = true
                )
                // The value is read back from form, so what the user types only appears after
                // onStreetChanged leads to a new form being passed in.
                AddressTextField(
                    value = form.street,
                    onValueChange = viewModel::onStreetChanged,
                    label = "Street Name",
                    isMandatory = false
                )
                AddressTextField(
                    value = form.building,
                    onValueChange = viewModel::onBuildingChanged,
                    label = "Building / Apartment No",
                    isMandatory = false
                )
                // This is the one multi-line field; its placeholder shows only while the value is
                // empty.
                AddressTextField(
                    value = form.details,
                    onValueChange = viewModel::onDetailsChanged,
                    label = "Delivery Instructions (Optional)",
                    singleLine = false,
                    placeholder = "Landmarks, gate codes, etc."
                )

                // Tapping anywhere on the row sends the opposite of the current form.isPrimary.
                // Unlike the checkbox itself, this path gives no haptic feedback.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .clickable { viewModel.onPrimaryChanged(!form.isPrimary) }
                        .padding(vertical = 8.dp)
                ) {
                    // This looks up the same composition local again and hides the outer haptics
                    // inside this row.
                    val haptics = LocalHapticFeedback.current
                    // The checkbox passes on the new checked value from its own callback, then
                    // vibrates.
                    Checkbox(
                        checked = form.isPrimary,
                        onCheckedChange = {
                            viewModel.onPrimaryChanged(it)
                            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                        },
                        colors = CheckboxDefaults.colors(
                            checkedColor = AppColors3.accent,
                            uncheckedColor = AppColors3.border
                        )
                    )
                    Spacer(Modifier.width(8.dp))
                    // The label turns the accent color while the address is marked primary,
                    // matching the checked box.
                    Text(
                        text = "Set as primary delivery address",
                        style = AppTypography.labelLarge,
                        color = if (form.isPrimary) AppColors3.accent else AppColors3.textSecondary
                    )
                }
            }

            // Clicking vibrates first, then hides the keyboard, then saves. The save passes
            // form.id, which is null for a new address, and the local area rather than form.area.
            Button(
                onClick = {
                    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                    keyboardController?.hide()
                    viewModel.onSaveAddress(form.id, area, form.street, form.building, form.details, form.isPrimary)
                },
                modifier = Modifier.fillMaxWidth().height(56.dp).shadow(
                    elevation = 10.dp, 
                    shape = RoundedCornerShape(16.dp), 
                    ambientColor = AppColors3.accent.copy(alpha = 0.3f)
                ),
                enabled = area.isNotBlank() && !isSubmitting,
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors3.accent)
            ) {
                // While a submit is running the button is disabled, and it shows a spinner in
                // place of its icon and text.
                if (isSubmitting) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = Color.White,
                        strokeWidth = 2.5.dp
                    )
                } else {
                    // The icon has no content description because the "Save Address" text next to
                    // it already labels the button.
                    Icon(Icons.Default.Check, contentDescription = null, modifier = Modifier.size(18.dp))
                    Spacer(Modifier.width(8.dp))
                    Text("Save Address", style = AppTypography.labelLarge.copy(fontWeight = FontWeight.ExtraBold))
                }
            }
        }
    }
}
