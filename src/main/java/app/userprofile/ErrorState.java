/*
 * Snackbar event that carries an error message and is compared and hashed by its message text
 * alone.
 */
package app.userprofile;

public final class ErrorState
        implements
        SnackbarEvent {
    public final java.lang.String message;

    public ErrorState(java.lang.String message) {
        this.message = message;
    }

    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (other instanceof ErrorState) {
            // Two instances with equal messages are equal. A null message makes equals and
            // hashCode throw NullPointerException.
            if ((this.message.equals(((ErrorState) other).message))) return true;
        }
        return false;
    }

    public int hashCode() {
        return message.hashCode();
    }

    public java.lang.String toString() {
        return "Error(message=" + this.message + ")";
    }
}
