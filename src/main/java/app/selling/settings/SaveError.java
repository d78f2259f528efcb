/*
 * Represents a failed save carrying an error message, with equality, hashing and text form based
 * only on that message.
 */
package app.selling.settings;

public final class SaveError implements SaveResult {

    public final String message;

    public SaveError(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        // Two distinct instances are equal when their messages are equal. Both equals and hashCode
        // read message, so it must not be null.
        if (this != other) {
            if (other instanceof SaveError) {
                SaveError saveError = (SaveError) other;
                if (this.message.equals(saveError.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        return ("SaveError(message=" + this.message + ")");
    }
}
