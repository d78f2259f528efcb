/*
 * Renders an input control for one product attribute, choosing the kind of control from the
 * attribute's enum options and data type. For enum or boolean attributes, AttributeField shows a
 * read-only field that opens TypeSelectionBottomSheet. The sheet draws each option as a TypeView
 * card with a radio-style marker. A tap sends the option back through onSelect, where
 * AttributeField turns boolean "Yes"/"No" into "true"/"false", calls onValueChange and then hides
 * the sheet. The caller owns the value; only the sheet's open flag is held here.
 */
package listing.helpers

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrotor.app.database.data_classes.Attribute
import com.zalrotor.app.public_product_section.product_upload_section.after_Listing_Options.ModernTextField
import kotlinx.coroutines.launch
import theme.aquaColor
import theme.azureRadianceColor

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AttributeField(
    attribute: Attribute,
    value: String,
    isError: Boolean,
    errorMessage: String?,
    onValueChange: (String) -> Unit,
    onFocusChange: () -> Unit,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier
) {
    // Mandatory attributes get a trailing asterisk; for example, a mandatory attribute named
    // "Size" is labelled "Size *".
    val attributeLabel = attribute.name + if (attribute.isMandatory) " *" else ""

    // This scope is tied to the composition and is used only to run the suspending
    // sheetState.hide() from the selection callback.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        when {
            // This branch is checked first, so an attribute that has enum options always gets the
            // dropdown, whatever its dataType.
            !attribute.enumOptions.isNullOrEmpty() || attribute.dataType == "boolean" -> {
                /** Dropdown selection using a bottom sheet */
                val showBottomSheet = rememberSaveable { mutableStateOf(false) }
                val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                // The non-null assertion holds because a non-boolean attribute reaches this branch
                // only when enumOptions is non-null and non-empty.
                val options = if (attribute.dataType == "boolean") listOf("Yes", "No") else attribute.enumOptions!!
                // Maps the stored "true"/"false" to the labels shown in the sheet. Any other
                // stored value, including an empty string, shows as empty, so the placeholder
                // appears and no option is marked as selected.
                val container = if (attribute.dataType == "boolean") when (value) {
                    "true" -> "Yes"
                    "false"  -> "No"
                    else -> ""
                } else value
                // The field ignores typing; the value changes only through the bottom sheet.
                ModernTextField(
                    value = container,
                    onValueChange = {},
                    modifier = Modifier.fillMaxWidth().focusRequester(focusRequester).clickable {
                        // onFocusChange runs before the sheet opens, so the caller sees the focus
                        // change for dropdowns just as it does for the text fields.
                        onFocusChange()
                        showBottomSheet.value = true
                    },
                    label = attributeLabel,
                    placeholder = "Select ${attribute.name}",
                    readOnly = true,
                    isError = isError,
                    errorMessage = errorMessage,
                    trailingIcon = {
                        Icon(
                            imageVector = Icons.Default.KeyboardArrowDown,
                            contentDescription = "Select ${attribute.name}",
                            tint = if (isError) MaterialTheme.colorScheme.error else Color.Gray
                        )
                    }
                )

                // The sheet is composed only while the saveable flag is true, so it reopens after
                // a configuration change if it was open.
                if (showBottomSheet.value) {
                    TypeSelectionBottomSheet(
                        selected = container,
                        options = options,
                        title = "Select ${attribute.name}",
                        sheetState = sheetState,
                        onDismiss = { showBottomSheet.value = false },
                        onSelect = {
                            // Boolean attributes are stored as "true"/"false" but shown as "Yes"/"No"
                            onValueChange(
                                if (attribute.dataType == "boolean") {
                                    // Any option other than "Yes" is stored as "false".
                                    if (it == "Yes") "true" else "false"
                                } else it
                            )
                            coroutineScope.launch {
                                // hide() animates the sheet closed. invokeOnCompletion then runs
                                // whether the animation finishes or is cancelled, and the flag is
                                // cleared only if the sheet is no longer visible. This keeps the
                                // sheet composed if hiding was interrupted.
                                sheetState.hide()
                            }.invokeOnCompletion {
                                if (!sheetState.isVisible) {
                                    showBottomSheet.value = false
                                }
                            }
                        }
                    )
                }
            }
            // The matches are case-sensitive: "text" and "number" are lowercase, while the array
            // type must be exactly "TEXT[]". Any other casing falls through to the default field.
            attribute.dataType in listOf("text", "number", "TEXT[]") -> {
                // Only "number" gets the numeric keyboard. The value is still passed on as a raw
                // string, without parsing.
                val keyboardType = if (attribute.dataType == "number") KeyboardType.Number else KeyboardType.Text
                val hintText = if (attribute.dataType == "TEXT[]") "Enter comma-separated values" else "Enter value"
                // "TEXT[]" values are typed as a single comma-separated string. They are not split
                // here, and the field grows from 2 to 4 lines with helper text beneath it.
                val singleLine = attribute.dataType != "TEXT[]"

                /** Text input */
                ModernTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth().focusRequester(focusRequester).onFocusChanged { focusState -> if (focusState.isFocused) onFocusChange() },
                    label = attributeLabel,
                    minLines = if (singleLine) 1 else 2,
                    maxLines = if (singleLine) 1 else 4,
                    isError = isError,
                    errorMessage = errorMessage,
                    keyboardType = keyboardType,
                    placeholder = hintText,
                    readOnly = false,
                    supportingText = if (!singleLine) {
                        {
                            Text(
                                text = "Enter multiple values separated by commas.",
                                fontSize = 12.sp,
                                color = if (isError) MaterialTheme.colorScheme.error else Color.Gray
                            )
                        }
                    } else null
                )
            }
            else -> {
                /** Default to single line text */
                ModernTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth().focusRequester(focusRequester).onFocusChanged {
                        // Any other dataType gets a single-line field with the default keyboard,
                        // reporting focus the same way as the typed text field.
                        if (it.isFocused) {
                            onFocusChange()
                        }
                    },
                    label = attributeLabel,
                    isError = isError,
                    errorMessage = errorMessage,
                    placeholder = "Enter ${attribute.name}",
                    readOnly = false
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TypeSelectionBottomSheet(
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
    selected: String,
    sheetState: SheetState,
    options: List<String>,
    title: String = "Choose Specialization",
) {
    // The condition is true when the background luminance is below 0.5, which is a dark
    // background. In that case the cards use fixed colors; otherwise they use theme colors.
    val isLightTheme = MaterialTheme.colorScheme.background.luminance() < 0.5f
    val cardDarkColor = if (isLightTheme) Color(0xFF1E1E1E) else MaterialTheme.colorScheme.surfaceVariant
    val textColor = if (isLightTheme) Color.White else MaterialTheme.colorScheme.onSurface
    val cardOutline = if (isLightTheme) Color.White.copy(alpha = 0.3f) else MaterialTheme.colorScheme.outline

    // Swiping the sheet down or tapping outside it calls onDismiss, which in AttributeField only
    // clears the open flag and leaves the value unchanged.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.surfaceVariant,
        tonalElevation = 8.dp,
        contentWindowInsets = { WindowInsets(left = 0.dp) }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.headlineSmall,
                color = textColor,
                modifier = Modifier.padding(bottom = 16.dp)
            )

            // An option is marked when it exactly equals selected. For boolean attributes,
            // selected is already "Yes" or "No", so it matches one of the two options.
            options.forEach { option ->
                val isSelected = selected == option
                // Keyed on onSelect and option, the same click lambda is reused across
                // recompositions until either key changes.
                val onClick = remember(onSelect, option) {
                    { onSelect(option) }
                }
                TypeView(
                    value = option,
                    isSelected = isSelected,
                    containerColor = cardDarkColor,
                    contentColor = textColor,
                    strokeColor = cardOutline,
                    onClick = onClick
                )
            }
        }
    }
}

@Composable
@JvmName("TypeView_oYZfOzg")
fun TypeView(
    value: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    containerColor: Color = Color(0xFF1E1E1E),
    contentColor: Color = Color.White,
    strokeColor: Color = Color.White.copy(alpha = 0.3f)
) {
    // The whole card is the click target. Each card also has 8dp vertical padding, so two cards
    // are 16dp apart.
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
                .clickable(onClick = onClick),
        colors = CardDefaults.cardColors(containerColor=containerColor, contentColor=contentColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween) {
            Text(text = value, style = MaterialTheme.typography.bodyLarge, color = contentColor)
            // The 6dp padding is applied after the 2dp border, leaving 24 − 2×6 = 12dp for the
            // inner dot. The ring's color also changes with selection.
            Box(
                modifier = Modifier.size(24.dp)
                    .border(2.dp, if (isSelected) azureRadianceColor else strokeColor, CircleShape)
                    .padding(6.dp)
            ) {
                if (isSelected) {
                    // The filled dot is drawn only for the selected option, so an unselected
                    // option shows only the outline ring.
                    Box(modifier = Modifier.fillMaxSize().background(aquaColor, CircleShape))
                }
            }
        }
    }
}
