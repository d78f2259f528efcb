/*
 * Overlay content showing a loading message; equality, hashCode and toString depend only on
 * message, so two instances with the same text are equal.
 */
package app.auth.session;

public final class LoadingState implements OverlayContent {
    public final String message;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingState)) {
            return false;
        }
        // A null message makes equals and hashCode throw.
        return this.message.equals(((LoadingState) other).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Loading(message=" + this.message + ')';
    }

    public LoadingState(String message) {
        this.message = message;
    }
}
