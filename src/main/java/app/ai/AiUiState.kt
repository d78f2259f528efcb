/*
 * Holds an immutable snapshot of the AI chat screen, and the defaults describe an empty, idle chat
 * with no error recorded.
 */
package app.ai

import com.zalrotor.app.ai.AiChatMessage

data class AiUiState(
    val messages        : List<AiChatMessage>   = emptyList(),
    val queryText       : String            = "",
    val isLoading       : Boolean           = false,
    val error           : String?           = null,
    val lastFailedPrompt: String?           = null,
)
