/*
 * Content-type lambda that ignores its argument and always returns null.
 */
package com.zalrotor.app.selling.sellerDashboard

object NullContentType : (Any) -> Any? {
    override fun invoke(it: Any): Any? {
        return null
    }
}
