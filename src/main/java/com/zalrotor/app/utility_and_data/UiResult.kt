/*
 * Three UI states: loading, failure with optional cause and message, or success holding data.
 */
package com.zalrotor.app.utility_and_data

sealed interface UiResult<out T> {
    data object Loading : UiResult<Nothing>
    data class Error(val exception: Throwable? = null, val message: String? = null) :
        UiResult<Nothing>

    data class Success<out T>(val data: T) : UiResult<T>
}
