/*
 * Renders two read-only, tap-to-open fields for choosing a brand and then a model in the product
 * upload form. Neither field accepts typing. Each shows the name the caller passes in, and a tap
 * runs the interaction callback and then the navigation callback, so the caller owns the selection
 * and the loading flags. The model field depends on the brand: until isBrandSelected is true it
 * cannot be clicked, is disabled, asks for a brand first and shows no trailing icon. Both fields
 * swap their arrow for a small spinner while loading.
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_fields_display

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import com.zalrotor.app.public_product_section.product_upload_section.after_Listing_Options.ModernTextField

// Generic Brand Selection Component
@Composable
fun GenericBrandSelectionComponent(
    selectedBrandName: String, // Display name for selected brand
    isLoading: Boolean,
    isEnabled: Boolean,
    supportingText: String?,
    onInteracted: () -> Unit, // To handle loading brands or marking field as touched
    onNavigateToBrandSelection: () -> Unit, // Action to perform when brand is clicked/selected
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier,
    isRequired: Boolean
) {
    // Required fields get an asterisk, e.g. isRequired true gives "Brand *" and false gives plain
    // "Brand".
    val label = "Brand" + if (isRequired) " *" else ""
    // readOnly plus a no-op onValueChange keeps the text equal to selectedBrandName, so the shown
    // value changes only when the caller passes a new name.
    ModernTextField(
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .clickable { // Make entire field clickable
                // The touch callback runs before navigation, so the field is already marked or
                // loading before the selection sheet opens.
                onInteracted() // Mark as touched
                onNavigateToBrandSelection() // Trigger navigation/selection sheet
            },
        value = selectedBrandName,
        onValueChange = { /* No direct editing */ },
        label = label,
        placeholder = if (isLoading) "Loading brands…" else "Select Brand",
        enabled = isEnabled,
        supportingText = supportingText?.let { { Text(it) } },
        readOnly = true,
        trailingIcon = {
            if (isLoading) {
                // Shown instead of the arrow while brands load, in step with the "Loading brands…"
                // placeholder.
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = "Select Brand"
                )
            }
        }
    )
}

/**
 * Mirrors the brand field, but isBrandSelected gates the click, the enabled state, the placeholder
 * and the icon.
 */
@Composable
fun GenericModelSelectionComponent(
    selectedModelName: String, // Display name for selected model
    isLoading: Boolean,
    isBrandSelected: Boolean,
    isEnabled: Boolean,
    supportingText: String?,
    onInteracted: () -> Unit, // To handle loading models or marking field as touched
    onNavigateToModelSelection: () -> Unit, // Action to perform when model is clicked/selected
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier,
    isRequired: Boolean
) {
    val label = "Model" + if (isRequired) " *" else ""
    // The placeholder checks the brand before loading, so with no brand and isLoading true it
    // still reads "Select brand first".
    ModernTextField(
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .clickable(enabled = isBrandSelected) { // Make entire field clickable
                // Same order as the brand field: the touch callback first, then navigation.
                onInteracted() // Mark as touched
                onNavigateToModelSelection() // Trigger navigation/selection sheet
            },
        value = selectedModelName,
        onValueChange = { /* No direct editing */ },
        label = label,
        placeholder = if (!isBrandSelected) "Select brand first" else if (isLoading) "Loading models…" else "Select Model",
        enabled = isEnabled && isBrandSelected,
        supportingText = supportingText?.let { { Text(it) } },
        readOnly = true,
        trailingIcon = {
            if (isLoading && isBrandSelected) {
                // The spinner needs a selected brand. With no brand, neither spinner nor arrow is
                // drawn and the trailing slot stays empty.
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            } else if (isBrandSelected) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = "Select Model"
                )
            }
        }
    )
}
