/*
 * Loads one page of posts for one of four community feeds into the view model's shared UI state.
 * Invoking the object picks a feed from `branch` (0, 1 and 2 select fixed feeds, any other value
 * selects videos). Each loader reads a snapshot of the state, marks loading, and asks the
 * repository for 10 posts of its type. It then merges the result into the state in a single atomic
 * `update`. Each feed keeps its own page counter and has-more flag, and the shared paging fields
 * change only when that feed's tab is the selected one. A failed fetch is passed to
 * `handleFailure`, and the state is left untouched.
 */
package app.community.presentation

import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.community.presentation.CommunityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * `refresh` restarts the chosen feed from page 1 and replaces its list; when false, the next page
 * is appended.
 */
class CommunityFeedLoader(
    private val viewModel: CommunityViewModel,
    private val refresh: Boolean,
    private val branch: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (branch) {
            0 -> loadAnnouncements()
            1 -> loadOffers()
            2 -> loadQuestions()
            else -> loadVideos()
        }
    }

    private suspend fun loadAnnouncements() {
        val state = viewModel._uiState.value
        // Refresh always requests page 1; otherwise the stored next page is used, so with
        // announcementsPage = 3 page 3 is fetched and 4 is stored afterwards.
        val page = if (refresh) 1 else state.announcementsPage
        // The loading flag is raised before the request; the success path clears both `isLoading`
        // and `isLoadingMore` in the same update that stores the posts.
        viewModel.updateLoadingState(refresh, true)
        viewModel.communityRepository.getCommunityPosts(
            page = page,
            limit = 10,
            isSeller = null,
            county = null,
            postType = "announcement",
            communityId = state.selectedCommunity.id
        ).onSuccess { items ->
            viewModel._uiState.update { current ->
                val merged = if (refresh) {
                    // A refresh drops every earlier page, so posts loaded before it disappear.
                    items
                } else {
                    // The merge reads `current`, not the earlier snapshot `state`, so changes made
                    // while the request was running are kept; deduping removes posts that reappear
                    // across page boundaries.
                    dedupePosts(current.announcements + items)
                }
                // The shared paging fields only follow the feed of the selected tab.
                current.copy(
                    announcements = merged,
                    isLoading = false,
                    isLoadingMore = false,
                    canLoadMore = if (current.selectedFeature == SocialFeatureType.AnnouncementsTab) items.size >= 10 else current.canLoadMore,
                    currentPage = if (current.selectedFeature == SocialFeatureType.AnnouncementsTab) page + 1 else current.currentPage,
                    announcementsPage = page + 1,
                    announcementsCanLoadMore = items.size >= 10
                )
            }
        }.onFailure(viewModel::handleFailure)
    }

    private suspend fun loadOffers() {
        val state = viewModel._uiState.value
        val page = if (refresh) 1 else state.offersPage
        viewModel.updateLoadingState(refresh, true)
        // Offers is the only feed that passes the seller and county filters from the state.
        viewModel.communityRepository.getCommunityPosts(
            page = page,
            limit = 10,
            isSeller = state.isSeller,
            county = state.selectedCounty,
            postType = "offer",
            communityId = state.selectedCommunity.id
        ).onSuccess { items ->
            viewModel._uiState.update { current ->
                val merged = if (refresh) {
                    items
                } else {
                    dedupePosts(current.offers + items)
                }
                // A full page of 10 means more may exist; a page of 7 sets offersCanLoadMore to
                // false.
                current.copy(
                    offers = merged,
                    isLoading = false,
                    isLoadingMore = false,
                    canLoadMore = if (current.selectedFeature == SocialFeatureType.OffersTab) items.size >= 10 else current.canLoadMore,
                    currentPage = if (current.selectedFeature == SocialFeatureType.OffersTab) page + 1 else current.currentPage,
                    offersPage = page + 1,
                    offersCanLoadMore = items.size >= 10
                )
            }
        }.onFailure(viewModel::handleFailure)
    }

    private suspend fun loadQuestions() {
        val state = viewModel._uiState.value
        val page = if (refresh) 1 else state.questionsPage
        viewModel.updateLoadingState(refresh, true)
        viewModel.communityRepository.getCommunityPosts(
            page = page,
            limit = 10,
            isSeller = null,
            county = null,
            postType = "question",
            communityId = state.selectedCommunity.id
        ).onSuccess { items ->
            viewModel._uiState.update { current ->
                val merged = if (refresh) {
                    items
                } else {
                    dedupePosts(current.questions + items)
                }
                current.copy(
                    questions = merged,
                    isLoading = false,
                    isLoadingMore = false,
                    canLoadMore = if (current.selectedFeature == SocialFeatureType.QuestionsTab) items.size >= 10 else current.canLoadMore,
                    currentPage = if (current.selectedFeature == SocialFeatureType.QuestionsTab) page + 1 else current.currentPage,
                    questionsPage = page + 1,
                    questionsCanLoadMore = items.size >= 10
                )
            }
        }.onFailure(viewModel::handleFailure)
    }

    private suspend fun loadVideos() {
        val state = viewModel._uiState.value
        // Only the video feed skips a non-refresh load while a load is running or after the last
        // page, so repeated scroll triggers do not request the same page twice.
        if (!refresh && (state.isLoading || state.isLoadingMore || !state.videosCanLoadMore)) return
        val page = if (refresh) 1 else state.videosPage
        viewModel.updateLoadingState(refresh, true)
        val result = viewModel.communityRepository.getCommunityPosts(
            page = page,
            limit = 10,
            isSeller = null,
            county = null,
            postType = "video",
            communityId = state.selectedCommunity.id
        )
        result.onSuccess { videoItems ->
            val items = videoItems.filter { it.isProcessed != false }
            viewModel._uiState.update { current ->
                val merged = if (refresh) {
                    items
                } else {
                    dedupePosts(current.videos + items)
                }
                current.copy(
                    videos = merged,
                    isLoading = false,
                    isLoadingMore = false,
                    canLoadMore = if (current.selectedFeature == SocialFeatureType.VideosTab) videoItems.size >= 10 else current.canLoadMore,
                    currentPage = if (current.selectedFeature == SocialFeatureType.VideosTab) page + 1 else current.currentPage,
                    videosPage = page + 1,
                    videosCanLoadMore = videoItems.size >= 10,
                    relatedVideoProductIds = if (refresh) emptySet() else current.relatedVideoProductIds,
                    activeVideoCategoryId = if (refresh) null else current.activeVideoCategoryId
                )
            }
        }.onFailure(viewModel::handleFailure)
    }

    // Keeps the first post for each id, in order.
    private fun dedupePosts(items: List<CommunityPost>): List<CommunityPost> {
        val seen = hashSetOf<String>()
        return buildList(items.size) {
            items.forEach { post ->
                if (seen.add(post.id)) {
                    add(post)
                }
            }
        }
    }
}
