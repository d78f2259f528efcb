package com.zalrotor.app.authentication.authViewmodel

// --- STATE DEFINITION ---
data class AppUiState(
    val authStatus: AuthStatus = AuthStatus.Initializing,
    val overlay: AppOverlay? = null,
    val isLoggingOut: Boolean = false,
    val isDeepLinkProcessing: Boolean = false
)
