package app.auth.session

/**
 * Outcome that holds only an email address, with no user attached.
 */
data class PasswordResetLinkSent(val email: String) : AuthOutcome
