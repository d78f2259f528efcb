package app.authentication.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
import com.zalrotor.app.authentication.presentation.AuthTopBar
import com.zalrotor.app.databaseRepositories.product_repository.PrimaryButton
import com.zalrotor.app.navigation.AuthTextField

/**
 * Change password for a signed-in user: the current password is checked by the view model before
 * the new one is saved. The new password must be at least 8 characters and typed twice alike.
 */
@Composable
fun ChangePasswordScreen(authViewModel: AuthenticationViewModel, onBack: () -> Unit) {
    var currentPassword by remember { mutableStateOf("") }
    var newPassword by remember { mutableStateOf("") }
    var confirmPassword by remember { mutableStateOf("") }
    val currentVisible = remember { mutableStateOf(false) }
    val newVisible = remember { mutableStateOf(false) }
    val confirmVisible = remember { mutableStateOf(false) }
    val operationState by authViewModel.authOperationState.collectAsStateWithLifecycle()

    val isLoading = operationState is AuthOperationState.Loading
    val mismatch = confirmPassword.isNotEmpty() && confirmPassword != newPassword
    val canSubmit = currentPassword.isNotEmpty() && newPassword.length >= 8 && newPassword == confirmPassword && !isLoading

    Scaffold(
        topBar = { AuthTopBar(title = "Change Password", onBack = onBack) },
        containerColor = MaterialTheme.colorScheme.background
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(paddingValues)
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(24.dp))
            PasswordField("Current Password", currentPassword, { currentPassword = it }, currentVisible, ChangePasswordSingletons.lockResetIconOne)
            Spacer(Modifier.height(16.dp))
            PasswordField("New Password", newPassword, { newPassword = it }, newVisible, ChangePasswordSingletons.lockResetIconTwo)
            Spacer(Modifier.height(16.dp))
            PasswordField("Confirm New Password", confirmPassword, { confirmPassword = it }, confirmVisible, ChangePasswordSingletons.lockResetIconThree)
            AnimatedVisibility(visible = mismatch, content = ChangePasswordSingletons.passwordMismatchText)

            val errorMessage = (operationState as? AuthOperationState.Error)?.message
            if (errorMessage != null) {
                Text(
                    text = errorMessage,
                    color = errorColor,
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp)
                )
            }
            Spacer(Modifier.height(24.dp))
            PrimaryButton(
                text = "Update Password",
                onClick = { authViewModel.changePasswordAuthenticated(currentPassword, newPassword) },
                loading = isLoading,
                enabled = canSubmit
            )
        }
    }
}

@Composable
private fun PasswordField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    visible: MutableState<Boolean>,
    leadingIcon: @Composable () -> Unit,
) {
    AuthTextField(
        value = value,
        onValueChange = onValueChange,
        label = label,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
        leadingIcon = leadingIcon,
        trailingIcon = {
            IconButton(onClick = { visible.value = !visible.value }) {
                Icon(
                    imageVector = if (visible.value) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                    contentDescription = "Toggle password visibility"
                )
            }
        },
        visualTransformation = if (visible.value) VisualTransformation.None else PasswordVisualTransformation()
    )
}
