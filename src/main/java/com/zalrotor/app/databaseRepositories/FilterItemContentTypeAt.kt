package com.zalrotor.app.databaseRepositories

/**
 * Wrapper for content type function
 */
fun <T> itemContentTypeAt(
    index: Int,
    items: List<T>,
    contentType: (T) -> Any?,
): Any? {
    // Index must lie in 0 until items.size. A null result is passed through unchanged.
    return contentType(items[index])
}
