/*
 * Adds to the AuthComponentsKt contract a setter accessor typed BackButtonContent.
 */
package app.runtime;

public interface AddNeededPostUiState extends AuthComponentsKt {
    BackButtonContent getSetter();
}
