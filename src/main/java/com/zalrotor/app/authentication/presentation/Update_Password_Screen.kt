/*
 * Shows a screen where the user types a new password and submits it through the shared
 * authentication view model. The typed text and the operation state both come from view-model
 * flows, and edits go back through its change handler. From the text, a strength label and colour
 * are derived, and that same text gates submission. The layout adapts to the available height:
 * tighter sizes and top alignment on short screens, larger sizes and centred weighted spacing on
 * tall ones. An error line fades in while the operation state is Error, and the button shows
 * loading while the state is Loading.
 */
package com.zalrotor.app.authentication.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LockReset
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrotor.app.authentication.authViewmodel.AuthOperationState
import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel
import com.zalrotor.app.databaseRepositories.product_repository.PrimaryButton
import com.zalrotor.app.navigation.AuthTextField
import com.zalrotor.app.navigation.primaryColor
import com.zalrotor.app.navigation.subtleTextColor

/**
 * Holds no password text locally; the field reads from and writes to the view model, so any other
 * screen using that view model shares this password value.
 */
@Composable
fun UpdatePasswordScreen(
    authViewModel: AuthenticationViewModel,
    onBackToLogin: () -> Unit,
) {
    // Because the field's value comes only from this flow, each keystroke goes through
    // onPasswordChange and appears only once the flow emits the new text.
    val newPassword by authViewModel.password.collectAsStateWithLifecycle()
    // Drives three things on this screen: the error line, the loading state of the button, and the
    // gating of both submit paths.
    val operationState by authViewModel.authOperationState.collectAsStateWithLifecycle()
    // Plain remember, so the visibility choice survives recomposition but starts hidden again
    // whenever the screen re-enters composition.
    var passwordVisible by remember { mutableStateOf(false) }

    // Calculate password strength
    val passwordStrength = remember(newPassword) {
        // The branches are checked in order, so the length test wins first. For example, "Passw1!"
        // (7 characters) is Too Short, "Password1!xy" (12 characters, with digit, uppercase and
        // symbol) is Strong, "Password1" is Good, and "password" is Weak. A 12-character password
        // with no symbol falls through to Good.
        when {
            newPassword.length < 8 -> "Too Short"
            newPassword.length >= 12 && newPassword.any { it.isDigit() } && newPassword.any { it.isUpperCase() } && newPassword.any { !it.isLetterOrDigit() } -> "Strong"
            newPassword.any { it.isDigit() } && newPassword.any { it.isUpperCase() } -> "Good"
            else -> "Weak"
        }
    }
    // Maps each label to a display colour, so a new label added above also needs an entry here or
    // it gets the subtle text colour.
    val strengthColor = when (passwordStrength) {
        "Strong" -> Color(0xFF4CAF50)
        "Good" -> Color(0xFFFFA500)
        "Weak" -> MaterialTheme.colorScheme.error
        "Too Short" -> MaterialTheme.colorScheme.error
        else -> subtleTextColor
    }

    BoxWithConstraints {
        // Below 700 dp of available height, the layout switches to top alignment with smaller
        // icon, title and gaps, so the field and button stay reachable above the keyboard.
        val isCompactScreen = this.maxHeight < 700.dp

        Scaffold(
            topBar = {
                AuthTopBar(
                    title = "Create New Password",
                    onBack = onBackToLogin
                )
            },
            containerColor = MaterialTheme.colorScheme.background
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 24.dp)
                    .imePadding(),
                verticalArrangement = if (isCompactScreen) Arrangement.Top else Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // On taller screens this half-weight spacer and the full-weight one at the bottom
                // split the spare height, placing the content above centre.
                if (!isCompactScreen) Spacer(Modifier.weight(0.5f))

                Icon(
                    imageVector = Icons.Filled.LockReset,
                    contentDescription = "New Password",
                    modifier = Modifier.size(if (isCompactScreen) 56.dp else 64.dp),
                    tint = primaryColor
                )

                Spacer(Modifier.height(if (isCompactScreen) 16.dp else 24.dp))

                Text(
                    text = "Create New Password",
                    style = MaterialTheme.typography.headlineMedium.copy(fontSize = if (isCompactScreen) 24.sp else 28.sp),
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(8.dp))

                Text(
                    text = "Your new password must be secure and different from the last one.",
                    style = MaterialTheme.typography.bodyMedium,
                    color = subtleTextColor,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )

                Spacer(Modifier.height(if (isCompactScreen) 32.dp else 48.dp))

                // --- NEW PASSWORD FIELD WITH VISIBILITY TOGGLE ---
                AuthTextField(
                    value = newPassword,
                    onValueChange = authViewModel::onPasswordChange,
                    label = "New Password",
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { if (newPassword.length >= 8 && operationState !is AuthOperationState.Loading) authViewModel.updateUserPassword() }),
                    trailingIcon = {
                        IconButton(onClick = { passwordVisible = !passwordVisible }) {
                            Icon(
                                imageVector = if (passwordVisible) Icons.Default.Visibility else Icons.Default.VisibilityOff,
                                contentDescription = "Toggle password visibility"
                            )
                        }
                    },
                    visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation()
                )


                 // Hidden while the field is empty, so "Too Short" does not appear before the user
                 // has typed anything.
                 if (newPassword.isNotEmpty()) {
                    Spacer(Modifier.height(8.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "Password Strength:",
                            style = MaterialTheme.typography.bodySmall,
                            color = subtleTextColor
                        )
                        Text(
                            text = passwordStrength,
                            style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.SemiBold),
                            color = strengthColor
                        )
                    }
                }

                Spacer(Modifier.height(12.dp))

                // Visibility follows the state type, so the message appears and disappears with
                // each state change without any local flag.
                AnimatedVisibility(visible = operationState is AuthOperationState.Error) {
                    // AnimatedVisibility keeps composing this content while it animates out, when
                    // the state may no longer be Error, so the safe cast falls back to empty text
                    // instead of throwing.
                    val errorMessage = (operationState as? AuthOperationState.Error)?.message ?: ""
                    Text(
                        text = errorMessage,
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
                    )
                }

                Spacer(Modifier.height(24.dp))

                // Uses the same rule as the keyboard Done action: at least 8 characters, matching
                // the Too Short boundary, and not while a request is loading. This means neither
                // path can send a second request while one is running.
                val isEnabled = newPassword.length >= 8 && operationState !is AuthOperationState.Loading
                val isLoading = operationState is AuthOperationState.Loading
                PrimaryButton(
                    text = "Update Password & Sign In",
                    enabled = isEnabled,
                    loading = isLoading,
                    onClick = authViewModel::updateUserPassword
                )

                // The weights only apply when not compact; the fixed 24 dp spacer below always
                // runs so the button keeps a bottom margin in both layouts.
                if (!isCompactScreen) Spacer(Modifier.weight(1f))
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}
