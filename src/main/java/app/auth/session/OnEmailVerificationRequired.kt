/*
 * A CategoryUiState variant carrying one email string, with data-class value equality.
 */
package app.auth.session

data class OnEmailVerificationRequired(val email: String) : CategoryUiState
