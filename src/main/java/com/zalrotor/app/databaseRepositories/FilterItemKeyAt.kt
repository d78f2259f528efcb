package com.zalrotor.app.databaseRepositories

/**
 * Wrapper for item key function
 */
fun <T> itemKeyAt(
    index: Int,
    items: List<T>,
    key: (T) -> Any,
): Any {
    // Index must lie in 0 until items.size, or this throws IndexOutOfBoundsException.
    return key(items[index])
}
