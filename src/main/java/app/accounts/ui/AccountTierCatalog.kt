/*
 * Holds fixed display data for five repair specializations: a map from key to description, icon
 * and gradient, and an ordered list of full models with ids 6 to 10, a display name and a
 * universeKey of technician or mechanic. Both collections repeat the same description, icon and
 * gradient for each key, so editing one entry means editing its twin in the other. Three two-stop
 * horizontal gradients are shared among the entries.
 */
package app.accounts.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Computer
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material.icons.filled.TwoWheeler
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * The gradients are declared before the map and list because object properties initialize in
 * declaration order and the collections read them.
 */
object AccountTierCatalog {
    /**
     * Public, unlike the other two gradients, so code outside the object can reuse it; the phone
     * and motorbike entries both use it.
     */
    val defaultGradient: Brush = Brush.horizontalGradient(
        listOf(Color(0xFFA855F7), Color(0xFFEC4899))
    )
    /**
     * Shared by the computer and vehicle entries; tertiaryGradient below is used only by the
     * electronics entry.
     */
    private val secondaryGradient: Brush = Brush.horizontalGradient(
        listOf(Color(0xFF3B82F6), Color(0xFF22D3EE))
    )
    private val tertiaryGradient: Brush = Brush.horizontalGradient(
        listOf(Color(0xFF10B981), Color(0xFF14B8A6))
    )

    /**
     * Its keys match the key fields in accountTiers one to one; a key absent from the map yields
     * null from the standard Map get.
     */
    val categoriesByKey: Map<String, SpecializationUiMetadata> = mapOf(
        "phone_technician" to SpecializationUiMetadata(
            description = "Smartphones, Tablets & Motherboards",
            icon = Icons.Default.PhoneAndroid,
            gradient = defaultGradient
        ),
        "computer_technician" to SpecializationUiMetadata(
            description = "Desktops, Monitors & Networking",
            icon = Icons.Default.Computer,
            gradient = secondaryGradient
        ),
        "electronics_technician" to SpecializationUiMetadata(
            description = "Laptops, MacBooks & Chips",
            icon = Icons.Default.Tv,
            gradient = tertiaryGradient
        ),
        "vehicle_mechanic" to SpecializationUiMetadata(
            description = "Engine, Gearbox & Auto repair",
            icon = Icons.Default.DirectionsCar,
            gradient = secondaryGradient
        ),
        "motorbike_mechanic" to SpecializationUiMetadata(
            description = "Bikes, TukTuks & Overhauls",
            icon = Icons.Default.TwoWheeler,
            gradient = defaultGradient
        )
    )

    /**
     * Entries run in ascending id order, with the three technician entries before the two mechanic
     * ones, so code iterating the list sees them grouped by universeKey.
     */
    val accountTiers: List<SpecializationUiModel> = listOf(
        SpecializationUiModel(
            id = 6L,
            key = "phone_technician",
            name = "Phone Technician",
            description = "Smartphones, Tablets & Motherboards",
            icon = Icons.Default.PhoneAndroid,
            gradient = defaultGradient,
            universeKey = "technician"
        ),
        SpecializationUiModel(
            id = 7L,
            key = "computer_technician",
            name = "Computer Technician",
            description = "Desktops, Monitors & Networking",
            icon = Icons.Default.Computer,
            gradient = secondaryGradient,
            universeKey = "technician"
        ),
        SpecializationUiModel(
            id = 8L,
            key = "electronics_technician",
            name = "Electronics Technician",
            description = "Laptops, MacBooks & Chips",
            icon = Icons.Default.Tv,
            gradient = tertiaryGradient,
            universeKey = "technician"
        ),
        SpecializationUiModel(
            id = 9L,
            key = "vehicle_mechanic",
            name = "Vehicle Mechanic",
            description = "Engine, Gearbox & Auto repair",
            icon = Icons.Default.DirectionsCar,
            gradient = secondaryGradient,
            universeKey = "mechanic"
        ),
        SpecializationUiModel(
            id = 10L,
            key = "motorbike_mechanic",
            name = "Motorbike Mechanic",
            description = "Bikes, TukTuks & Overhauls",
            icon = Icons.Default.TwoWheeler,
            gradient = defaultGradient,
            universeKey = "mechanic"
        )
    )
}
