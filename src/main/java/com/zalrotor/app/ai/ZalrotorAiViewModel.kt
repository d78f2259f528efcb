/*
 * Runs the AI chat screen by holding the conversation in a StateFlow that is seeded from, and
 * written back to, a cache in the companion object. That cache lets a later instance of the view
 * model resume where the last one stopped. sendMessage adds the user's question and marks the
 * state as loading, then sends the whole message list with the current universe through
 * AiChatCall. On success it appends a model message whose products are built from the reply's
 * sources; on failure it removes the question and keeps it for retryLastPrompt. The universe comes
 * from the account preferences in the data store, and the query length cap comes from the content
 * config in the user repository's identity flow.
 */
package com.zalrotor.app.ai

import app.ai.AiUiState
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.authentication.ContentConfig
import com.zalrotor.app.authentication.UserRepositoryImpl
import com.zalrotor.app.dataStore.ZalrotorDataStore
import com.zalrotor.app.database.data_classes.Product
import com.zalrotor.app.databaseRepositories.product_repository.AiChatCall
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryImpl
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryListener
import com.zalrotor.app.utility_and_data.SupabaseImageUrlManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID

@HiltViewModel
class ZalrotorAiViewModel @Inject constructor(
    private val repository: ProductRepositoryListener,
    private val dataStore: ZalrotorDataStore,
    private val userRepository: UserRepositoryDefaults,
    val imageUrlManager: SupabaseImageUrlManager,
    ) : ViewModel() {

    private val tag = "ZalrotorAiViewModel"

    /**
     * Seeded from the companion cache that every instance shares, so a view model created after
     * the screen is left shows the conversation, query and error where the last one stopped.
     */
    private val _uiState = MutableStateFlow(cachedState)
    val uiState: StateFlow<AiUiState> = _uiState.asStateFlow()

    /**
     * Read when a request is launched; it stays "public" until the preferences flow first emits,
     * and a blank default key also becomes "public".
     */
    var currentUniverse: String = "public"

    /**
     * Eager sharing starts collecting at construction, so maxAiChars is ready for the first
     * keystroke; the default ContentConfig applies until an identity with a config arrives, and
     * identities lacking one are skipped, which keeps the last config.
     */
    private val contentConfig: StateFlow<ContentConfig> = (userRepository as UserRepositoryImpl).identityFlow.mapNotNull { identity ->
        identity?.status?.contentConfig
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = ContentConfig(),
        )

    init {
        // The assistant answers from the account's default market (the rule of StateCollector's kind 2).
        viewModelScope.launch {
            dataStore.accountPreferencesFlow.filterNotNull().collect { p -> currentUniverse = p.defaultUniverseKey.ifBlank { "public" } }
        }
    }

    // Applies the transform atomically and remembers the result for the next instance.
    fun updateState(transform: (AiUiState) -> AiUiState) {
        // update may rerun the lambda when another writer changes the state first, so transform
        // must not have side effects; the cache is written on each run.
        _uiState.update { state ->
            transform(state).also { cachedState = it }
        }
    }

    fun onQueryChanged(newText: String) {
        // Text past the limit is dropped; for example, a 520-character paste with a limit of 500
        // keeps its first 500 characters.
        val maxAiChars = contentConfig.value.maxAiChars
        updateState { s -> s.copy(queryText = newText.take(maxAiChars)) }
    }

    fun retryLastPrompt() {
        // A missing or whitespace-only prompt does nothing; sendMessage also ignores the call
        // while a reply is still loading.
        val prompt = _uiState.value.lastFailedPrompt?.trim() ?: ""
        if (prompt.isBlank()) return
        sendMessage(prompt)
    }

    fun sendMessage(text: String) {
        val cleanText = text.trim()
        // isLoading is set just below, before the request starts, so a second send or a retry is
        // ignored until the first one returns.
        if (cleanText.isBlank() || _uiState.value.isLoading) return

        val userMessage = AiChatMessage(id = UUID.randomUUID().toString(), role = "user", content = cleanText)
        // Clears the input, the old error and the pending retry prompt in one step; isLoading
        // stays true until one of the two result branches clears it.
        updateState { s ->
            AiUiState(
                messages = s.messages + userMessage, queryText = "", isLoading = true, error = null, lastFailedPrompt = null
            )
        }

        // The list is read after the update above, so it already holds userMessage. On success,
        // each source becomes a Product that takes only the fields the DTO carries, while seller,
        // location, category and condition are left empty, null or zero.
        viewModelScope.launch {
            // The whole conversation, the new question last, goes to the ai-chat function with the
            // user's universe.
            AiChatCall(repository as ProductRepositoryImpl, currentUniverse, _uiState.value.messages)().fold(
                onSuccess = { response ->
                    val aiMessage = AiChatMessage(
                        id = UUID.randomUUID().toString(), role = "model", content = response.reply,
                        products = response.sources.map { dto ->
                            Product(id = dto.id, sellerId = "", universeKey = dto.universeKey, title = dto.title, price = dto.price,
                                county = null, area = null, categoryId = 0, condition = null, profileImageUrl = dto.profileImageId, isGated = dto.isGated)
                        },
                    )
                    updateState { s -> s.copy(messages = s.messages + aiMessage, isLoading = false) }
                },
                onFailure = { e ->
                    // The question leaves the list; Retry sends it again (sendMessage adds it back once).
                    updateState { s -> s.copy(messages = s.messages - userMessage, isLoading = false, error = e.message ?: "Something went wrong", lastFailedPrompt = cleanText) }
                },
            )
        }
    }

    /**
     * Lives as long as the class is loaded rather than per view model, so the chat outlasts any
     * one screen.
     */
    private companion object {
        /**
         * Its id is made once per process, so the greeting keeps the same id across instances.
         */
        private val initialGreeting = AiChatMessage(
            id = UUID.randomUUID().toString(),
            role = "model",
            content = "Hi there! I am Zalrotor AI. I can help you find specialized parts or answer technical questions. What are you looking for?",
            )

        /**
         * This is the state before any update; after that, updateState replaces it, and nothing
         * here restores it.
         */
        private var cachedState = AiUiState(
            messages = listOf(initialGreeting), queryText = "", isLoading = false, error = null, lastFailedPrompt = null,
            )
    }
}
