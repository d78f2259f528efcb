/*
 * Draws one brand row of a lazy list, looked up by index, and marks it selected when its id
 * matches the brand held in selectedBrand. It gives SelectionItemCard a remembered
 * BrandSelectionAction as the click handler. Because selectedBrand.value is read during
 * composition, a change to that state recomposes the row.
 */
package listing_screen.selection_screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.zalrotor.app.database.data_classes.Brand
import com.zalrotor.app.database.data_classes.NavProductTypeEntity
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel
import com.zalrotor.app.navigation.ZalrotorRoute

// Item content of the brand list: one SelectionItemCard per brand
class BrandListItem(
    val brands: List<Brand>,
    val viewModel: ListingViewmodel,
    val productTypeState: State<NavProductTypeEntity?>,
    val onNavigate: (ZalrotorRoute) -> Unit,
    val onClick: () -> Unit,
    val selectedBrand: State<Brand?>
) {

    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within brands, or the list lookup throws IndexOutOfBoundsException.
        val brand = brands[index]
        val selected = selectedBrand.value
        // Matching is by id rather than by instance, so a freshly loaded Brand object with the
        // same id still shows as selected.
        val isSelected = selected?.id == brand.id

        // The action is rebuilt only when one of these keys changes, and selectedBrand is not a
        // key, so a selection change reuses the same action. The State object itself is the key
        // and is passed on, so its later values are not captured here.
        val callback = remember(viewModel, brand, productTypeState, onNavigate, onClick) {
            BrandSelectionAction(viewModel, brand, onNavigate, onClick, productTypeState)
        }

        SelectionItemCard(
            name = brand.name,
            imageUrl = brand.imageUrl,
            isSelected = isSelected,
            onClick = callback
        )
    }
}
