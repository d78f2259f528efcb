/*
 * Two Compose screens for the sign-up flow: one where the user types a six-digit email code or
 * asks for a new one, and one that gathers a full name and phone number before entering the app.
 * The verification screen keeps its code and resend cooldown in local state and hands every action
 * to the caller through callbacks. The profile screen reads three flows from
 * AuthenticationViewModel and sends each phone edit back through onPhoneChange. It shows the view
 * model's phone error and operation state, and submits with updateUserProfile. Both screens
 * measure their height with BoxWithConstraints and tighten sizes and spacing below 700dp.
 */
package com.zalrotor.app.authentication.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MarkEmailRead
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrotor.app.R
import com.zalrotor.app.authentication.authViewmodel.AuthOperationState
import com.zalrotor.app.authentication.authViewmodel.AuthStatus
import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel
import com.zalrotor.app.databaseRepositories.product_repository.PrimaryButton
import com.zalrotor.app.navigation.AuthTextField
import com.zalrotor.app.navigation.primaryColor
import com.zalrotor.app.navigation.subtleTextColor
import kotlinx.coroutines.delay

/**
 * Stateless toward its caller: the only inputs are the email to display and four callbacks, and
 * the entered code leaves the screen only through onVerifyCode.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EmailVerificationScreen(
    email: String,
    onContinue: () -> Unit,
    onResendVerification: () -> Unit,
    onVerifyCode: (code: String) -> Unit,
    onBack: () -> Unit = {}
) {
    // Seconds left before Resend can be tapped again. Zero means the button is enabled, and the
    // resend click sets it to 60.
    val resendCooldown = remember { mutableIntStateOf(0) }
    // Holds only digits, at most six, because onValueChange below rejects any other edit.
    val verificationCode = remember { mutableStateOf("") }

    // Registered with enabled = false, so a system back press does not reach this handler. Only
    // the top bar arrow calls onBack from this screen.
    BackHandler(enabled = false) {
        onBack()
    }

    // Countdown timer
    LaunchedEffect(resendCooldown.intValue) {
        // The effect is keyed on the counter itself, so each decrement restarts it and runs one
        // more one-second step. From 60, it takes sixty restarts to reach 0, and at 0 the effect
        // does nothing, so the chain stops.
        if (resendCooldown.intValue > 0) {
            delay(1000)
            resendCooldown.intValue--
        }
    }

    BoxWithConstraints {
        // Heights under 700dp switch to a compact layout. A 680dp screen gets a 64dp icon, 24sp
        // title and top alignment, while 720dp gets 80dp, 28sp and centring.
        val isVeryShort = this.maxHeight < 700.dp

        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text(
                            text = "Verify Your Email",
                            style = MaterialTheme.typography.headlineSmall.copy(
                                fontSize = if (isVeryShort) 18.sp else 20.sp
                            )
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = "Back"
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color.Transparent
                    )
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
                verticalArrangement = if (isVeryShort) Arrangement.Top else Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The weighted spacers here and near the end only exist on taller screens, so the
                // compact layout simply stacks items from the top.
                if (!isVeryShort) Spacer(Modifier.weight(0.3f))

                // Icon
                Icon(
                    imageVector = Icons.Filled.MarkEmailRead,
                    contentDescription = "Email Icon",
                    modifier = Modifier.size(if (isVeryShort) 64.dp else 80.dp),
                    tint = primaryColor
                )

                Spacer(Modifier.height(if (isVeryShort) 16.dp else 24.dp))

                // Title
                Text(
                    text = "Check Your Email",
                    style = MaterialTheme.typography.headlineMedium.copy(
                        fontSize = if (isVeryShort) 24.sp else 28.sp
                    ),
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(12.dp))

                // Description
                Text(
                    text = "We've sent a verification link and code to",
                    style = MaterialTheme.typography.bodyMedium,
                    color = subtleTextColor,
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(8.dp))

                // Email address
                Text(
                    text = email,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.SemiBold
                    ),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(24.dp))

                // Instructions
                Text(
                    text = "Tap the link in the email we sent you, or enter the 6-digit code below:",
                    style = MaterialTheme.typography.bodyMedium,
                    color = subtleTextColor,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )

                Spacer(Modifier.height(8.dp))

                // Verification Code Input
                OutlinedTextField(
                    value = verificationCode.value,
                    onValueChange = { newValue ->
                        if (newValue.length <= 6 && newValue.all { it.isDigit() }) {
                            // The whole edit is accepted or dropped. Pasting "12a4" or typing a
                            // seventh digit leaves the old value, while clearing the field passes
                            // because all() is true for an empty string.
                            verificationCode.value = newValue
                        }
                    },
                    modifier = Modifier.width(200.dp),
                    textStyle = MaterialTheme.typography.titleMedium.copy(
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 4.sp,
                        textAlign = TextAlign.Center
                    ),
                    placeholder = {
                        Text(
                            "000000",
                            style = MaterialTheme.typography.titleMedium.copy(
                                letterSpacing = 4.sp
                            ),
                            color = subtleTextColor.copy(alpha = 0.3f)
                        )
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp)
                )

                // Verify stays disabled until exactly six digits are entered. Five digits, for
                // example, keep it greyed out.
                Spacer(Modifier.height(16.dp))

                // Verify Code Button
                PrimaryButton(
                    text = "Verify Code",
                    onClick = { onVerifyCode(verificationCode.value) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = verificationCode.value.length == 6
                )

                Spacer(Modifier.height(16.dp))

                // Resend section
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Didn't receive it?",
                        style = MaterialTheme.typography.bodySmall,
                        color = subtleTextColor
                    )
                    Spacer(Modifier.width(8.dp))
                    // The click reports the resend to the caller first and then starts the
                    // 60-second countdown that the effect above winds down.
                    TextButton(
                        onClick = {
                            onResendVerification()
                            resendCooldown.intValue = 60
                        },
                        enabled = resendCooldown.intValue == 0
                    ) {
                        // The label tracks the same counter, so the user sees "Resend in 59s" and
                        // so on until it reads "Resend" again at 0.
                        Text(
                            text = if (resendCooldown.intValue > 0) {
                                "Resend in ${resendCooldown.intValue}s"
                            } else {
                                "Resend"
                            },
                            color = primaryColor,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }

                if (!isVeryShort) Spacer(Modifier.weight(1f))

                Spacer(Modifier.height(24.dp))

                // Calls onContinue directly, without checking the code field or the cooldown.
                TextButton(onClick = onContinue) {
                    Text(
                        "Continue to App (Test)",
                        color = subtleTextColor
                    )
                }

                Spacer(Modifier.height(24.dp))
            }
        }
    }
}

/**
 * Reads appUiState, authOperationState and phoneValidationError from the view model. Phone edits
 * are pushed back via onPhoneChange, and the profile is submitted via updateUserProfile with the
 * current name and phone.
 */
