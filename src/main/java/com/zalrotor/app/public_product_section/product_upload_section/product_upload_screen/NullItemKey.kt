package com.zalrotor.app.public_product_section.product_upload_section.product_upload_screen

// No explicit key is given for an item.
object NullItemKey : (Any?) -> Any? {
    /**
     * Every item gets null, so no item ever has a key of its own.
     */
    override fun invoke(p1: Any?): Any? {
        return null
    }

}
