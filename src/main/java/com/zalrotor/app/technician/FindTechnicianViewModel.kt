/*
 * Backs a technician search screen. loadTechnicians fetches matches five at a time from the
 * product repository and merges them into a FindTechUiState held in a StateFlow. The retry methods
 * run the last search again, reading its keys back from that state. onContactClick either emits an
 * auth prompt or opens a conversation, sends a first message and emits the conversation id.
 * searchGeneration ties each launched fetch to the search that started it, so that stale
 * coroutines cannot overwrite newer results.
 */
package com.zalrotor.app.technician

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryListener
import com.zalrotor.app.messages.data.ChatMarker
import com.zalrotor.app.messages.data.ChatRepository
import app.technician.find.FindTechUiState
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FindTechnicianViewModel @Inject constructor(
    internal val productRepository: ProductRepositoryListener,
    private val chatRepository: ChatMarker,
    private val client: SupabaseClient
) : ViewModel() {
    internal val _uiState = MutableStateFlow(FindTechUiState())

    // Bumped on every new search so results from an earlier search are discarded.
    private var searchGeneration = 0
    val uiState: StateFlow<FindTechUiState> = _uiState.asStateFlow()

    /**
     * There is no replay, so a conversation id emitted while nothing is collecting is dropped.
     */
    private val _events = MutableSharedFlow<String>()
    val events: SharedFlow<String> = _events.asSharedFlow()

    /**
     * Each value pairs the technician's name with their initials.
     */
    private val _showAuthPrompt = MutableSharedFlow<Pair<String, String>>()
    val showAuthPrompt: SharedFlow<Pair<String, String>> = _showAuthPrompt.asSharedFlow()

    fun loadTechnicians(
        specKey: String,
        universeKey: String,
        county: String,
        area: String?,
        loadMore: Boolean = false
    ) {
        // This snapshot is taken before either update below, so the load-more offset comes from
        // the state as it stood before this call.
        val currentState = _uiState.value

        // Prevent multiple simultaneous fetch requests
        if (loadMore) {
            // Load-more is ignored while any fetch is running or after a short page has ended the
            // list.
            if (currentState.isLoading || currentState.isLoadingMore || !currentState.canLoadMore) return

            _uiState.update {
                it.copy(
                    isLoadingMore = true,
                    errorDetail = null,
                    activeSpecializationKey = specKey,
                    activeUniverseKey = universeKey,
                    activeCounty = county,
                    activeArea = area
                )
            }
        } else {
            // Reset pagination for a completely new search query
            _uiState.update {
                it.copy(
                    isLoading = true,
                    isLoadingMore = false,
                    error = null,
                    errorDetail = null,
                    technicians = emptyList(),
                    currentOffset = 0,
                    canLoadMore = true,
                    activeSpecializationKey = specKey,
                    activeUniverseKey = universeKey,
                    activeCounty = county,
                    activeArea = area
                )
            }
        }

        // For example, after two full pages currentOffset is 10, so the next load-more requests
        // offset 10.
        val offset = if (loadMore) currentState.currentOffset else 0
        // A new search increments the counter, while load-more reuses it. If search A (1) is
        // followed by search B (2), A's late result fails the check below and is dropped.
        val generation = if (loadMore) searchGeneration else ++searchGeneration

        viewModelScope.launch {
            val result = try {
                // Example: universeKey "home_" becomes "home", and specKey "plumbing_home" becomes
                // "plumbing_" and then "plumbing". replace removes every occurrence of the
                // universe, and a blank universe falls back to "default".
                val universePart = universeKey.removeSuffix("_");
                val universe = universePart.ifBlank { "default" }
                val cleanSpecKey = specKey.replace(universe,"").removeSuffix("_");
                println("Spec Key $cleanSpecKey")

                // The cast needs the injected listener to be a ProductRepository. A
                // ClassCastException, like any fetch exception, is caught below and becomes a null
                // result.
                val data: List<TechnicianPro> = (productRepository as ProductRepository).getNearbyTechnicians(
                    universeKey = universe,
                    specKey = cleanSpecKey,
                    county = county,
                    area = area,
                    limit = 5,
                    offset = offset
                )
                println("$data")
                data

            } catch (e: Exception) {
                null
            }

            // This skips the update if a newer search has started since this fetch was launched.
            if (generation != searchGeneration) return@launch

            // A failed first page clears the list and stops paging. A failed load-more keeps the
            // loaded list and its canLoadMore flag, so retryLoadMore can try again.
            if (result == null) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        isLoadingMore = false,
                        canLoadMore = loadMore && it.canLoadMore,
                        error = if (loadMore) "Failed to load more fundis" else "We couldn't find any technicians for $specKey in $county",
                        errorDetail = "Check your connection or region parameters.",
                        technicians = if (loadMore) it.technicians else emptyList()
                    )
                }
            } else {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        isLoadingMore = false,
                        technicians = if (loadMore) it.technicians + result else result,
                        canLoadMore = result.size == 5,
                        currentOffset = offset + result.size,
                        errorDetail = if (result.isEmpty() && !loadMore) "Try browsing nearby counties or alternative categories." else null
                    )
                }
            }
        }
    }

    fun onContactClick(tech: TechnicianPro) {
        // A missing user or user id means the auth prompt is shown instead of a conversation.
        val currentUser = client.auth.currentUserOrNull()

        if (currentUser?.id == null) {
            // "Ada Lovelace" gives "AL" and "Ada" gives "A". Blank parts from repeated spaces are
            // filtered out, and at most two initials are kept.
            viewModelScope.launch {
                // The prompt names the technician and shows their initials.
                _showAuthPrompt.emit(Pair(tech.name, tech.name.split(" ").filter { it.isNotBlank() }.take(2).joinToString("") { it.take(1).uppercase() }))
            }
            return
        }

        viewModelScope.launch {
            // The conversation must exist before the message is sent. A failure at either step
            // sets error and returns, so events only ever receives an id after both steps have
            // succeeded.
            val threadId = (chatRepository as ChatRepository).getOrCreateConversation(
                otherUserId = tech.id
            ).getOrElse { throwable ->
                _uiState.update { it.copy(error = "Could not start conversation: ${throwable.message}") }
                return@launch
            }

            (chatRepository as ChatRepository).sendMessage(
                conversationId = threadId,
                content = "Hi, this is an initial message to start our chat."
            ).getOrElse { throwable ->
                _uiState.update { it.copy(error = "Could not send initial message: ${throwable.message}") }
                return@launch
            }

            // The screen opens the conversation with this id.
            _events.emit(threadId)
        }
    }

    /**
     * This restarts the active search from offset 0. It does nothing until a search has set the
     * specialization, universe and county.
     */
    fun retryFetch() {
        val state = _uiState.value
        val spec = state.activeSpecializationKey
        val universe = state.activeUniverseKey
        val county = state.activeCounty
        if (spec != null && universe != null && county != null) {
            loadTechnicians(spec, universe, county, state.activeArea, loadMore = false)
        }
    }

    /**
     * This goes through loadTechnicians' load-more guard, so it is a no-op while loading or once
     * canLoadMore is false, including after a failed first page.
     */
    fun retryLoadMore() {
        val state = _uiState.value
        val spec = state.activeSpecializationKey
        val universe = state.activeUniverseKey
        val county = state.activeCounty
        if (spec != null && universe != null && county != null) {
            loadTechnicians(spec, universe, county, state.activeArea, loadMore = true)
        }
    }
}