@Composable
fun CompleteProfileScreen(
    authViewModel: AuthenticationViewModel,
    onSignOut: () -> Unit
) {
    val uiState by authViewModel.appUiState.collectAsStateWithLifecycle()
    val operationState by authViewModel.authOperationState.collectAsStateWithLifecycle()
    val phoneValidationError by authViewModel.phoneValidationError.collectAsStateWithLifecycle()

    // The user is only available while authStatus is RequiresAdditionalInfo; any other status
    // gives null, and the name field then starts empty.
    val user = (uiState.authStatus as? AuthStatus.RequiresAdditionalInfo)?.user
    // Keyed on user?.name, so if the name coming from state changes, the field is reset to it and
    // any local edits are replaced. The phone field has no key and keeps its text.
    var fullName by remember(user?.name) { mutableStateOf(user?.name ?: "") }
    var phone by remember { mutableStateOf("") }

    // Validation
    val isPhoneValid = phone.isNotBlank() && phoneValidationError == null
    val canContinue = fullName.isNotBlank() && isPhoneValid

    // Validate phone as user types
    LaunchedEffect(phone) {
        authViewModel.onPhoneChange(phone)
    }

    BoxWithConstraints {
        val isVeryShort = this.maxHeight < 700.dp
        // Two thresholds give three bands for the top gap. Under 600dp it is 16dp, from 600 to
        // 699dp it is 24dp, and 700dp or more it is 32dp.
        val isSuperShort = this.maxHeight < 600.dp

        Scaffold(
            topBar = { AuthTopBar("One Last Step", onSignOut) },
            containerColor = MaterialTheme.colorScheme.background
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 24.dp)
                    .verticalScroll(rememberScrollState())
                    .imePadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(if (isSuperShort) 16.dp else if (isVeryShort) 24.dp else 32.dp))

                // Icon
                Icon(
                    painter = painterResource(id = R.drawable.zalrotor_logo_two),
                    contentDescription = "Profile",
                    modifier = Modifier
                        .size(if (isVeryShort) 64.dp else 80.dp)
                        .clip(CircleShape),
                    tint = Color.Unspecified
                )

                Spacer(Modifier.height(if (isVeryShort) 16.dp else 24.dp))

                // Welcome message
                Text(
                    text = "Welcome, ${fullName.split(" ").firstOrNull()?.takeIf { it.isNotEmpty() } ?: "there"}!",
                    style = MaterialTheme.typography.headlineMedium.copy(
                        fontSize = if (isVeryShort) 24.sp else 28.sp
                    )
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = "Please confirm your details to complete your profile.",
                    style = MaterialTheme.typography.bodyMedium,
                    color = subtleTextColor,
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(if (isVeryShort) 24.dp else 32.dp))

                // Full Name Field
                AuthTextField(
                    value = fullName,
                    onValueChange = { fullName = it },
                    label = "Full Name",
                    placeholder = { Text("Enter your full name") },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    )
                )

                Spacer(Modifier.height(16.dp))

                // Phone Number Field with validation
                AuthTextField(
                    value = phone,
                    onValueChange = { phone = it },
                    label = "Phone Number",
                    placeholder = { Text("Enter your phone number") },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            if (fullName.isNotBlank() && isPhoneValid) {
                                // The keyboard Done action applies the same name and phone check
                                // as the Continue button. Unlike the button, it does not look at
                                // the Loading state.
                                authViewModel.updateUserProfile(fullName, phone)
                            }
                        }
                    ),
                    isError = phoneValidationError != null,
                    supportingText = {
                        if (phoneValidationError != null) {
                            // A property delegated with by cannot be smart-cast, so !! is used
                            // after the explicit null check on the line above.
                            Text(
                                text = phoneValidationError!!,
                                color = MaterialTheme.colorScheme.error,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                )

                Spacer(Modifier.height(12.dp))

                // Error message
                AnimatedVisibility(visible = operationState is AuthOperationState.Error) {
                    // The cast is repeated inside because the exit animation can keep drawing
                    // after operationState has left Error. In that case the message falls back to
                    // an empty string.
                    val errorMessage = (operationState as? AuthOperationState.Error)?.message
                    Text(
                        text = errorMessage ?: "",
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp)
                    )
                }

                Spacer(Modifier.height(24.dp))

                // Continue button
                PrimaryButton(
                    text = "Continue to App",
                    onClick = { authViewModel.updateUserProfile(fullName, phone) },
                    loading = operationState is AuthOperationState.Loading,
                    enabled = canContinue && operationState !is AuthOperationState.Loading
                )

                // The bottom spacer follows the same short-screen rule as the top sections: 24dp
                // under 700dp height, otherwise 32dp.
                Spacer(Modifier.height(if (isVeryShort) 24.dp else 32.dp))
            }
        }
    }
}
