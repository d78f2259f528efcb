/*
 * Builds a sheet over the current screen that offers Google or email sign-in. A sheet state and a
 * coroutine scope tied to this composition drive the hide animation. The context is read during
 * composition and passed along to Google sign-in.
 */
package com.zalrotor.app.authentication.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel
import com.zalrotor.app.databaseRepositories.product_repository.SocialLoginButton
import kotlinx.coroutines.launch

/**
 * Sign-in prompt shown over a screen when an action needs an account. It shows only while
 * [isVisible] is true; a swipe or tap outside calls [onDismiss]. Google sign-in runs through the
 * view model; the email button closes the sheet and hands on to [onContinueWithEmail].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AuthBottomSheet(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    onContinueWithEmail: () -> Unit,
    viewModel: AuthenticationViewModel,
    title: String,
    subtitle: String
) {
    // Returning before any remember call means no sheet state is kept while hidden, so each
    // showing starts again fully expanded.
    if (!isVisible) return
    // skipPartiallyExpanded opens the sheet straight to full height, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Coroutines started here are cancelled when the sheet leaves composition.
    val scope = rememberCoroutineScope()
    // Read here in composable scope because the click lambda cannot read a CompositionLocal.
    val context = LocalContext.current
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Text(
                text = subtitle,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            // This button neither hides nor dismisses the sheet, so closing it after sign-in is up
            // to the caller through isVisible.
            SocialLoginButton(
                { Icon(Icons.Default.Person, contentDescription = null) },
                text = "Continue with Google",
                onClick = {
                    scope.launch { launchGoogleSignIn(viewModel, context) }
                }
            )
            // onDismiss runs only after the hide job finishes, and invokeOnCompletion fires even
            // if the hide is cancelled. The email flow opens next, so the sheet is never removed
            // in the middle of its animation.
            SocialLoginButton(
                { Icon(Icons.Default.Email, contentDescription = null) },
                text = "Continue with Email",
                onClick = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                        onDismiss()
                        onContinueWithEmail()
                    }
                }
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
