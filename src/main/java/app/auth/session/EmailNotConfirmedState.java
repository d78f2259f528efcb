/*
 * Operation result carrying the email address still awaiting confirmation; equals, hashCode and
 * toString all derive from that email alone, so two results for the same address are equal.
 */
package app.auth.session;

public final class EmailNotConfirmedState implements AuthOperationResult {
    public final String email;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmailNotConfirmedState)) {
            return false;
        }
        // A null email makes equals and hashCode throw.
        return this.email.equals(((EmailNotConfirmedState) other).email);
    }

    @Override
    public final int hashCode() {
        return this.email.hashCode();
    }

    @Override
    public final String toString() {
        return "EmailNotConfirmed(email=" + this.email + ')';
    }

    public EmailNotConfirmedState(String email) {
        this.email = email;
    }
}
