/*
 * Lays out a form row with a numeric price field and an optional, read-only condition field, plus
 * a modal bottom sheet for choosing the condition. The caller owns the price and condition strings
 * and gets changes through callbacks; this code keeps only whether the sheet is open. Tapping an
 * enabled condition field calls onConditionClick and then opens the sheet. Picking a row reports
 * the choice through onConditionChange and closes the sheet, while dismissing it closes it with no
 * change. Sheet and row colours depend on whether the theme background is dark.
 */
package listing.helpers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.zalrotor.app.public_product_section.product_upload_section.after_Listing_Options.ModernEnabledTextField
import com.zalrotor.app.public_product_section.product_upload_section.after_Listing_Options.ModernTextField

/**
 * The caller passes in both focus requesters, so it can move focus to either field from outside.
 * Nothing here ever calls requestFocus itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PriceAndConditionSection(
    price: String,
    onPriceChange: (String) -> Unit,
    priceEnabled: Boolean,
    priceSuffix: String?,
    priceLabel: String,
    pricePlaceholder: String,
    onPriceFocus: () -> Unit,
    priceFocusRequester: FocusRequester,
    condition: String,
    onConditionChange: (String) -> Unit,
    isConditionError: Boolean,
    errorMessage: String?,
    showCondition: Boolean,
    conditionEnabled: Boolean,
    conditions: List<String>,
    onConditionClick: () -> Unit,
    conditionFocusRequester: FocusRequester,
    modifier: Modifier = Modifier
) {
    // Held with remember rather than rememberSaveable, so an open sheet is lost if the activity is
    // recreated, for example on rotation.
    var showConditionSheet by remember { mutableStateOf(false) }

    // Background luminance below 0.5 counts as dark. A black background (luminance 0) gives dark
    // mode and a white one (luminance 1) gives light mode.
    val isDarkMode = MaterialTheme.colorScheme.background.luminance() < 0.5f
    val dropdownBg = if (isDarkMode) Color(0xFF1E293B) else MaterialTheme.colorScheme.surface
    // Despite its name, this colour is used only as the background of the currently selected row
    // in the sheet.
    val dropdownText = if (isDarkMode) Color(0xFF374151) else MaterialTheme.colorScheme.surfaceVariant
    val dropdownTextColor = if (isDarkMode) Color.White else MaterialTheme.colorScheme.onSurface

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // With weight(1f) on both fields, price and condition split the row evenly. When the
        // condition field is hidden, price is the only weighted child and takes the full width.
        // onPriceFocus fires each time the field gains focus, not when it loses it.
        ModernEnabledTextField(
            value = price,
            onValueChange = onPriceChange,
            enabled = priceEnabled,
            label = priceLabel,
            placeholder = pricePlaceholder,
            suffix = priceSuffix,
            keyboardType = KeyboardType.Number,
            maxLength = 10,
            modifier = Modifier
                .weight(1f)
                .focusRequester(priceFocusRequester)
                .onFocusChanged { if (it.isFocused) onPriceFocus() }
        )

        if (showCondition) {
            // enabled = false blocks typing, and onValueChange does nothing, so this value changes
            // only through the sheet. Taps are handled by the clickable modifier instead, and only
            // while conditionEnabled is true. When it is false, the field shows "N/A" at 60%
            // opacity.
            ModernTextField(
                value = condition,
                onValueChange = {},
                label = "Condition *",
                placeholder = if (conditionEnabled) "Select condition" else "N/A",
                isError = isConditionError,
                errorMessage = errorMessage,
                trailingIcon = {
                    if (conditionEnabled) {
                        // The arrow shows only when the field can be tapped. It turns to the
                        // theme's error colour while isConditionError is true.
                        Icon(
                            imageVector = Icons.Default.KeyboardArrowDown,
                            contentDescription = "Select Condition",
                            tint = if (isConditionError) MaterialTheme.colorScheme.error else Color.Gray
                        )
                    }
                },
                enabled = false,
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(conditionFocusRequester)
                    .alpha(if (conditionEnabled) 1f else 0.6f)
                    .clickable(enabled = conditionEnabled) {
                        // The caller's callback runs before the flag is set, so it sees the tap
                        // before the sheet opens.
                        onConditionClick()
                        showConditionSheet = true
                    }
            )
        }
    }

    // The sheet exists only while the flag is true, so a new sheet state is created on each
    // opening. skipPartiallyExpanded opens it straight to full height.
    if (showConditionSheet) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Every dismiss path (swipe, scrim tap, back) only clears the flag. The sheet's own insets
        // are zero, and the column's navigationBarsPadding keeps the rows above the navigation
        // bar.
        ModalBottomSheet(
            onDismissRequest = { showConditionSheet = false },
            sheetState = sheetState,
            containerColor = dropdownBg,
            contentColor = MaterialTheme.colorScheme.surfaceVariant,
            contentWindowInsets = { WindowInsets(0.dp) },
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .navigationBarsPadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Select Condition",
                        style = MaterialTheme.typography.titleLarge,
                        color = dropdownTextColor,
                        modifier = Modifier.padding(bottom = 16.dp)
                    )

                    // Items are built by index over conditions. An empty list shows just the
                    // title.
                    LazyColumn {
                        items(count = conditions.size) { index ->
                            val item = conditions[index]
                            // Rows are highlighted by plain string equality with the current
                            // condition, so duplicate entries would all be highlighted. Text
                            // colour is the same whether a row is selected or not.
                            Surface(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // The field shows the new value only after the caller
                                        // passes it back in as condition.
                                        onConditionChange(item)
                                        showConditionSheet = false
                                    },
                                color = if (item == condition) dropdownText else Color.Transparent,
                                contentColor = if (item == condition) dropdownTextColor else dropdownTextColor
                            ) {
                                Box(
                                    modifier = Modifier
                                        .padding(16.dp)
                                        .fillMaxWidth()
                                ) {
                                    // Labels longer than two lines are cut off.
                                    Text(
                                        text = item,
                                        style = MaterialTheme.typography.bodyLarge,
                                        maxLines = 2
                                    )
                                }
                            }
                        }
                    }
                    // Bottom padding
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        )
    }
}
