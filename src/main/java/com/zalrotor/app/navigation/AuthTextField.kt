/*
 * A thin wrapper: each parameter goes straight through to OutlinedTextField under the same name,
 * except the label, which is wrapped in a Text, and the modifier, which always gets fillMaxWidth
 * appended. By default the field is single-line, enabled, not in error and shows its text
 * unmasked. The interaction source is remembered per call, and a caller that passes its own can
 * observe the field's presses and focus through it.
 */
package com.zalrotor.app.navigation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The text field of the sign-in and account forms: an outlined, single-line field with its label,
 * icons and a supporting line under it.
 */
@Composable
fun AuthTextField(
    label: String,
    onValueChange: (String) -> Unit,
    value: String,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    placeholder: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    singleLine: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    isError: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    supportingText: (@Composable () -> Unit)? = null,
) {
    // fillMaxWidth comes after the caller's modifier, so any padding passed in applies first and
    // the field fills the width that is left. A null placeholder, icon or supporting text leaves
    // that slot empty.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        label = { Text(label) },
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        supportingText = supportingText,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        interactionSource = interactionSource,
    )
}
