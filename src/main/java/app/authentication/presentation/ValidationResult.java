package app.authentication.presentation;

/**
 * Result of validating a number.
 */
public abstract class ValidationResult {
}
