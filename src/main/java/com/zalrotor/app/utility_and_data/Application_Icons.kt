/*
 * Maps the integer keys 1 through 17 to drawable resource IDs in one read-only map.
 */
package com.zalrotor.app.utility_and_data

import com.zalrotor.app.R

/**
 * Lookups with a key outside 1 to 17 return null from get, so callers need a fallback image.
 */
val categoryImages = mapOf(
    1 to R.drawable.industrial_tools,
    2 to R.drawable.repair_and_construction,
    3 to R.drawable.service_two,
    4 to R.drawable.jobs_final,
    5 to R.drawable.lands_final,
    6 to R.drawable.home_final,
    7 to R.drawable.family_final,
    8 to R.drawable.fashion,
    9 to R.drawable.agriculture_final,
    10 to R.drawable.agriculture_final2,
    11 to R.drawable.zalrotor5hobbies,
    12 to R.drawable.beauty_and_care,
    13 to R.drawable.phone_and_tablets_official2,
    14 to R.drawable.laptop_for_zalrotor,
    15 to R.drawable.zalrotor_electronics,
    16 to R.drawable.vehicles_final,
    17 to R.drawable.ngumieducation
)
