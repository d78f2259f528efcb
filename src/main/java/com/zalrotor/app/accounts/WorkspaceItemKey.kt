/*
 * Turns a list index into the key computed from the item at that index.
 */
package com.zalrotor.app.accounts

private class WorkspaceItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
