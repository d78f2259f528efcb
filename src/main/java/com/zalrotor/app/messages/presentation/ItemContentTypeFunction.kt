/*
 * Turns a per-item content-type selector into a lookup by list index.
 */
package com.zalrotor.app.messages.presentation

private fun <T : Any> ItemContentTypeFunction(
    contentType: (T) -> Any?,
    items: List<T>,
) = { index: Int -> contentType(items[index]) }
