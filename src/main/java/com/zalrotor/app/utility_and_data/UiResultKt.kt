package com.zalrotor.app.utility_and_data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Wraps each value in [UiResult.Success], emits [UiResult.Loading] first
 * and turns an upstream failure into a single [UiResult.Error].
 */
fun <T> Flow<T>.asUiResult(): Flow<UiResult<T>> {
    return this
        .map<T, UiResult<T>> {
            UiResult.Success(it)
        }
        .onStart { emit(UiResult.Loading) }
        .catch { emit(UiResult.Error(it, it.message)) }
}
