/*
 * Turns a user-typed Kenyan mobile number into the 12-digit 254-prefixed form and wraps the
 * outcome in a PhoneValidationResult of Empty, Invalid with a user-facing message, or Valid with
 * the formatted number. Non-digit characters are dropped first, so spaces, dashes and a leading
 * plus sign are accepted.
 */
package com.zalrotor.app.authentication.presentation

import android.util.Log

object PhoneNumberValidator {

    /**
     * Validates & forces into 2547... or 2541... format.
     */
    fun validateKenyanNumber(phone: String): PhoneValidationResult {
        if (phone.isBlank()) {
            return PhoneValidationResult.Empty
        }

        // For example, "+254 712-345-678" becomes "254712345678" here.
        val digits = phone.filter { it.isDigit() }
        val suffix: String

        // Each branch reduces the input to its local 9-digit part; for example, "0712345678" gives
        // suffix "712345678", which becomes "254712345678".
        when {
            digits.startsWith("254") && digits.length == 12 -> suffix = digits.substring(3)
            digits.startsWith("0") && digits.length == 10 -> suffix = digits.substring(1)
            digits.startsWith("7") && digits.length == 9 -> suffix = digits
            digits.startsWith("1") && digits.length == 9 -> suffix = digits
            else -> {
                Log.w("PhoneValidation", "Invalid format for input: $phone")
                return PhoneValidationResult.Invalid("Please enter a valid Kenyan number (e.g., 0712... or 712...).")
            }
        }

        if (suffix.length != 9) {
            return PhoneValidationResult.Invalid("Number must have 9 digits after the prefix (e.g., 0712...).")
        }
        // The 254 and 0 branches don't check the first local digit, so an input such as
        // "0812345678" passes the when block and is rejected here.
        if (suffix[0] !in listOf('7', '1')) {
            return PhoneValidationResult.Invalid("Must start with 07... or 01... after the country code.")
        }

        val formatted = "254$suffix"
        Log.i("PhoneValidation", "Validated $phone successfully to $formatted")
        return PhoneValidationResult.Valid(formatted)
    }
}
