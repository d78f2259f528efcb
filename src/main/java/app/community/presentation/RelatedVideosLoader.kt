/*
 * Loads a related-video feed for a product or post and writes the merged result into the
 * CommunityViewModel's ui state. load() runs four steps in order. First it gathers product ids
 * from three category pages. Next it resolves a starting post, either the requested video post or
 * a fallback built by the view model. Then it pages through up to five pages of video posts of the
 * selected community, and finally it merges everything into _uiState. The collected ids and the
 * paging progress live in the loader's fields, and load() resets them before using them.
 */
package app.community.presentation

import android.util.Log
import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.community.presentation.CommunityViewModel
import kotlinx.coroutines.flow.update

class RelatedVideosLoader(
    private val viewModel: CommunityViewModel,
    private val productId: String?,
    private val visibility: String?,
    private val categoryId: Long,
    private val sellerId: Long?,
    private val postId: String?,
    private val mediaUrl: String?,
    private val title: String?,
    private val isPublic: Boolean,
    private val description: String?
) {
    /**
     * Video posts fetched in step 3, kept before the isProcessed filter that is applied at merge
     * time.
     */
    private val relatedPosts = mutableListOf<CommunityPost>()
    /**
     * Holds the starting productId plus ids from the category pages. A set, so repeated ids
     * collapse.
     */
    private val seenProductIds = mutableSetOf<String>()
    /**
     * The starting post from step 2, or null when neither the lookup nor the fallback produced
     * one.
     */
    private var fallbackPost: CommunityPost? = null
    /**
     * The next page to request: after a successful page n it holds n + 1.
     */
    private var page = 1
    /**
     * True only when the last successful page returned at least 10 posts.
     */
    private var canLoadMore = false
    /**
     * The failure from step 3. Any value ends paging.
     */
    private var error: Throwable? = null

    suspend fun load() {
        // Loading is signalled before any fetch, and both state updates at the end set isLoading
        // and isLoadingMore back to false.
        viewModel.updateLoadingState(true, true)
        seenProductIds.clear()
        // A non-blank productId is seeded first, so the current product counts among the related
        // ids.
        productId?.takeIf { it.isNotBlank() }?.let(seenProductIds::add)

        // ── Step 1: Collect the ids of the first three pages of related category products ──
        repeat(3) { productPage ->
            val relatedFeed = viewModel.productRepository.fetchFilteredProducts(
                visibility ?: "public",
                categoryId,
                productPage + 1,
                sellerId,
                emptyMap()
            )
            // Ids of a successful page are all added; a failed page is only logged.
            relatedFeed.getOrNull()?.let { data ->
                data.products.map { it.id }.let(seenProductIds::addAll)
                if (data.products.isEmpty()) return@repeat
            }
            relatedFeed.exceptionOrNull()?.let { error ->
                Log.w("CommunityViewModel", "Failed to load related category products for videos", error)
            }
        }

        // ── Step 2: Resolve the starting post (requested video post or fallback) ──
        val targetPost = postId
            ?.takeIf(String::isNotBlank)
            ?.let { viewModel.communityRepository.getPost(it).getOrNull() }
            ?.takeIf { it.mediaType.equals("video", ignoreCase = true) && it.isProcessed != false }
            ?: postId
                ?.takeIf(String::isNotBlank)
                ?.takeIf { !mediaUrl.isNullOrBlank() }
                ?.let {
                    // A fetched post is used only if it is a video whose isProcessed is not false,
                    // with null counting as processed. Otherwise a fallback is built when postId
                    // and mediaUrl are both non-blank, else the result is null.
                    viewModel.createFallbackVideoPost(
                        it,
                        productId,
                        categoryId,
                        mediaUrl,
                        title,
                        isPublic,
                        description
                    )
                }

        fallbackPost = targetPost

        // ── Step 3: Paginate video posts of the selected community ──
        relatedPosts.clear()
        page = 1
        canLoadMore = false
        error = null

        // Fetch up to 5 pages of 10 posts; stop at the first short page or failure.
        for (currentPage in 1..5) {
            // Page size 10 and media type video are fixed, and the community id is read from the
            // current ui state on each request.
            val fetchedPage = viewModel.communityRepository.getCommunityPosts(
                currentPage,
                10,
                null,
                null,
                "video",
                viewModel._uiState.value.selectedCommunity.id
            )

            fetchedPage.getOrNull()?.let { posts ->
                relatedPosts += posts
                page = currentPage + 1
                // Example: pages of 10, 10 and 4 posts give 24 related posts, page = 4 and
                // canLoadMore = false, so the loop stops after page 3.
                canLoadMore = posts.size >= 10
            }

            fetchedPage.exceptionOrNull()?.let { thrown ->
                error = thrown
                Log.w("CommunityViewModel", "Failed to load related video page $currentPage", thrown)
            }

            // On failure, page and canLoadMore keep the values from the last good page.
            if (!canLoadMore || error != null) break
        }

        // ── Step 4: Merge fallback post, fetched videos and the videos already shown ──
        error?.takeIf { relatedPosts.isEmpty() }?.let { thrown ->
            viewModel._uiState.update {
                // This branch runs only when a fetch failed and nothing was fetched at all;
                // partial results take the other branch. It shows an error only if there is no
                // fallback either, and leaves canLoadMore untouched.
                it.copy(
                    videos = (listOfNotNull(fallbackPost) + it.videos).distinctBy(CommunityPost::id),
                    isLoading = false,
                    isLoadingMore = false,
                    errorMessage = if (fallbackPost == null) "Failed to load related videos." else null,
                    page = if (it.selectedTab == VideosTab) page else it.page,
                    videoPage = page,
                    relatedProductIds = seenProductIds.toMutableSet(),
                    relatedCategoryId = categoryId
                )
            }
            if (fallbackPost == null) {
                Log.w("CommunityViewModel", "Failed to load category video feed", thrown)
            }
        } ?: run {
            viewModel._uiState.update {
                // Posts with isProcessed == false are dropped, and null counts as visible.
                val visibleCategoryVideos = relatedPosts.filter { post -> post.isProcessed != false }
                // distinctBy keeps the first copy of each id, so precedence is fallback, then
                // fetched, then existing. Example: fallback 7, fetched [7, 8] and existing [8, 9]
                // give [7, 8, 9].
                val merged = listOfNotNull(fallbackPost) + visibleCategoryVideos + it.videos
                val unique = merged.distinctBy(CommunityPost::id)

                // page and canLoadMore are overwritten only on the Videos tab, while videoPage and
                // canLoadMoreVideos always take the loader's values.
                it.copy(
                    videos = unique,
                    isLoading = false,
                    isLoadingMore = false,
                    errorMessage = null,
                    canLoadMore = if (it.selectedTab == VideosTab) canLoadMore else it.canLoadMore,
                    page = if (it.selectedTab == VideosTab) page else it.page,
                    videoPage = page,
                    canLoadMoreVideos = canLoadMore,
                    relatedProductIds = seenProductIds.toMutableSet(),
                    relatedCategoryId = categoryId
                )
            }
        }
    }
}
