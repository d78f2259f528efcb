/*
 * Wraps OutlinedTextField in the address form's look: a rounded 12dp shape, accent colors when
 * focused, full width, and an asterisk on the label when the field is mandatory.
 */
package app.address.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * For example, label "Area / Region" with isMandatory true shows as "Area / Region *".
 * fillMaxWidth is added after any modifier the caller passes in.
 */
@Composable
fun AddressTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    isMandatory: Boolean = false,
    singleLine: Boolean = true,
    placeholder: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default
) {
    // When placeholder is null, the let returns null, so no placeholder slot is given to the field
    // at all.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = {
            Text(
                text = if (isMandatory) "$label *" else label,
                style = AppTypography.bodySmall
            )
        },
        placeholder = placeholder?.let {
            { Text(it, style = AppTypography.bodySmall, color = AppColors3.textMuted) }
        },
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        singleLine = singleLine,
        keyboardOptions = keyboardOptions,
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = AppColors3.accent,
            unfocusedBorderColor = AppColors3.border,
            focusedLabelColor = AppColors3.accent,
            cursorColor = AppColors3.accent
        )
    )
}
