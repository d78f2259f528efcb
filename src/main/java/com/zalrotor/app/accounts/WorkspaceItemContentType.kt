/*
 * Turns a list index into a content type by passing the item at that index to the given function.
 */
package com.zalrotor.app.accounts

private class WorkspaceItemContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
