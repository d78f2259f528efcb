/*
 * Turns an item index into a key by passing items[i] to key.
 */
package com.zalrotor.app.home.account

class LanguageItemKey(
    private val key: (item: Pair<String, String>) -> Any?,
    private val items: List<Pair<String, String>>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        return key(items[i])
    }
}
