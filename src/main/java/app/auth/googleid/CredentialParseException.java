/*
 * Checked exception that wraps whatever failure stopped a credential bundle from being read.
 */
package app.auth.googleid;

public final class CredentialParseException extends Exception {
    public CredentialParseException(Throwable cause) {
        super(cause);
    }
}
