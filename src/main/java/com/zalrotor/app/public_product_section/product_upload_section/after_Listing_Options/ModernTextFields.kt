/*
 * Two outlined text fields for the listing form share one length rule and one way of choosing the
 * text under the field. Both cut every edit to maxLength before onValueChange sees it.
 * fieldSupportingText then picks, in order, the error message, a row with the caller's supporting
 * text plus a character count, or the caller's text alone. ModernEnabledTextField never requests
 * the count and adds prefix and suffix slots instead of the read-only and trailing-icon options.
 */
package com.zalrotor.app.public_product_section.product_upload_section.after_Listing_Options

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The listing form's text field: label, placeholder, an error message shown under the field while
 * [isError], otherwise [supportingText] and, with [showCharacterCount], the count against
 * [maxLength]. Input longer than [maxLength] is cut to it. A [readOnly] field ignores typing; its
 * value comes from a selection elsewhere.
 */
@Composable
fun ModernTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String = "",
    placeholder: String = "",
    supportingText: (@Composable () -> Unit)? = null,
    minLines: Int = 1,
    maxLines: Int = 1,
    keyboardType: KeyboardType = KeyboardType.Text,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isError: Boolean = false,
    errorMessage: String? = null,
    showCharacterCount: Boolean = false,
    maxLength: Int? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // maxLength must be zero or more, because take throws on a negative count. Pasting "abcdefg"
    // with maxLength 5 sends "abcde" to onValueChange. singleLine follows maxLines, so only a
    // maxLines of 1 gives a single-line field.
    OutlinedTextField(
        value = value,
        onValueChange = { newText -> onValueChange(if (maxLength != null) newText.take(maxLength) else newText) },
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        readOnly = readOnly,
        label = { Text(label) },
        placeholder = { Text(placeholder, color = Color.Gray) },
        trailingIcon = trailingIcon,
        isError = isError,
        supportingText = fieldSupportingText(value, isError, errorMessage, supportingText, showCharacterCount, maxLength),
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = maxLines == 1,
        minLines = minLines,
        maxLines = maxLines,
        shape = RoundedCornerShape(12.dp),
    )
}

/**
 * A single-line [ModernTextField] with an optional [prefix] and [suffix], such as a currency
 * before a price.
 */
@Composable
fun ModernEnabledTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String = "",
    placeholder: String = "",
    supportingText: (@Composable () -> Unit)? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    isError: Boolean = false,
    errorMessage: String? = null,
    maxLength: Int? = null,
    prefix: String? = null,
    suffix: String? = null,
) {
    // showCharacterCount is passed as false, so the text under this field is only ever the error
    // message or the caller's supportingText. The length cut still applies when maxLength is set.
    OutlinedTextField(
        value = value,
        onValueChange = { newText -> onValueChange(if (maxLength != null) newText.take(maxLength) else newText) },
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        label = { Text(label) },
        placeholder = { Text(placeholder, color = Color.Gray) },
        prefix = prefix?.let { { Text(it) } },
        suffix = suffix?.let { { Text(it) } },
        isError = isError,
        supportingText = fieldSupportingText(value, isError, errorMessage, supportingText, false, maxLength),
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = singleLine,
        shape = RoundedCornerShape(12.dp),
    )
}

/**
 * Returns the content for OutlinedTextField's supporting slot. A null result leaves that slot
 * empty.
 */
private fun fieldSupportingText(
    value: String,
    isError: Boolean,
    errorMessage: String?,
    supportingText: (@Composable () -> Unit)?,
    showCharacterCount: Boolean,
    maxLength: Int?,
): (@Composable () -> Unit)? {
    // The error wins only when it has a non-blank message. With isError true but a null or blank
    // message, the field still takes its error colours, and the text falls through to the count or
    // to supportingText.
    if (isError && !errorMessage.isNullOrBlank()) {
        // errorMessage is smart-cast to String here by the contract of isNullOrBlank.
        return { Text(errorMessage, color = MaterialTheme.colorScheme.error, fontSize = 12.sp) }
    }
    // The count needs both the flag and a limit; the flag alone skips this branch.
    if (showCharacterCount && maxLength != null) {
        return {
            Row {
                // supportingText may be null, and then the row holds only the spacer and the
                // count.
                supportingText?.invoke()
                // The weighted spacer pushes the count to the end of the row.
                Spacer(modifier = Modifier.weight(1f))
                // With 12 characters and maxLength 50, this reads "12 / 50".
                Text("${value.length} / $maxLength", color = Color.Gray, fontSize = 12.sp)
            }
        }
    }
    // This may be null, which leaves no supporting text.
    return supportingText
}
