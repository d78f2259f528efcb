/*
 * Draws a column of selection fields for category, subcategory and product type. Each field shows
 * a value but ignores typing, and a tap on it calls a callback from the caller. The caller owns
 * all state: values, visibility, enablement, error flags and focus requesters. The composable
 * keeps no state of its own, so a field changes only when the caller recomposes it with new
 * arguments.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.zalrotor.app.public_product_section.product_upload_section.after_Listing_Options.ModernTextField

/**
 * A null value reaches the field as an empty string. Each focus requester is attached only while
 * its field is on screen, because the subcategory and product type fields are left out of
 * composition when their show flag is false.
 */
@Composable
fun CategorySubcategoryTypeSelectionDisplay(
    category: String?,
    subcategory: String?,
    productType: String?,
    showSubcategory: Boolean,
    showProductType: Boolean,
    subcategoryEnabled: Boolean,
    productTypeEnabled: Boolean,
    onCategoryClicked: () -> Unit,
    onSubcategoryClicked: () -> Unit,
    onProductTypeClicked: () -> Unit,
    categoryIsError: Boolean,
    categoryErrorMessage: String?,
    subcategoryIsError: Boolean,
    subcategoryErrorMessage: String?,
    productTypeIsError: Boolean,
    productTypeErrorMessage: String?,
    categoryFocusRequester: FocusRequester,
    subcategoryFocusRequester: FocusRequester,
    typeFocusRequester: FocusRequester,
    modifier: Modifier = Modifier
) {
    // Spacing of 8dp is placed only between fields that are composed, so a hidden field leaves no
    // gap.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {

        // The category field is always shown and is never disabled. Its empty onValueChange means
        // typed text is dropped, and the arrow icon turns to the theme's error colour when
        // categoryIsError is true, otherwise gray.
        ModernTextField(
            value = category ?: "",
            onValueChange = { },
            label = "Category *",
            placeholder = "Select category",
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(categoryFocusRequester)
                .clickable(onClick = onCategoryClicked),
            isError = categoryIsError,
            errorMessage = categoryErrorMessage,
            trailingIcon = {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = "Select Category",
                    tint = if (categoryIsError) MaterialTheme.colorScheme.error else Color.Gray
                )
            }
        )

        // 2. Subcategory field — conditionally shown ONLY if showSubcategory is true
        if (showSubcategory) {
            // When subcategoryEnabled is false, the field is drawn at 0.6 alpha and its
            // placeholder becomes "Select category first". Its clickable is also disabled, so a
            // tap does not call onSubcategoryClicked. The error flag does not depend on
            // enablement, so a disabled field can still show an error.
            ModernTextField(
                value = subcategory ?: "",
                onValueChange = { },
                label = "Subcategory *",
                placeholder = if (subcategoryEnabled) "Select subcategory" else "Select category first",
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(subcategoryFocusRequester)
                    .alpha(if (subcategoryEnabled) 1f else 0.6f)
                    .clickable(enabled = subcategoryEnabled, onClick = onSubcategoryClicked),
                isError = subcategoryIsError,
                errorMessage = subcategoryErrorMessage,
                trailingIcon = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = "Select Subcategory",
                        tint = if (subcategoryIsError) MaterialTheme.colorScheme.error else Color.Gray
                    )
                }
            )
        }

        // 3. Product Type field — conditionally shown ONLY if showProductType is true
        if (showProductType) {
            // The product type field follows the same gating with productTypeEnabled. For example,
            // when that flag is false, it is drawn at 0.6 alpha, shows "Select subcategory first"
            // and ignores taps. Unlike the other two fields, its label has no asterisk.
            ModernTextField(
                value = productType ?: "",
                onValueChange = { },
                label = "Product Type",
                placeholder = if (productTypeEnabled) "Select product type" else "Select subcategory first",
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(typeFocusRequester)
                    .alpha(if (productTypeEnabled) 1f else 0.6f)
                    .clickable(enabled = productTypeEnabled, onClick = onProductTypeClicked),
                isError = productTypeIsError,
                errorMessage = productTypeErrorMessage,
                trailingIcon = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = "Select Product Type",
                        tint = if (productTypeIsError) MaterialTheme.colorScheme.error else Color.Gray
                    )
                }
            )
        }
    }
}
