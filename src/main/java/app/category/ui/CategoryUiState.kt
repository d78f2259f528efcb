package app.category.ui

/**
 * The category listing's whole-screen state: loading its first page, loaded, or failed with a
 * message for the user.
 */
sealed interface UiState

data object LoadingState : UiState

/** The first page has loaded; the products (possibly none) are in the state's list. */
data object LoadedState : UiState

data class ErrorState(val message: String) : UiState

/**
 * The state of loading the next page below the listing. While a page loads, CategoryViewModel
 * starts no other.
 */
sealed interface PaginationState

data object IdleState : PaginationState

data object PaginationLoadingState : PaginationState
