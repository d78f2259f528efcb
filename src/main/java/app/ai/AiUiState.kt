package app.ai

/**
 * The defaults describe an idle, empty screen with no error and no failed prompt.
 */
data class AiUiState(
    val messages        : List<AiMessage>   = emptyList(),
    val queryText       : String            = "",
    val isLoading       : Boolean           = false,
    val error           : String?           = null,
    val lastFailedPrompt: String?           = null,
)
