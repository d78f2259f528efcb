/*
 * Defines the same five specializations twice: once as SpecializationEntity values, and once as
 * SpecializationUiModel values that add a display title, a one-line description, a Material icon
 * and a gradient. The two lists are matched only by their repeated id and key pairs (6 to 10).
 * Adding, renaming or renumbering a specialization therefore means editing both lists the same
 * way.
 */
package com.zalrotor.app.accounts

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Computer
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material.icons.filled.TwoWheeler

/**
 * Each entry holds an id, a key and a group string. Ids 6 to 8 fall under "technician" and ids 9
 * and 10 under "mechanic".
 */
val AllSpecializationEntities = listOf(
    SpecializationEntity(6, "phone_technician", "technician"),
    SpecializationEntity(7, "computer_technician", "technician"),
    SpecializationEntity(8, "electronics_technician", "technician"),
    SpecializationEntity(9, "vehicle_mechanic", "mechanic"),
    SpecializationEntity(10, "motorbike_mechanic", "mechanic")
)

/**
 * Gradients are reused across entries: iconGradient1 and iconGradient2 each appear twice, and
 * iconGradient3 once.
 */
val AllSpecializationsForUi = listOf(
    SpecializationUiModel(
        6,
        "phone_technician",
        "Phone Technician",
        "Repairing mobile phones, tablets, wearables.",
        Icons.Default.PhoneAndroid,
        iconGradient1,
        "technician"
    ),
    SpecializationUiModel(
        7,
        "computer_technician",
        "Computer Technician",
        "Fixing laptops, desktops, and peripherals.",
        Icons.Default.Computer,
        iconGradient2,
        "technician"
    ),
    SpecializationUiModel(
        8,
        "electronics_technician",
        "Electronics Technician",
        "Servicing TVs, sound systems, and consoles.",
        Icons.Default.Tv,
        iconGradient3,
        "technician"
    ),
    SpecializationUiModel(
        9,
        "vehicle_mechanic",
        "Vehicle Mechanic",
        "Cars, trucks, SUVs, and auto repairs.",
        Icons.Default.DirectionsCar,
        iconGradient2,
        "mechanic"
    ),
    SpecializationUiModel(
        10,
        "motorbike_mechanic",
        "Motorbike Mechanic",
        "Motorcycles, scooters, and two-wheelers.",
        Icons.Default.TwoWheeler,
        iconGradient1,
        "mechanic"
    )
)
