/*
 * Holds a game's leaderboard and the player's own rank as StateFlows, with the game id passed at
 * creation through the assisted Factory. Construction starts both fetches at once, and only the
 * rank can be retried.
 */
package com.zalrotor.app.advancedFeatures.games_and_tools.tetries

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.lambdas.GameRepository
import app.ui.lambdas.RankLoadError
import app.ui.lambdas.RankLoadedState
import app.ui.lambdas.RankLoadingState
import app.ui.lambdas.RankState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel(assistedFactory = LeaderboardViewModel.Factory::class)
class LeaderboardViewModel @AssistedInject constructor(
    private val repository: GameRepository,
    @param:Assisted val gameId: String,
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(gameId: String): LeaderboardViewModel
    }

    /**
     * Stays an empty list if the leaderboard fetch fails, since no failure branch sets it.
     */
    private val _leaderboard = MutableStateFlow<List<LeaderboardEntry>>(emptyList())
    val leaderboard: StateFlow<List<LeaderboardEntry>> = _leaderboard.asStateFlow()

    /**
     * Starts in the loading state so the UI shows progress before the first fetch finishes.
     */
    private val _myRankState = MutableStateFlow<RankState>(RankLoadingState)
    val myRankState: StateFlow<RankState> = _myRankState.asStateFlow()

    init {
        loadLeaderboard(gameId)
    }

    // Loads the leaderboard and the player's own rank in parallel
    private fun loadLeaderboard(gameId: String) {
        viewModelScope.launch {
            repository.fetchLeaderboard(gameId)
                .onSuccess { _leaderboard.value = it }
        }
        viewModelScope.launch { fetchMyRank() }
    }

    suspend fun fetchMyRank() {
        // Reset to loading first so that a retry after an error shows progress again.
        _myRankState.value = RankLoadingState
        repository.fetchMyRank(gameId)
            .onSuccess { _myRankState.value = RankLoadedState(it) }
            .onFailure { _myRankState.value = RankLoadError() }
    }

    /**
     * Launches in viewModelScope, so the request is cancelled when the view model is cleared.
     */
    fun retryFetchMyRank() {
        viewModelScope.launch { fetchMyRank() }
    }

}
