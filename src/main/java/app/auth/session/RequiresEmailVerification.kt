package app.auth.session

// Outcome carrying the email address that still has to be verified.
internal data class RequiresEmailVerification(val email: String) : AuthOutcome
