/*
 * Carries an auth operation's failure message; toString prints it as Error(message=...).
 */
package app.auth.session

data class AuthError(val message: String) : AuthOperationResult {
    override fun toString(): String = "Error(message=$message)"
}
