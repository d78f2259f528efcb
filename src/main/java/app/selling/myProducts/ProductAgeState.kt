/*
 * Holds one product's age in days, which may be null, along with its display labels and renewal
 * eligibility.
 */
package app.selling.myProducts

internal data class ProductAgeState(
    val ageDays: Long?,
    val ageLabel: String,
    val renewalLabel: String,
    val isRenewable: Boolean
)
