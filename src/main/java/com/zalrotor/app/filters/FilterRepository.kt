/*
 * Defines how the filter facets for one universe key are loaded, wrapped in a Result.
 */
package com.zalrotor.app.filters

import com.zalrotor.app.databaseRepositories.FilterFacet

interface FilterRepository {
    suspend fun getNeededFilterFacets(universeKey: String): Result<List<FilterFacet>>
}
