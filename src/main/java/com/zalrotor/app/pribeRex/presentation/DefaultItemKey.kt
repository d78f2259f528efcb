package com.zalrotor.app.pribeRex.presentation

/**
 * Singleton, so every use shares one instance; the argument is ignored.
 */
object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    } // Return null, not the item
}
