/*
 * Renders a vertical stack of up to three read-only picker fields for category, subcategory and
 * product type, each drawn by the shared private field composable. Each field appears only once
 * the level above it is present. The public section passes each level's value, error flag, helper
 * text, click handler and focus requester down to the field. It flags a field as AI-selected when
 * the AI suggestion matches the current selection. The field composable picks its palette from the
 * theme background's luminance and the error and AI flags, and the badge composable supplies the
 * trailing "✦ AI" label.
 */
@file:JvmName("CategorySubcategoryProductTypeSelectionKt")

package listing.helpers

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Accent color constant (amber)
 */
private val AI_HIGHLIGHT_COLOR = Color(0xFFD97706)
/**
 * Small "✦ AI" badge shown in the trailing icon of an AI-selected field.
 */
@Composable
private fun renderAiBadge(primaryColor: Color, fontWeight: FontWeight) {
    // Draws the fixed badge text at 9sp in the caller's color and weight; the padding leaves room
    // inside the bordered Surface that wraps it.
    Text(
        text = "\u2726 AI",
        color = primaryColor,
        fontSize = 9.sp,
        fontWeight = fontWeight,
        letterSpacing = 0.3.sp,
        modifier = Modifier.padding(horizontal = 5.dp, vertical = 2.dp),
    )
}
/**
 * Core AI-highlighted read-only selection field.
 */
