/*
 * Suspend block run in a CoroutineScope that acts on a search query in one of two ways. Variant 0
 * reads the view model's data store and passes the query along to be stored, and any other variant
 * asks the view model to perform the search.
 */
package app.search.ui

import app.checkout.ui.ScreenEffectLambda
import com.zalrotor.app.dataStore.ZalrotorDataStore
import com.zalrotor.app.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope

class SearchQueryCoroutine(
    private val viewModel: SearchViewModel,
    private val query: String,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // Store the query in the data store unless it is blank.
                val dataStore: ZalrotorDataStore = viewModel.dataStore
                if (!ud.k.Z(query)) {
                    t3.o_2.e(
                        dataStore.read(dataStore.preferencesKey),
                        ScreenEffectLambda(query, dataStore, null, 6)
                    )
                }
            }
            else -> viewModel.performSearch(query)
        }
    }

}
