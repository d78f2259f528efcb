package com.zalrotor.app.ai

import app.ai.AiUiState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.AuthRepository
import com.zalrotor.app.authentication.ContentConfig
import com.zalrotor.app.authentication.UserRepositoryImpl
import com.zalrotor.app.dataStore.ZalrotorDataStore
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID
import ui.AboutRepository

class ZalrotorAiViewModel(
    private val repository: ProductRepositoryListener,
    private val dataStore: ZalrotorDataStore,
    private val userRepository: AuthRepository,
    val imageUrlManager: AboutRepository,
    ) : ViewModel() {

    private val tag = "ZalrotorAiViewModel"

    private val _uiState = MutableStateFlow(cachedState)
    val uiState: StateFlow<AiUiState> = _uiState.asStateFlow()

    var currentUniverse: String = "public"

    /**
     * Requires userRepository to be a UserRepositoryImpl. Null identities are skipped, so the last
     * known config is kept, and ContentConfig() applies until the first identity arrives.
     */
    private val contentConfig: StateFlow<ContentConfig> = (userRepository as UserRepositoryImpl).identityFlow.mapNotNull { identity ->
        identity?.contentConfig
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = ContentConfig(),
        )

    init {
        viewModelScope.launch {
        }
    }

    // Applies the transform atomically and remembers the result for the next instance.
    fun updateState(transform: (AiUiState) -> AiUiState) {
        _uiState.update { state ->
            transform(state).also { cachedState = it }
        }
    }

    fun onQueryChanged(newText: String) {
        val maxAiChars = contentConfig.value.maxAiChars
        // Over-long text is cut rather than rejected: with a limit of 5, "abcdefg" is stored as
        // "abcde".
        updateState { s -> s.copy(queryText = newText.take(maxAiChars)) }
    }

    fun retryLastPrompt() {
        val prompt = _uiState.value.lastFailedPrompt?.trim() ?: ""
        if (prompt.isBlank()) return
        sendMessage(prompt)
    }

    fun sendMessage(text: String) {
        val cleanText = text.trim()
        // Only one request at a time; input that arrives while loading is dropped, not queued.
        if (cleanText.isBlank() || _uiState.value.isLoading) return

        val userMessage = AiChatMessage(id = UUID.randomUUID().toString(), role = "user", text = cleanText)
        // Builds a fresh state, so the query box, error and failed prompt are all cleared.
        updateState { s ->
            AiUiState(
                messages = s.messages + userMessage, queryText = "", isLoading = true, error = null, lastFailedPrompt = null
            )
        }

        viewModelScope.launch {
        }
    }

    private companion object {
        private val initialGreeting = AiChatMessage(
            id = UUID.randomUUID().toString(),
            role = "model",
            text = "Hi there! I am Zalrotor AI. I can help you find specialized parts or answer technical questions. What are you looking for?",
            )

        /**
         * Shared by every instance in the process, so a recreated ViewModel resumes the last
         * conversation. The greeting id is fixed for the whole process.
         */
        private var cachedState = AiUiState(
            messages = listOf(initialGreeting), queryText = "", isLoading = false, error = null, lastFailedPrompt = null,
            )
    }
}
