/*
 * Dialog state holding an error text and its dismiss callback.
 */
package app.auth.session

internal data class ErrorMessage(
    val message: String,
    val onDismiss: () -> Unit
) : DialogState {
    override fun toString(): String = "Error(message=$message, onDismiss=$onDismiss)"
}
