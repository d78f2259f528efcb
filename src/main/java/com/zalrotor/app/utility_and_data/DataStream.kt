package com.zalrotor.app.utility_and_data

/**
 * Loading, success or error state of a data stream
 */
sealed class DataStream<out T> {
    /**
     * Nothing lets Loading and Error stand in for any DataStream<T>.
     */
    data object Loading : DataStream<Nothing>()
    data class Success<T>(val data: T) : DataStream<T>()
    data class Error(val error: Throwable) : DataStream<Nothing>()
}
