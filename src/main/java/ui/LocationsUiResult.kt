package ui

/**
 * Load state of a screen's data: [LoadingState], [LoadedState] with the items, or [ErrorResult].
 * The items are held untyped; a reader casts them to the list or object it stored.
 */
sealed interface LocationsUiResult

data object LoadingState : LocationsUiResult

data class LoadedState(val items: Any?) : LocationsUiResult
