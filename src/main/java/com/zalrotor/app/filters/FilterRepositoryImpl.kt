/*
 * Supplies a fixed list of three facets (urgency, county and area), each with three options, to
 * anything that asks for filter facets.
 */
package com.zalrotor.app.filters

import com.zalrotor.app.databaseRepositories.FilterFacet
import com.zalrotor.app.databaseRepositories.FilterOption
import javax.inject.Inject

class FilterRepositoryImpl @Inject constructor() : FilterRepository {
    /**
     * universeKey is ignored, so every call succeeds with the same facets in the same order, and
     * callers never get a failure Result from here.
     */
    override suspend fun getNeededFilterFacets(universeKey: String): Result<List<FilterFacet>> {
        return Result.success(
            listOf(
                FilterFacet("urgency", "Urgency", listOf(
                    FilterOption("High", "High", 5),
                    FilterOption("Medium", "Medium", 10),
                    FilterOption("Low", "Low", 15)
                )),
                FilterFacet("county", "County", listOf(
                    FilterOption("Nairobi", "Nairobi", 20),
                    FilterOption("Mombasa", "Mombasa", 5),
                    FilterOption("Kisumu", "Kisumu", 2)
                )),
                FilterFacet("area", "Area", listOf(
                    FilterOption("CBD", "CBD", 10),
                    FilterOption("Westlands", "Westlands", 8),
                    FilterOption("Karen", "Karen", 3)
                ))
            )
        )
    }
}