@Composable
private fun AiHighlightedSelectionField(
    value: String,
    label: String,
    placeholder: String,
    isError: Boolean,
    supportingText: String?,
    isAiSelected: Boolean,
    enabled: Boolean = true,
    onClick: () -> Unit,
    focusRequester: FocusRequester,
) {
    // contentPadding holds the amber accent color and feeds only the AI branch of
    // borderLabelColor.
    val contentPadding = AI_HIGHLIGHT_COLOR
    // borderStroke holds the MaterialTheme object, and every theme color lookup below goes through
    // it.
    val borderStroke = MaterialTheme
    // Relative luminance of the theme background, from 0 for black to 1 for white.
    val colorScheme = borderStroke.colorScheme.background.luminance()
    // centerRow is true when the background luminance is below 0.5, which switches to fixed hex
    // colors. For example, a background at 0.02 gives true, while a white background at 1.0 gives
    // false and keeps the scheme colors.
    val centerRow = colorScheme < 0.5f
    val textPrimary = if (centerRow) Color(0xFF161B22) else borderStroke.colorScheme.surface
    val textSecondary = if (centerRow) Color.White else borderStroke.colorScheme.onSurface
    val placeholderColor = if (centerRow) Color(0xFF8B949E) else borderStroke.colorScheme.onSurfaceVariant
    val labelColor = if (centerRow) Color(0xFF30363D) else borderStroke.colorScheme.outline
    // Error takes priority over the AI flag, and the AI flag over the default; this value is
    // passed as disabledBorderColor.
    val borderLabelColor = if (isError) borderStroke.colorScheme.error else if (isAiSelected) contentPadding else labelColor
    // Same priority as above, with amber at 90% alpha for the AI case; passed as
    // disabledLabelColor.
    val borderBorderColor = if (isError) {
        borderStroke.colorScheme.error
    } else if (isAiSelected) {
        AI_HIGHLIGHT_COLOR.copy(alpha = 0.9f)
    } else {
        placeholderColor
    }
    // Same priority again, with full amber for AI; used both as the arrow icon tint and as
    // disabledTrailingIconColor.
    val borderTextColor = if (isError) {
        borderStroke.colorScheme.error
    } else if (isAiSelected) {
        AI_HIGHLIGHT_COLOR
    } else {
        placeholderColor
    }
    Column {
        Box {
            // With enabled = false and an empty onValueChange, the field takes no typing and only
            // displays value. That is why the colors block sets only disabled slots. The enabled
            // parameter of this composable affects only the alpha and the clickable modifier.
            OutlinedTextField(
                value = value,
                onValueChange = {},
                enabled = false,
                label = {
                    Text(text = label)
                },
                placeholder = {
                    Text(
                        text = placeholder,
                        color = placeholderColor.copy(alpha = 0.6f),
                    )
                },
                trailingIcon = {
                    Row(
                        modifier = Modifier.padding(end = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The badge shows whenever isAiSelected is true, even in an error state,
                        // where the arrow next to it is tinted with the error color.
                        if (isAiSelected) {
                            Surface(
                                color = AI_HIGHLIGHT_COLOR.copy(alpha = 0.15f),
                                shape = RoundedCornerShape(4.dp),
                                border = BorderStroke(0.5.dp, AI_HIGHLIGHT_COLOR.copy(alpha = 0.7f)),
                            ) {
                                renderAiBadge(
                                    primaryColor = AI_HIGHLIGHT_COLOR,
                                    fontWeight = FontWeight.Black,
                                )
                            }
                        }
                        Icon(
                            contentDescription = null,
                            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            tint = borderTextColor,
                        )
                    }
                },
                singleLine = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .alpha(if (enabled) 1f else 0.5f)
                    .clickable(enabled = enabled, onClick = onClick),
                shape = RoundedCornerShape(8.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    disabledBorderColor = borderLabelColor,
                    disabledLabelColor = borderBorderColor,
                    disabledTrailingIconColor = borderTextColor,
                    disabledTextColor = textSecondary,
                    disabledContainerColor = textPrimary,
                    disabledPlaceholderColor = placeholderColor.copy(alpha = 0.6f),
                ),
            )
        }
        // Helper text appears only when non-null, and it is drawn in the error color whether or
        // not isError is set.
        supportingText?.let { text ->
            Text(
                text = text,
                color = MaterialTheme.colorScheme.error,
                fontSize = 11.sp,
                modifier = Modifier.padding(start = 4.dp, top = 2.dp),
            )
        }
    }
}
/**
 * Combined category/subcategory/product type selector section.
 */
@Composable
fun CategorySubcategoryTypeSelectionDisplay(
    categoryValue: String?,
    subcategoryValue: String?,
    productTypeValue: String?,
    hasCategory: Boolean,
    hasSubcategory: Boolean,
    isSubcategoryEnabled: Boolean,
    isProductTypeEnabled: Boolean,
    onCategoryClick: () -> Unit,
    onSubcategoryClick: () -> Unit,
    onProductTypeClick: () -> Unit,
    categoryError: Boolean,
    categorySupporting: String?,
    subcategoryError: Boolean,
    subcategorySupporting: String?,
    productTypeError: Boolean,
    productTypeSupporting: String?,
    categoryFocusRequester: FocusRequester,
    subcategoryFocusRequester: FocusRequester,
    productTypeFocusRequester: FocusRequester,
    aiCategoryName: Long? = null,
    aiSubcategoryId: Long? = null,
    aiProductType: String? = null,
    selectedCategoryId: Long? = null,
    selectedSubcategoryId: Long? = null,
    selectedProductTypeId: String? = null,
    modifier: Modifier = Modifier,
) {
    // Stacks the fields left-aligned with 8dp between them; fields that are not shown take no
    // space.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(space = 8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The category field is always shown and always clickable. It counts as AI-selected only
        // when the selected id is non-null and equal to aiCategoryName, so two nulls never match.
        // For example, 12 and 12 gives true, null and null gives false.
        AiHighlightedSelectionField(
            value = categoryValue ?: "",
            label = "Category *",
            placeholder = "Select category",
            isError = categoryError,
            supportingText = categorySupporting,
            isAiSelected = aiCategoryName == selectedCategoryId && selectedCategoryId != null,
            enabled = true,
            onClick = onCategoryClick,
            focusRequester = categoryFocusRequester,
        )
        // The subcategory field appears only when hasCategory is true. Its clickability comes
        // separately from isSubcategoryEnabled, which also picks the placeholder.
        if (hasCategory) {
            AiHighlightedSelectionField(
                value = subcategoryValue ?: "",
                label = "Subcategory *",
                placeholder = if (isSubcategoryEnabled) "Select subcategory" else "Select category first",
                isError = subcategoryError,
                supportingText = subcategorySupporting,
                isAiSelected = aiSubcategoryId == selectedSubcategoryId && selectedSubcategoryId != null,
                enabled = isSubcategoryEnabled,
                onClick = onSubcategoryClick,
                focusRequester = subcategoryFocusRequester,
            )
        }
        // The product type field is gated on hasSubcategory alone, and its label has no required
        // asterisk.
        if (hasSubcategory) {
            // Here the AI match compares String ids and again requires a non-null selection, so an
            // unset aiProductType with no selection does not show the badge.
            AiHighlightedSelectionField(
                value = productTypeValue ?: "",
                label = "Product Type",
                placeholder = if (isProductTypeEnabled) "Select product type" else "Select subcategory first",
                isError = productTypeError,
                supportingText = productTypeSupporting,
                isAiSelected = selectedProductTypeId == aiProductType && selectedProductTypeId != null,
                enabled = isProductTypeEnabled,
                onClick = onProductTypeClick,
                focusRequester = productTypeFocusRequester,
            )
        }
    }
}
