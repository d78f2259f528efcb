package com.zalrotor.app.public_product_section.product_upload_section.product_upload_fields_display

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zalrotor.app.public_product_section.product_upload_section.after_Listing_Options.ModernEnabledTextField
import com.zalrotor.app.public_product_section.product_upload_section.after_Listing_Options.ModernTextField

/**
 * Price and condition state is owned by the caller. Only the open or closed state of the selector
 * sheet lives here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PriceAndConditionSection(
    // Parameters for Price Text Field
    priceValue: String,
    onPriceChange: (String) -> Unit,
    priceEnabled: Boolean,
    priceSupportingText: String?,
    priceLabel: String,
    pricePrefix:String,
    onPriceInteracted: () -> Unit,
    priceFocusRequester: FocusRequester,
    // Parameters for Condition Text Field
    selectedCondition: String,
    onConditionSelected: (String) -> Unit,
    conditionHasError: Boolean,
    conditionErrorText: String?,
    showCondition: Boolean,
    isConditionEnabled: Boolean,
    availableConditions: List<String>,
    onConditionInteracted: () -> Unit,
    conditionFocusRequester: FocusRequester,
    // Modifier for the entire Row
    modifier: Modifier = Modifier,
) {
    // This state is internal to this composable as it's only for the condition selector's bottom sheet.
    var isConditionBottomSheetOpen by remember { mutableStateOf(false) }

    // Both fields use weight 1f, so they split the space left after the 8dp gap. For example, a
    // 360dp row gives each field 176dp. When the condition is hidden, the price field takes the
    // full width.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Price field shares the row width equally with the condition field
        var priceWasFocused by remember { mutableStateOf(false) }
        ModernEnabledTextField(
            value = priceValue,
            onValueChange = onPriceChange,
            label = priceLabel,
            prefix = pricePrefix,
            keyboardType = KeyboardType.Number,
            enabled = priceEnabled,
            supportingText = priceSupportingText?.let { { Text(it) } },
            modifier = Modifier
                .weight(1f)
                .focusRequester(priceFocusRequester)
                .onFocusChanged { focusState ->
                    // We hoist the event up to the parent composable
                    // FOR PRICE FIELD
                    if (focusState.isFocused) {
                        priceWasFocused = true
                    } else if (priceWasFocused) {
                        // Fires on every loss of focus, not on each keystroke, so the parent can
                        // hold back the price error until the user leaves the field. It can run
                        // many times, so the handler should tolerate repeat calls.
                        onPriceInteracted()
                    }
                }
        )

        // Condition field in the remaining space
        if (showCondition) {
            // The field is disabled, so it takes no focus or typing and a tap reaches the clickable
            // below. The shown value only changes when a sheet choice reaches onConditionSelected
            // and the parent passes a new selectedCondition.
            ModernTextField(
                value = selectedCondition,
                onValueChange = {},
                label = "Condition *",
                enabled = false,
                isError = conditionHasError,
                errorMessage = conditionErrorText,
                placeholder = if (isConditionEnabled) "Select condition" else "N/A",
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(conditionFocusRequester)
                    .alpha(if (isConditionEnabled) 1f else 0.6f)
                    .clickable(enabled = isConditionEnabled) {
                        // Clicking the field opens the selector, so the
                        // interaction event is triggered manually here.
                        // This tells the parent composable that the
                        // Condition field has been interacted with.
                        // FOR CONDITION FIELD
                        //A user must interact with the field
                        // before an error is shown.
                        onConditionInteracted()
                        // The interaction is reported before the sheet opens, so the field counts
                        // as touched even if the sheet is dismissed with no choice made.
                        isConditionBottomSheetOpen = true

                    },
                trailingIcon = {
                    if (isConditionEnabled) {
                        // The arrow is hidden while the field is disabled and turns to the error
                        // colour while conditionHasError is true.
                        Icon(
                            imageVector = Icons.Default.KeyboardArrowDown,
                            contentDescription = "Select Condition",
                            tint = if (conditionHasError) MaterialTheme.colorScheme.error else Color.Gray
                        )
                    }
                }
            )
        }

    }
    // The sheet depends only on this flag, not on showCondition or isConditionEnabled. Once open,
    // it stays until it is dismissed or a choice is made.
    if ( isConditionBottomSheetOpen) {

        // Skipping the partial state opens the sheet fully in one step.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet(
            onDismissRequest = { isConditionBottomSheetOpen = false }, // Close when user taps outside
            sheetState = sheetState,
            containerColor = Color(0xFF1E293B)

        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .navigationBarsPadding()
            ) {
                Text(
                    "Select Condition",
                    style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier.padding(bottom = 16.dp),
                    color = Color.White
                )

                // We use a LazyColumn for scrollable lists.
                LazyColumn {
                    // An empty list shows only the title. Duplicate entries each get their own
                    // row, and all of them are highlighted if they match the selection.
                    items(availableConditions) { condition ->
                        // Determine if the current item is the selected one.
                        val isSelected = (selectedCondition == condition)

                        // Define dynamic styles based on the selection state.
                        // The border and tint will only be applied if isSelected is true.
                        val cardBorder = if (isSelected) BorderStroke(1.dp, MaterialTheme.colorScheme.primary) else null
                        // A selected card uses the primary colour at 20% opacity, and its border
                        // and text use full primary.
                        val cardColor =
                            if (isSelected) MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)
                            else Color(0xFF374151)
                        
                        Surface(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 4.dp)
                                .clickable {
                                    // The parent is told of the choice before the flag closes the
                                    // sheet. A choice equal to the current one is still reported.
                                    onConditionSelected(condition)
                                    // Close the sheet automatically after a selection is made.
                                    isConditionBottomSheetOpen = false
                                },
                            shape = RoundedCornerShape(8.dp),
                            color = cardColor,
                            border = cardBorder
                        ) {
                            Text(
                                text = condition,
                                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                                color = if (isSelected) MaterialTheme.colorScheme.primary else Color.White,
                                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
                // Leaves space below the last option, above the navigation bar padding.
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}
