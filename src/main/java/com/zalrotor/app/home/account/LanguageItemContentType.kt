/*
 * Turns an item index into a content type by passing items[i] to contentType.
 */
package com.zalrotor.app.home.account

class LanguageItemContentType(
    private val contentType: (item: Pair<String, String>) -> Any?,
    private val items: List<Pair<String, String>>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        return contentType(items[i])
    }
}
