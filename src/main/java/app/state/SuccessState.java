/*
 * State with no data: all SuccessState instances are equal and print the same fixed welcome text.
 */
package app.state;

public final class SuccessState extends UiState {

    @Override
    public boolean equals(java.lang.Object other) {
        return this == other || other instanceof SuccessState;
    }

    @Override
    public int hashCode() {
        // Constant, so all equal instances share one hash.
        return 977337823;
    }

    @Override public java.lang.String toString() {
        return "Success(message=Welcome to the team! Your new workspace is now available.)";
    }
}
