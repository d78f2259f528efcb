/*
 * Represents a successful save. Every instance equals every other, and the constant hash keeps
 * hashCode consistent with that.
 */
package app.selling.settings;

public final class SaveSuccess implements SaveResult {

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof SaveSuccess;
    }

    @Override
    public int hashCode() {
        return -1152098160;
    }

    @Override
    public String toString() {
        return "SaveSuccess(message=Shop updated!)";
    }
}
