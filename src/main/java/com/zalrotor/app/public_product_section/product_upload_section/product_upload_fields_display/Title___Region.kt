/*
 * Renders the title, location and description inputs of a product listing form as stateless
 * composables: the caller owns every value, error flag, error message and focus requester, and
 * gets changes back through callbacks. The title and description fields report an interaction only
 * when focus leaves them after they have held it at least once, using a remembered flag. The
 * location field cannot be typed into; a tap first reports the interaction and then asks the
 * caller to start picking a location. The focus requesters let the caller move focus to any of the
 * three fields.
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_fields_display

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.zalrotor.app.public_product_section.product_upload_section.after_Listing_Options.ModernEnabledTextField
import com.zalrotor.app.public_product_section.product_upload_section.after_Listing_Options.ModernTextField

/**
 * Lays out the title and the location field in one column, 8 dp apart. The only state it keeps
 * itself is whether the title has ever had focus.
 */
@Composable
fun TitleAndLocationSection(
    titleValue: String,
    onTitleChange: (String) -> Unit,
    titleHasError: Boolean,
    titleErrorMessage: String?,
    onTitleInteracted: () -> Unit,
    titleFocusRequester: FocusRequester,

    locationValue: String?,
    onLocationClicked: () -> Unit,
    locationHasError: Boolean,
    locationErrorMessage: String?,
    onLocationInteracted: () -> Unit,
    locationFocusRequester: FocusRequester,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp), // Space between Title and Location fields
        horizontalAlignment = Alignment.Start
    ) {
        // Title Field
        var titleWasFocused by remember { mutableStateOf(false) }
        // The field shows whatever titleValue the caller passes back, so edits appear only after
        // onTitleChange has updated that value.
        ModernEnabledTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(titleFocusRequester)
                .onFocusChanged { focusState ->
                    // Mark the field as interacted whenever it loses focus
                    if (focusState.isFocused) {
                        // The callback also runs when focus is first set up, with an unfocused
                        // state, so without this flag an untouched title would be reported as
                        // interacted with as soon as it is shown.
                        titleWasFocused = true
                    } else if (titleWasFocused) {
                        // This runs on every blur after the first focus, not just once, so
                        // onTitleInteracted may be called many times.
                        onTitleInteracted()
                    }
                },
            value = titleValue,
            onValueChange = onTitleChange,
            label = "Title *",
            placeholder = "e.g., Slightly Used iPhone 13 Pro",
            isError = titleHasError,
            errorMessage = titleErrorMessage,
            singleLine = true
        )

        // Location Field (clickable, selection happens outside the text field)
        ModernTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(locationFocusRequester)
                .clickable {
                    // The interaction is recorded on every tap, before selection starts, even if
                    // the user never picks a location.
                    onLocationInteracted() // Mark as interacted when clicked
                    onLocationClicked()    // Trigger the location selection
                },
            value = locationValue ?: "", // Display selected location or empty if null
            onValueChange = { }, // No direct text input change
            label = "Location *",
            placeholder = "Select your location",
            isError = locationHasError,
            errorMessage = locationErrorMessage,
            enabled = false, // Make it non-editable directly, interaction is via the parent clickable
            trailingIcon = { // Indicate it's a navigation/selection point
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = "Select Location",
                    tint = if (locationHasError) MaterialTheme.colorScheme.error else Color.Gray
                )
            }
        )
    }
}
/**
 * Multi-line description input that shows at least 5 lines and at most 10. It uses the same
 * focus-then-blur rule as the title to decide when to call onInteracted.
 */
@Composable
fun GeneralDescriptionField(
    value: String,
    onValueChange: (String) -> Unit,
    hasError: Boolean,
    errorMessage: String?,
    onInteracted: () -> Unit,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top, // Label and field at the top
        horizontalAlignment = Alignment.Start
    ) {
        // The remembered flag lasts across recompositions but starts as false again if this field
        // leaves the composition and comes back.
        var descriptionWasFocused by remember { mutableStateOf(false) }
        ModernTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        descriptionWasFocused = true
                    } else if (descriptionWasFocused) {
                        // Focusing and then leaving without typing still counts, so an empty
                        // description can show its error after the user only tabs through it.
                        onInteracted()
                    }
                },
            value = value,
            onValueChange = onValueChange,
            label = "Description *",
            placeholder = "Provide a detailed description of your item, including its features, condition, and any included accessories.",
            minLines = 5,
            maxLines = 10,
            isError = hasError,
            errorMessage = errorMessage,
            enabled = true
        )
    }
}
