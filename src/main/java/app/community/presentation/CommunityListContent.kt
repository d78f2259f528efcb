/*
 * Fills a lazy list for picking a county or an area. An instance is handed over as a LazyListScope
 * builder; each time it runs it reads the current tab from shared state and emits one header slot,
 * then one keyed row per county or per area.
 */
package app.community.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

/**
 * selectedTab and selectedAreaState are shared MutableState passed on to the rows. selectedCounty
 * and selectedArea are plain strings, so a changed selection appears only once a new instance is
 * built.
 */
class CommunityListContent(
    val counties: List<String>,
    val areas: List<String>,
    val selectedTab: MutableState<String>,
    val selectedCounty: String,
    val backgroundColor: Color,
    val contentColor: Color,
    val onCountySelected: (String, String) -> Unit,
    val onAreaSelected: () -> Unit,
    val selectedAreaState: MutableState<String>,
    val selectedArea: String
) : (LazyListScope) -> Unit {
    /**
     * run makes p1's item and items builders callable without qualification.
     */
    override fun invoke(p1: LazyListScope) {
        p1.run {
            // The "county" tab lists counties; any other tab lists the areas of the selected county.
            if (selectedTab.value == "county") {
                // The header is unkeyed and always comes first: with counties ["A", "B"] the list
                // holds header, A, B.
                item {
                    ItemCardSlot(
                        county = selectedCounty,
                        backgroundColor = backgroundColor,
                        contentColor = contentColor,
                        onCountySelected = onCountySelected,
                        onAreaSelected = onAreaSelected
                    )
                }
                // Each county string is its own key, so the list must hold no duplicates, because
                // Compose lazy lists reject repeated keys at runtime.
                items(counties, key = { it }) { county ->
                    CountyItem(county, selectedCounty, backgroundColor, contentColor, onCountySelected, selectedTab, selectedAreaState)
                }
            } else {
                item {
                    ItemListSlot(
                        county = selectedCounty,
                        area = selectedArea,
                        backgroundColor = backgroundColor,
                        contentColor = contentColor,
                        onCountySelected = onCountySelected,
                        onAreaSelected = onAreaSelected
                    )
                }
                // Areas follow the same unique-key rule, and an empty area list leaves only the
                // header.
                items(areas, key = { it }) { area ->
                    SpecializationItem(area, selectedArea, backgroundColor, contentColor, onCountySelected, selectedCounty, onAreaSelected)
                }
            }
        }
    }
}
