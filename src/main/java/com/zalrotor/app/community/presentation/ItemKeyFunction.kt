/*
 * Turns a per-item key lambda into a lookup by list index; out-of-range indexes throw.
 */
package com.zalrotor.app.community.presentation

class ItemKeyFunction(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
