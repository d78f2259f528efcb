/*
 * Draws the email sign-in form and sends edits and submits to the view model. Email, password and
 * the operation state are collected from the view model's flows; only password visibility is held
 * locally. Submission is gated by canSubmit on both the button and the keyboard's Done action, and
 * the Loading state blocks a second submit while a request runs.
 */
package com.zalrotor.app.authentication.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrotor.app.authentication.authViewmodel.AuthOperationState
import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel
import com.zalrotor.app.databaseRepositories.product_repository.PrimaryButton
import com.zalrotor.app.navigation.AuthTextField
import com.zalrotor.app.navigation.subtleTextColor

/**
 * Sign-in with email and password. The fields live in the view model; a successful sign-in is
 * followed by the view model's navigation event, a failure shows its message under the form.
 */
@Composable
fun LoginScreen(
    authViewModel: AuthenticationViewModel,
    onNavigateToSignUp: () -> Unit,
    onForgotPassword: () -> Unit,
    onBack: () -> Unit,
) {
    // Lifecycle-aware collection stops while the screen is below STARTED, so no updates are
    // processed in the background.
    val email by authViewModel.email.collectAsStateWithLifecycle()
    val password by authViewModel.password.collectAsStateWithLifecycle()
    val operationState by authViewModel.authOperationState.collectAsStateWithLifecycle()
    // Held with remember and not saved, so the password is hidden again after a configuration
    // change or after leaving the composition.
    var isPasswordVisible by remember { mutableStateOf(false) }

    val isLoading = operationState is AuthOperationState.Loading
    // Email needs a non-space character, but the password only needs length. For example, email "
    // " with password "x" gives false, while "a@b" with "   " gives true when not Loading.
    val canSubmit = email.isNotBlank() && password.isNotEmpty() && !isLoading

    Scaffold(
        topBar = { AuthTopBar(title = "Sign In", onBack = onBack) },
        containerColor = MaterialTheme.colorScheme.background
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(Modifier.height(32.dp))
            Text(
                text = "Welcome back",
                style = MaterialTheme.typography.headlineSmall,
            )
            Text(
                text = "Sign in with your email and password.",
                color = subtleTextColor,
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 8.dp, bottom = 24.dp)
            )

            // Each keystroke goes to onEmailChange, and the value is read back from the flow, so
            // the field shows whatever the view model stores.
            AuthTextField(
                value = email,
                onValueChange = authViewModel::onEmailChange,
                label = "Email Address",
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                leadingIcon = { Icon(Icons.Filled.Email, contentDescription = null) }
            )
            Spacer(Modifier.height(16.dp))
            // Done on the keyboard uses the same canSubmit check as the button, so an empty form
            // or a request already running does not start another sign-in.
            AuthTextField(
                value = password,
                onValueChange = authViewModel::onPasswordChange,
                label = "Password",
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { if (canSubmit) authViewModel.signInWithEmail() }),
                leadingIcon = { Icon(Icons.Filled.Lock, contentDescription = null) },
                trailingIcon = {
                    IconButton(onClick = { isPasswordVisible = !isPasswordVisible }) {
                        // The icon follows the current state: Visibility while the text is shown,
                        // VisibilityOff while it is masked.
                        Icon(
                            imageVector = if (isPasswordVisible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                            contentDescription = "Toggle password visibility"
                        )
                    }
                },
                visualTransformation = if (isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation()
            )

            // align(End) is available because the parent is a Column, and it moves only this
            // button to the right edge.
            TextButton(onClick = onForgotPassword, modifier = Modifier.align(Alignment.End)) {
                Text("Forgot password?")
            }

            // Only the Error state carries a message, so Idle and Loading show nothing here. The
            // old message disappears as soon as the view model moves to Loading for a new attempt.
            val errorMessage = (operationState as? AuthOperationState.Error)?.message
            if (errorMessage != null) {
                Text(
                    text = errorMessage,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp)
                )
            }

            // Both loading and enabled come from the same operation state, so the button is
            // disabled whenever its loading display is on.
            PrimaryButton(
                text = "Sign In",
                onClick = { authViewModel.signInWithEmail() },
                loading = isLoading,
                enabled = canSubmit
            )

            Spacer(Modifier.height(16.dp))
            // This only navigates. The email and password stay in the view model, so they are
            // still there if the user comes back.
            TextButton(onClick = onNavigateToSignUp) {
                Text("Don't have an account? Sign up")
            }
        }
    }
}
