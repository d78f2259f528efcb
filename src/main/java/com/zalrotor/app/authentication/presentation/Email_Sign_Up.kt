/*
 * Renders the email sign-up form. Every field value, the operation state and the phone validation
 * error are read from AuthenticationViewModel flows, and each edit goes back through the matching
 * on...Change handler, so the ViewModel holds the form data and the screen only derives from it.
 * Whether the form may be submitted is worked out here from those values together with the loading
 * state, and it gates both the button and the keyboard Done action. The only local state is
 * password visibility, and spacing shrinks on short screens through BoxWithConstraints.
 */
package com.zalrotor.app.authentication.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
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
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.platform.LocalAutofillManager
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrotor.app.authentication.authViewmodel.AuthOperationState
import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel
import com.zalrotor.app.databaseRepositories.product_repository.HyperlinkText
import com.zalrotor.app.databaseRepositories.product_repository.PrimaryButton
import com.zalrotor.app.navigation.AuthTextField
import com.zalrotor.app.navigation.subtleTextColor

/**
 * onBack is only handed to the top bar; nothing else in this screen navigates.
 */
@Composable
fun RegisterScreen(
    authViewModel: AuthenticationViewModel,
    onBack: () -> Unit,
) {

    // Each flow is collected only while the lifecycle is at least STARTED, and every new emission
    // recomposes the form with the latest value.
    val name by authViewModel.name.collectAsStateWithLifecycle()
    val phone by authViewModel.phone.collectAsStateWithLifecycle()
    val email by authViewModel.email.collectAsStateWithLifecycle()
    val password by authViewModel.password.collectAsStateWithLifecycle()
    val operationState by authViewModel.authOperationState.collectAsStateWithLifecycle()
    val phoneError by authViewModel.phoneValidationError.collectAsStateWithLifecycle()

    // A blank phone counts as invalid even when phoneError is null, so the phone number is
    // required although no error text appears for an empty field.
    val isPhoneValid = phone.isNotBlank() && phoneError == null

    // For example, name "Ann", a valid phone, email "a@b" and an 8-character password give true,
    // while a 7-character password gives false; the email check is only the presence of "@".
    val canSubmit = name.isNotBlank() &&
            email.contains("@") &&
            password.length >= 8 &&
            isPhoneValid
    // The autofill manager can be null, which is why both submit paths call commit with ?.
    val autofillManager = LocalAutofillManager.current
    // Kept in remember rather than the ViewModel, so visibility resets to hidden whenever the
    // screen leaves composition.
    var isPasswordVisible by remember { mutableStateOf(false) }
    BoxWithConstraints {
        // Tighten spacing and font sizes on short screens
        val screenHeight = maxHeight
        // For a 650dp-tall box, isCompact is true and isVeryCompact is false, which gives a 12dp
        // top spacer and a 24sp title.
        val isCompact = screenHeight < 700.dp
        val isVeryCompact = screenHeight < 600.dp

        Scaffold(
            topBar = {
                AuthTopBar(title = "Create Account", onBack = onBack)
            },
            containerColor = MaterialTheme.colorScheme.background
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 24.dp)
                    .verticalScroll(rememberScrollState())
                    .imePadding()
            ) {
                // isVeryCompact is tested first because every very compact height is also compact.
                Spacer(modifier = Modifier.height(
                    if (isVeryCompact) 8.dp else if (isCompact) 12.dp else 16.dp
                ))

                Text(
                    text = "Join Us",
                    style = MaterialTheme.typography.headlineMedium.copy(
                        fontSize = if (isCompact) 24.sp else 28.sp
                    )
                )
                Text(
                    text = "Create an account to get started.",
                    style = MaterialTheme.typography.bodyMedium,
                    color = subtleTextColor
                )

                Spacer(modifier = Modifier.height(if (isCompact) 20.dp else 24.dp))

                // Error Message Display
                AnimatedVisibility(visible = operationState is AuthOperationState.Error) {
                    // The fallback to "" is needed because AnimatedVisibility keeps this text
                    // composed while it fades out, when operationState may already have left Error
                    // and the safe cast gives null.
                    Text(
                        text = (operationState as? AuthOperationState.Error)?.message ?: "",
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp),
                        textAlign = TextAlign.Center
                    )
                }

                // The contentType semantics tell the autofill service which value belongs in each
                // field.
                AuthTextField(
                    value = name,
                    onValueChange = authViewModel::onNameChange,
                    label = "Full Name",
                    modifier = Modifier.semantics { contentType = ContentType.PersonFullName },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next,
                        capitalization = KeyboardCapitalization.Words
                    ),
                    leadingIcon = { Icon(Icons.Filled.Person, contentDescription = null) }
                )

                Spacer(modifier = Modifier.height(if (isCompact) 12.dp else 16.dp))

                AuthTextField(
                    value = phone,
                    onValueChange = authViewModel::onPhoneChange,
                    label = "Phone Number",
                    modifier = Modifier.semantics { contentType = ContentType.PhoneNumber },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Next
                    ),
                    leadingIcon = { Icon(Icons.Filled.Phone, contentDescription = null) },
                    isError = phoneError != null,
                    supportingText = {
                        if (phoneError != null) {
                            // The !! is reached only inside the null check; a by-delegated local
                            // cannot be smart-cast, so the assertion is needed to get a non-null
                            // String.
                            Text(
                                text = phoneError!!,
                                color = MaterialTheme.colorScheme.error,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                )

                Spacer(modifier = Modifier.height(if (isCompact) 12.dp else 16.dp))

                AuthTextField(
                    value = email,
                    onValueChange = authViewModel::onEmailChange,
                    label = "Email Address",
                    modifier = Modifier.semantics { contentType = ContentType.NewUsername + ContentType.EmailAddress },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next
                    ),
                    leadingIcon = { Icon(Icons.Filled.Email, contentDescription = null) }
                )

                Spacer(modifier = Modifier.height(if (isCompact) 12.dp else 16.dp))

                // An empty password shows no hint, so a fresh form is not flagged. For example, 5
                // characters show the hint and 8 hide it, matching the length rule in canSubmit.
                AuthTextField(
                    value = password,
                    onValueChange = authViewModel::onPasswordChange,
                    label = "Password",
                    modifier = Modifier.semantics { contentType = ContentType.NewPassword },
                    // Only shown while a started password is still too short
                    supportingText = if (password.isNotEmpty() && password.length < 8) {
                        { Text("Password must be at least 8 characters") }
                    } else null,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            if (canSubmit && operationState !is AuthOperationState.Loading) {
                                // The Done action repeats the canSubmit and loading checks itself,
                                // because the button's enabled flag does not govern the keyboard;
                                // commit then tells autofill that the entered credentials were
                                // submitted.
                                authViewModel.signUpWithEmail()
                                autofillManager?.commit()
                            }
                        }
                    ),
                    leadingIcon = { Icon(Icons.Filled.Lock, contentDescription = null) },
                    trailingIcon = {
                        val image = if (isPasswordVisible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff
                        IconButton(onClick = { isPasswordVisible = !isPasswordVisible }) {
                            // Tapping flips the local flag, and the visualTransformation below
                            // switches between masked and plain text.
                            Icon(imageVector = image, contentDescription = "Toggle password")
                        }
                    },
                    visualTransformation = if (isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation()
                )

                Spacer(modifier = Modifier.height(if (isCompact) 24.dp else 32.dp))

                // Treating Loading as disabled blocks a second sign-up request while one is still
                // in progress.
                val isLoading = operationState is AuthOperationState.Loading
                val isEnabled = canSubmit && !isLoading

                // onClick has no guard of its own; the only gate on this path is the enabled value
                // passed in.
                PrimaryButton(
                    text = "Create Account",
                    onClick = { authViewModel.signUpWithEmail()
                        autofillManager?.commit() },
                    loading = isLoading,
                    enabled = isEnabled
                )

                Spacer(Modifier.height(16.dp))

                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    // Each pair couples a text segment with either null or a lambda, and both
                    // lambdas given for Terms and Privacy Policy are empty.
                    HyperlinkText(
                        items = listOf(
                            "By creating an account, you agree to our " to null,
                            "Terms" to {},
                            " and " to null,
                            "Privacy Policy" to {}
                        )
                    )
                }

                // The trailing spacer leaves room below the last element once the column is
                // scrolled to the end.
                Spacer(modifier = Modifier.height(if (isCompact) 16.dp else 24.dp))
            }
        }
    }
}
