/*
 * Immutable error state holding one message; equals and hashCode use only that message, so two
 * instances with the same text are equal.
 */
package app.state;

public final class ErrorState extends UiState {
    public final String message;

    public ErrorState(
        String message
    ) {
        this.message = message;
    }

    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorState)) return false;
        // A null message makes this throw NullPointerException.
        return message.equals(((ErrorState) other).message);
    }

    @Override
    public int hashCode() {
        return message.hashCode();
    }

    @Override public java.lang.String toString() {
        return ("Error(message=" + message + ")");
    }
}
