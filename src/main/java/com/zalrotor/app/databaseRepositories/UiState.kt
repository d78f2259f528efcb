/*
 * Models a screen's state as loading, plain success, or an error message.
 */
package com.zalrotor.app.databaseRepositories

sealed class UiState {
    data object Loading : UiState()
    data object Success : UiState()
    data class Error(val message: String) : UiState()
}
