/*
 * Carries a single text message as a team event, with equality, hashing and the
 * Success(message=...) text form built from that message alone.
 */
package app.ui.team;

public final class SuccessResult implements TeamEvent {
    public final String message;

    public SuccessResult(String message) {
        this.message = message;
    }

    /**
     * The same instance returns true at once; otherwise only another SuccessResult with equal text
     * matches.
     */
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SuccessResult) {
                SuccessResult other = (SuccessResult) o;
                if (message.equals(other.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(message=" + message + ")";
    }
}
