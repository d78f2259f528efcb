/*
 * Pagination progress for loading more pages: idle, loading, failed with a message, or finished.
 */
package com.zalrotor.app.databaseRepositories

sealed interface PaginationState {
    data object Idle : PaginationState
    data object Loading : PaginationState
    data class Error(val message: String) : PaginationState
    data object Finished : PaginationState
}
