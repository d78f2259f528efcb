/*
 * Loads one page of the community feed, mixes in a page of offer posts and merges both into the
 * view model's shared UI state. A refresh restarts both page counters at 1 and replaces the feed;
 * otherwise it continues from the stored feed and offer pages and appends. The feed request and
 * the optional offer request run one after the other. Only a successful feed request writes new
 * lists and page counters back.
 */
package app.community.presentation

import com.zalrotor.app.community.presentation.CommunityScreenState
import android.util.Log
import com.zalrotor.app.community.data.repository.CommunityRepositoryImpl
import kotlinx.coroutines.flow.update

internal class LoadPostsAction(
    private val viewModel: CommunityViewModel,
    private val isRefresh: Boolean
) {
    private val state = viewModel._uiState

    suspend fun execute() {
        Log.d("COMMUNITY_LOAD", "loadPosts(isRefresh=$isRefresh) start page=${state.value.page}")
        val currentState = state.value
        // A refresh always asks for page 1; otherwise feedPage is used, which the success branch
        // sets to the requested page plus one.
        val currentPage = if (isRefresh) 1 else currentState.feedPage
        val currentOfferPage = if (isRefresh) 1 else currentState.feedOfferPage
        // Offers are requested on every refresh, but on later pages only while the last offer
        // request left more offers to load.
        val shouldFetchOffers = isRefresh || currentState.feedOffersCanLoadMore
        viewModel.updateLoadingState(isRefresh, true)

        val repo = viewModel.communityRepository as CommunityRepositoryImpl
        val postsResult = repo.getCommunityPosts(
            page = currentPage,
            limit = 10,
            county = currentState.selectedCounty,
            area = currentState.selectedArea,
            postType = null,
            communityId = currentState.selectedCommunity.id
        )
        // A failed offers request falls back to no offers
        val offersResult = if (shouldFetchOffers) repo.getCommunityPosts(
            page = currentOfferPage,
            limit = 3,
            county = currentState.selectedCounty,
            area = currentState.selectedArea,
            postType = "offer",
            communityId = currentState.selectedCommunity.id
        ) else null
        // True only when the offer request both ran and succeeded.
        val offersFetched = offersResult?.isSuccess == true
        val offersFromFeed = offersResult?.getOrNull() ?: emptyList()
        postsResult.onSuccess { newPosts ->
            Log.d("COMMUNITY_LOAD", "loadPosts success count=${newPosts.size}")
            val mixedPosts = viewModel.interleaveFeedOffers(newPosts, offersFromFeed)
            // More may follow if either the feed or the offers returned anything, so an empty feed
            // page with some offers still allows another load.
            val hasFeedMore = newPosts.isNotEmpty() || offersFromFeed.isNotEmpty()
            // On refresh the mixed list replaces the old posts; otherwise it is appended and
            // distinctBy keeps the first copy of each id, so an older copy wins over a repeated
            // one.
            update { s -> 
                val combinedPosts = if (isRefresh) mixedPosts else (s.posts + mixedPosts).distinctBy { post -> post.id }
                // On refresh the new offers go first, so their copies win the dedupe; when
                // appending, the existing copies win.
                val combinedOffers = (if (isRefresh) offersFromFeed + s.offers else s.offers + offersFromFeed).distinctBy { offer -> offer.id }
                // Offer paging example for offer page 2: a success with 3 offers moves it to 3 and
                // keeps loading; a success with 0 moves it to 3 and stops; a failed request stays
                // at 2 and stays loadable for a retry; no request leaves both fields unchanged.
                // The shared canLoadMore and page mirror the feed only while ForYouTab is
                // selected.
                s.copy(
                    posts = combinedPosts, 
                    offers = combinedOffers,
                    isLoading = false,
                    isLoadingMore = false,
                    canLoadMore = if (s.selectedFeature == ForYouTab) hasFeedMore else s.canLoadMore, 
                    page = if (s.selectedFeature == ForYouTab) currentPage + 1 else s.page,
                    feedPage = currentPage + 1,
                    feedCanLoadMore = hasFeedMore,
                    feedOfferPage = if (offersFetched) currentOfferPage + 1 else if (shouldFetchOffers) currentOfferPage else s.feedOfferPage,
                    feedOffersCanLoadMore = if (offersFetched) offersFromFeed.isNotEmpty() else shouldFetchOffers || s.feedOffersCanLoadMore
                )
            }
        }
        // This branch leaves every page counter unchanged, so the next load asks for the same
        // pages again.
        postsResult.onFailure { e ->
            Log.d("COMMUNITY_LOAD", "loadPosts failure message=${e.message}")
            viewModel.handleFailure(e)
        }
    }

    /**
     * MutableStateFlow.update may run the transform more than once under concurrent writes, so
     * transforms here only derive from their argument.
     */
    private fun update(transform: (CommunityScreenState) -> CommunityScreenState) {
        state.update(transform)
    }
}
