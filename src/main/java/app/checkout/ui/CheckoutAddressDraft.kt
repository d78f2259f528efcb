/*
 * Holds the five address fields being entered, each defaulting to empty.
 */
package app.checkout.ui

data class CheckoutAddressDraft(
    val county: String = "",
    val area: String = "",
    val street: String = "",
    val building: String = "",
    val details: String = "",
)
