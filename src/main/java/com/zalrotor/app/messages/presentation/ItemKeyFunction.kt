/*
 * Turns a per-item key selector into a key lookup by list index.
 */
package com.zalrotor.app.messages.presentation

private fun <T : Any> ItemKeyFunction(
    key: (T) -> Any,
    items: List<T>,
) = { index: Int -> key(items[index]) }
