package app.auth.session

/**
 * UI state model representing the application's current domain state, UI elements,
 * and background task status.
 */
data class AppUiState(
    val authStatus: AuthOutcome,
    val overlay: OverlayContent?,
    val isLoggingOut: Boolean,
    val isDeepLinkProcessing: Boolean,
    val isRefreshingStatus: Boolean
)
