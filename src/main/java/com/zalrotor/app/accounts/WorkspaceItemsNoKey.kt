/*
 * A function that ignores its argument and always returns null.
 */
package com.zalrotor.app.accounts

private object WorkspaceItemsNoKey : (Any) -> Any? {
    override fun invoke(p1: Any): Any? = null
}
