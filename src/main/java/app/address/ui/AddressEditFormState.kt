/*
 * Plain holder of one address form's values; a null id marks a new address.
 */
package app.address.ui

data class AddressEditFormState(
    val id: String? = null,
    val area: String = "",
    val street: String = "",
    val building: String = "",
    val details: String = "",
    val isPrimary: Boolean = false,
)
