/*
 * Failure outcome of a validation, carrying its message. Two instances are equal when their
 * messages are equal, and hashCode uses the same field, so equal results hash alike.
 */
package app.authentication.presentation;

public final class ValidationInvalid extends ValidationResult {
    public final String errorMessage;

    /**
     * A null message makes hashCode, and equals against another instance, throw
     * NullPointerException.
     */
    public ValidationInvalid(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ValidationInvalid) {
                ValidationInvalid invalid = (ValidationInvalid) other;
                if (this.errorMessage.equals(invalid.errorMessage)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.errorMessage.hashCode();
    }

    @Override
    public final String toString() {
        return ("Invalid(errorMessage=" + this.errorMessage + ")");
    }
}
