/*
 * Boolean field filter by equality or `is`; unset fields stay Optional.Absent and are omitted.
 */
package com.zalrotor.app.type

import com.apollographql.apollo3.api.Optional

data class BooleanFilter(
    val eq: Optional<Boolean?> = Optional.Absent,
    val `is`: Optional<FilterIs?> = Optional.Absent
)
