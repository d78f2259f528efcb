/*
 * Successful outcome of a validation, carrying the formatted number. Equality and hashCode both
 * depend only on that string, so equal results hash alike.
 */
package app.authentication.presentation;

public final class ValidationValid extends ValidationResult {
    public final String formattedNumber;

    /**
     * A null number makes hashCode, and equals against another instance, throw
     * NullPointerException.
     */
    public ValidationValid(String formattedNumber) {
        this.formattedNumber = formattedNumber;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ValidationValid) {
                ValidationValid valid = (ValidationValid) other;
                if (this.formattedNumber.equals(valid.formattedNumber)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.formattedNumber.hashCode();
    }

    @Override
    public final String toString() {
        return ("Valid(formattedNumber=" + this.formattedNumber + ")");
    }
}
