/*
 * Renders a password reset form that reads the email text and the current auth operation state
 * from AuthenticationViewModel and sends edits and reset requests back to it. The view model owns
 * all of this state; the screen keeps only its scroll position. The layout adapts to the available
 * height: below 700 dp it stacks from the top with smaller sizes, otherwise it centres the content
 * and adds weighted spacers. A reset can start from the button or from the keyboard Done action,
 * and both apply the same check before calling the view model.
 */
package com.zalrotor.app.authentication.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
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
 * onBack is used only by the top bar's back action, and leaving the screen does not reset the view
 * model's state.
 */
@Composable
fun ForgotPasswordScreen(
    authViewModel: AuthenticationViewModel,
        onBack: () -> Unit
) {
    // Collecting with the lifecycle stops updates while the screen is below the started state, and
    // each new email value recomposes the field and the button check.
    val email by authViewModel.email.collectAsStateWithLifecycle()
    val authOperationState by authViewModel.authOperationState.collectAsStateWithLifecycle()

    BoxWithConstraints {
        // The screen counts as small when it is shorter than 700 dp, so a 640 dp tall window gets
        // the compact 56 dp icon and 24 sp title.
        val isSmallScreen = maxHeight < 700.dp

        // The Scaffold sits inside BoxWithConstraints, so maxHeight is the full area including the
        // top bar, not just the content below it.
        Scaffold(
            topBar = { AuthTopBar(title = "Reset Password", onBack = onBack) },
            containerColor = MaterialTheme.colorScheme.background
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 24.dp)
                    .imePadding(),
                verticalArrangement = if (isSmallScreen) Arrangement.Top else Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This spacer and the weight-1 spacer near the end are added only on larger
                // screens, where the column is centred.
                if (!isSmallScreen) Spacer(Modifier.weight(0.5f))

                Icon(
                    imageVector = Icons.Filled.LockReset,
                    contentDescription = "Reset Icon",
                    modifier = Modifier.size(if (isSmallScreen) 56.dp else 64.dp),
                    tint = primaryColor
                )

                Spacer(Modifier.height(if (isSmallScreen) 16.dp else 24.dp))

                Text(
                    "Forgot Password?",
                    style = MaterialTheme.typography.headlineMedium.copy(fontSize = if (isSmallScreen) 24.sp else 28.sp),
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(8.dp))

                Text(
                    "No worries, enter your email and we'll send you a reset link.",
                    style = MaterialTheme.typography.bodyMedium,
                    color = subtleTextColor,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )

                Spacer(Modifier.height(if (isSmallScreen) 32.dp else 48.dp))

                // The Done action repeats the button's rule (an "@" in the email and no request in
                // progress) because keyboard actions ignore the button's enabled flag.
                AuthTextField(
                    value = email,
                    onValueChange = authViewModel::onEmailChange,
                    label = "Enter your email address",
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { if (email.contains("@") && authOperationState !is AuthOperationState.Loading) authViewModel.resetPasswordForEmail() }
                    )
                )

                Spacer(Modifier.height(12.dp))

                // The message shows only while the state is Error and animates in and out as the
                // state changes.
                AnimatedVisibility(visible = authOperationState is AuthOperationState.Error) {
                    // Once the state leaves Error, the safe cast yields null, so the text is empty
                    // while the exit animation runs.
                    Text(
                        text = (authOperationState as? AuthOperationState.Error)?.message ?: "",
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp)
                    )
                }

                Spacer(Modifier.height(24.dp))

                val isLoading = authOperationState is AuthOperationState.Loading
                // The email check only looks for an "@", so "a@b" enables the button while "ab"
                // does not; any further validation is left to the view model.
                val isButtonEnabled = email.contains("@") && !isLoading

                // Loading both shows the button's progress and disables it, so a second tap cannot
                // start another request while one is pending.
                PrimaryButton(
                    text = "Send Reset Link",
                    onClick = authViewModel::resetPasswordForEmail,
                    loading = isLoading,
                    enabled = isButtonEnabled
                )

                if (!isSmallScreen) Spacer(Modifier.weight(1f))
                // This fixed gap is always added, so the button keeps 24 dp of space at the end of
                // the scroll area on both layouts.
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}
