/*
 * Renders one product attribute as an input field in one of three forms, chosen by the attribute's
 * options and dataType. Attributes with enum options or a boolean type get a read-only field that
 * opens a selection bottom sheet. "text", "number" and "TEXT[]" get a typed text field, and any
 * other type gets a plain text field. Values leave through onValueChange in stored form, so
 * booleans are shown as "Yes"/"No" but stored as "true"/"false". onInteracted tells the caller the
 * user has touched the field, either by tapping the picker or by leaving a text field they had
 * focused before.
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_fields_display

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp

import com.zalrotor.app.database.data_classes.Attribute
import com.zalrotor.app.public_product_section.product_upload_section.after_Listing_Options.ModernTextField
import listing.helpers.TypeSelectionBottomSheet

import kotlinx.coroutines.launch

@Composable
fun AttributeField(
    attribute: Attribute,
    value: String,
    isError: Boolean,
    errorText: String?,
    onValueChange: (String) -> Unit,
    onInteracted: () -> Unit,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier
) {
    // A boolean attribute takes the picker path even without enumOptions. Because this case is
    // tested first, an attribute with enum options and dataType "number" also gets the picker
    // rather than a number field.
    val hasEnumOptions = !attribute.enumOptions.isNullOrEmpty() || attribute.dataType == "boolean"
    val sheetScope = rememberCoroutineScope()
    // Saved across recreation. It keeps a text field that has never been focused from reporting
    // interaction when it is only reported as unfocused.
    var hasBeenFocused by rememberSaveable { mutableStateOf(false) }

    // For example, a mandatory attribute named "Color" gets the label "Color *".
    val label = "${attribute.name}${if (attribute.isMandatory) " *" else ""}"

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        when {
            hasEnumOptions -> {
                // Saved with rememberSaveable, so a sheet that was open stays open after
                // recreation.
                var showSheet by rememberSaveable { mutableStateOf(false) }
                val sheetState = rememberModalBottomSheetState()
                // The !! holds here, because reaching this branch with a non-boolean type means
                // enumOptions is non-null and non-empty.
                val options = if (attribute.dataType == "boolean") listOf("Yes", "No") else attribute.enumOptions!!
                // A stored "true" shows "Yes". Any stored text other than "true" or "false",
                // including "", shows empty, so no option appears selected.
                val displayValue = if (attribute.dataType == "boolean") {
                    when (value) {
                        "true" -> "Yes"
                        "false" -> "No"
                        else -> ""
                    }
                } else {
                    value
                }

                // The field is not editable. Taps go through the clickable modifier, which reports
                // interaction and then opens the sheet.
                ModernTextField(
                    value = displayValue,
                    onValueChange = { /* Read-only */ },
                    label = label,
                    placeholder = "Select ${attribute.name}",
                    isError = isError,
                    errorMessage = errorText,
                    enabled = false,
                    modifier = Modifier.fillMaxWidth().focusRequester(focusRequester).clickable {
                        onInteracted()
                        showSheet = true
                    },
                    trailingIcon = {
                        Icon(
                            imageVector = Icons.Default.KeyboardArrowDown,
                            contentDescription = "Select ${attribute.name}",
                            tint = if (isError) MaterialTheme.colorScheme.error else Color.Gray
                        )
                    }
                )

                if (showSheet) {
                    TypeSelectionBottomSheet(
                        onSelect = { newDisplayValue ->
                            val newStorageValue = if (attribute.dataType == "boolean") {
                                // Any choice other than "Yes" is stored as "false".
                                if (newDisplayValue == "Yes") "true" else "false"
                            } else {
                                newDisplayValue
                            }
                            onValueChange(newStorageValue)
                            sheetScope.launch { sheetState.hide() }
                                .invokeOnCompletion {
                                    // showSheet is cleared only after the hide animation ends and
                                    // the sheet is no longer visible, so the sheet is not removed
                                    // from composition mid-animation.
                                    if (!sheetState.isVisible) {
                                        showSheet = false
                                    }
                                }
                        },
                        onDismiss = { showSheet = false },
                        selected = displayValue,
                        sheetState = sheetState,
                        options = options,
                        title = "Select ${attribute.name}"
                    )
                }
            }
            // These matches are case-sensitive, so a dataType such as "TEXT" or "Number" falls to
            // the plain field below.
            attribute.dataType in listOf("text", "number", "TEXT[]") -> {
                // A "TEXT[]" value stays one raw comma-separated string and reaches onValueChange
                // unsplit. It gets two to four lines, while the other types get a single line.
                ModernTextField(
                    value = value,
                    onValueChange = onValueChange,
                    label = label,
                    placeholder = if (attribute.dataType == "TEXT[]") "Enter comma-separated values" else "Enter value",
                    keyboardType = if (attribute.dataType == "number") KeyboardType.Number else KeyboardType.Text,
                    minLines = if (attribute.dataType == "TEXT[]") 2 else 1,
                    maxLines = if (attribute.dataType == "TEXT[]") 4 else 1,
                    isError = isError,
                    errorMessage = errorText,
                    enabled = true,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .onFocusChanged { if (it.isFocused) hasBeenFocused = true else if (hasBeenFocused) onInteracted() },
                    supportingText = if (attribute.dataType == "TEXT[]") {
                        {
                            // The hint turns to the error color when isError is true, matching the
                            // icon tint used in the picker branch.
                            Text(
                                text = "Enter multiple values separated by commas.",
                                color = if (isError) MaterialTheme.colorScheme.error else Color.Gray,
                                fontSize = 12.sp
                            )
                        }
                    } else null
                )
            }
            else -> {
                // Tracks focus the same way as the typed field, but has no keyboard type, line
                // limits or supporting text.
                ModernTextField(
                    value = value,
                    onValueChange = onValueChange,
                    label = label,
                    placeholder = "Enter ${attribute.name}",
                    isError = isError,
                    errorMessage = errorText,
                    enabled = true,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .onFocusChanged { if (it.isFocused) hasBeenFocused = true else if (hasBeenFocused) onInteracted() }
                )
            }
        }
    }
}
