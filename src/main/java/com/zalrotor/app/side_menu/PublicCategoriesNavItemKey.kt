/*
 * Adapts a key function that takes an index and a category into an index-only key provider for a
 * lazy list.
 */
package com.zalrotor.app.side_menu

import com.zalrotor.app.database.data_classes.CategoryWithSubcategories

class PublicCategoriesNavItemKey(
    private val key: (Int, CategoryWithSubcategories) -> Any,
    private val items: List<CategoryWithSubcategories>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
