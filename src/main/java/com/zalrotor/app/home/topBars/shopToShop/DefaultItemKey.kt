/*
 * Function object that maps any item to null, ignoring the argument.
 */
package com.zalrotor.app.home.topBars.shopToShop

object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
