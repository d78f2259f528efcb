package com.zalrotor.app.side_menu

import com.zalrotor.app.database.data_classes.CategoryWithSubcategories

class PublicCategoriesNavItemContentType(private val items: List<CategoryWithSubcategories>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Still throws for an out-of-range index, as the other item callbacks do.
        items[index]
        // All items share the same (null) content type
        return null
    }
}
