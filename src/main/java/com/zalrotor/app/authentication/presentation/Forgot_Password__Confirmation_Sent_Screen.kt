/*
 * Shows the confirmation screen after a password reset link is sent, with a success icon, the
 * target email address and a button back to sign-in. The layout reads the available height once
 * through BoxWithConstraints and uses that one flag to pick icon size, font size, spacing and
 * vertical arrangement. Both the top bar's back action and the button call the same onBackToLogin
 * callback, so the caller decides where either one leads.
 */
package com.zalrotor.app.authentication.presentation

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrotor.app.databaseRepositories.product_repository.PrimaryButton
import com.zalrotor.app.navigation.primaryColor
import com.zalrotor.app.navigation.subtleTextColor

@Composable
fun ForgotPasswordConfirmationScreen(email: String, onBackToLogin: () -> Unit) {
    BoxWithConstraints {
        // Screens shorter than 700dp use the compact layout; for example, a 640dp-tall window gets
        // a 64dp icon, a 24sp headline, tighter gaps and top-aligned content instead of centred
        // content.
        val isCompact = maxHeight < 700.dp

        // The Scaffold's inner padding is applied before verticalScroll so the scrolling area
        // starts below the top bar, while the 24dp padding and imePadding come after it and act on
        // the scrolled content.
        Scaffold(
            topBar = { AuthTopBar(title = "Link Sent", onBack = onBackToLogin) },
            containerColor = MaterialTheme.colorScheme.background
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState())
                    .padding(24.dp)
                    .imePadding(),
                verticalArrangement = if (isCompact) Arrangement.Top else Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (!isCompact) Spacer(modifier = Modifier.weight(0.5f))

                Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = "Success",
                    modifier = Modifier.size(if (isCompact) 64.dp else 80.dp),
                    tint = primaryColor
                )
                // Gaps shrink from 24dp to 16dp in compact mode so the content fits more often
                // without scrolling.
                Spacer(modifier = Modifier.height(if (isCompact) 16.dp else 24.dp))

                Text(
                    "Check Your Inbox",
                    style = MaterialTheme.typography.headlineMedium.copy(fontSize = if (isCompact) 24.sp else 28.sp),
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    "We've sent a password reset link to",
                    style = MaterialTheme.typography.bodyMedium,
                    color = subtleTextColor,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(8.dp))

                // The email is shown exactly as the caller passed it, in semi-bold so it stands
                // out from the surrounding muted text.
                Text(
                    email,
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(if (isCompact) 24.dp else 32.dp))

                Text(
                    "Please check your email and click on the link to reset your password.",
                    style = MaterialTheme.typography.bodySmall,
                    color = subtleTextColor,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
                Spacer(modifier = Modifier.height(if (isCompact) 24.dp else 32.dp))

                // This button uses the same callback as the top bar's back arrow, so leaving by
                // either route behaves the same.
                PrimaryButton(
                    text = "Back to Sign In",
                    onClick = onBackToLogin
                )

                if (!isCompact) Spacer(modifier = Modifier.weight(1f))
                // This fixed 24dp bottom gap is added in both layouts, so the button never sits
                // against the bottom edge.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
