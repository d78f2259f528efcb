/*
 * Prepares the category screen before its first load: for any pager mode other than "public" it
 * fetches brands and picks one as the selected specialization, then optionally applies a
 * subcategory filter, sets the init key, and only then starts the initial load.
 */
package app.category.ui

import android.util.Log
import com.zalrotor.app.databaseRepositories.CategoryViewModel
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryImpl
import com.zalrotor.app.filters.filter_data_classes.FilterValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class LoadSpecializationsAndInitData(
    val pagerMode: String,
    val viewModel: CategoryViewModel,
    val preselectedId: Long?,
    val subcategoryId: Long?,
    val initKey: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (pagerMode != "public") {
            val result = (viewModel.productRepository as ProductRepositoryImpl).fetchBrands(pagerMode)
            // A failed fetch yields an empty list, which leaves the selection null.
            val specializations = result.getOrNull() ?: emptyList()
            viewModel._specializations.value = specializations

            val selected = if (preselectedId != null) {
                specializations.find { it.id == preselectedId }
            } else {
                val savedPrefs = viewModel.dataStore.preferencesFlow.first()
                val savedKey = savedPrefs.selectedSpecializations[pagerMode]
                // Without a preselected id, the key saved for this mode wins; if no entry matches
                // it, the first entry is used.
                specializations.find { it.key == savedKey } ?: specializations.firstOrNull()
            }
            viewModel._selectedSpecialization.value = selected

            if (selected != null && preselectedId == null) {
                Log.d(viewModel.tag, "Auto-selected specialization: ${selected.name}")
            }
        }

        if (subcategoryId != null) {
            // Copies the map so the flow receives a new instance; any existing subcategory_id
            // entry is overwritten.
            viewModel._appliedFilters.update { it.toMutableMap().apply { put("subcategory_id", FilterValue.StringValue(subcategoryId.toString())) } }
        }
        viewModel.setInitKey(initKey)
        viewModel.loadInitialData()
    }
}
