package app.checkout.ui

/** Suspend lambda forwarding the five address fields to onSaveNewAddress. */
class SaveAddressSuspendLambda(
    private val repository: CheckoutActions
) {
    /**
     * Argument order must match onSaveNewAddress; all are Strings, so a swap still compiles.
     */
    suspend operator fun invoke(
        county: String,
        area: String,
        street: String,
        building: String,
        details: String,
    ): Result<Unit> =
        repository.onSaveNewAddress(county, area, street, building, details)
}
