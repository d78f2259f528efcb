/*
 * Three outcomes of phone validation: a formatted number, an error message, or an empty input.
 */
package com.zalrotor.app.authentication.presentation

// Sealed class to represent validation result
sealed class PhoneValidationResult {
    data class Valid(val formattedNumber: String) : PhoneValidationResult()
    data class Invalid(val errorMessage: String) : PhoneValidationResult()
    data object Empty : PhoneValidationResult()
}
