package app.accounts.ui

import com.zalrotor.app.databaseRepositories.Specialization

/**
 * The complete list of Specializations in the app, built from the account tier catalog.
 */
public object SpecializationCatalog {
    /**
     * Built once, on first access, with one entry per tier in catalog order. Every caller shares
     * this mutable list. Filtering by universe returns a new list, which is empty when no key
     * matches.
     */
    public val specializations: ArrayList<Specialization> =
        AccountTierCatalog.accountTiers.map { tier ->
                    Specialization(
                        tier.id,
                        tier.name,
                        tier.universeKey,
                        tier.key
                    )
                }
                .toCollection(arrayListOf<Specialization>())

    public val specializationMetadata = AccountTierCatalog.categoriesByKey

    /** Get specializations for a specific universe. */
    public fun getSpecializationsByUniverseKey(
        universeKey: String
    ): ArrayList<Specialization> =
        specializations.filter { it.universeKey == universeKey }.toCollection(arrayListOf<Specialization>())
}
