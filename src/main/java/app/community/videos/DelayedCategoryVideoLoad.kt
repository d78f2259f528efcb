/*
 * Retries a failed video load after a three-second pause, but only while the screen state holds an
 * error and no categories are given. The error check runs once, before the pause. A non-blank
 * sortKey sends the retry through loadCategoryVideoContext with the current selection filters.
 * Otherwise a plain loadVideos(true) runs.
 */
package app.community.videos

import androidx.compose.runtime.State
import com.zalrotor.app.community.presentation.CommunityScreenState
import com.zalrotor.app.community.presentation.CommunityViewModel
import kotlinx.coroutines.delay

private suspend fun delayedCategoryVideoLoad(
    sortKey: String?,
    categories: List<String>,
    viewModel: CommunityViewModel,
    postsState: State<CommunityScreenState>,
    selectedBrand: String?,
    selectedCategory: String?,
    selectedSubcategory: String?,
    selectedModel: String?,
    subcategories: List<String>,
    selectedCategoryId: Long?,
    selectedSubcategoryId: Long?,
    contextFlag: Boolean
) {
    // Retry only after an error and only when no categories are selected
    if (postsState.value.error == null || categories.isNotEmpty()) return
    delay(3000) // Wait before retrying
    if (!sortKey.isNullOrBlank()) {
        // Only the first subcategory is passed on, and an empty subcategory list passes null.
        viewModel.loadCategoryVideoContext(
            sortKey,
            subcategories.firstOrNull(),
            selectedCategoryId,
            selectedBrand,
            selectedSubcategoryId,
            selectedCategory,
            selectedSubcategory,
            contextFlag,
            selectedModel
        )
    } else {
        viewModel.loadVideos(true)
    }
}
