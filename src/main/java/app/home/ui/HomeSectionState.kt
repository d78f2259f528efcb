/*
 * Holds one home section's loading flag, error text and items, starting as loading.
 */
package app.home.ui

data class HomeSectionState<T>(
    val isLoading: Boolean = true,
    val errorMessage: String? = null,
    val items: List<T> = emptyList()
)
