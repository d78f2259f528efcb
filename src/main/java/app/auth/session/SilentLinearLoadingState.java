/*
 * Overlay content holding a message, kept as a type separate from LoadingState; equality, hashCode
 * and toString depend only on that message.
 */
package app.auth.session;

public final class SilentLinearLoadingState implements OverlayContent {
    public final String message;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SilentLinearLoadingState)) {
            return false;
        }
        // A LoadingState with the same message is never equal here, because the instanceof check
        // requires this exact class.
        return this.message.equals(((SilentLinearLoadingState) other).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "SilentLinearLoading(message=" + this.message + ')';
    }

    public SilentLinearLoadingState(String message) {
        this.message = message;
    }
}
