/*
 * A team event that carries a user-facing error message.
 */
package app.ui.team

data class ErrorEvent(val message: String) : TeamEvent {
    override fun toString(): String = "Error(message=$message)"
}
