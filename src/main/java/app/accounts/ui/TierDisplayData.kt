/*
 * Plain value holder for a tier's name, optional expiry, rank and universe.
 */
package app.accounts.ui

data class TierDisplayData(
    val name: String,
    val expiry: String?,
    val rank: Int,
    val universe: String
)
