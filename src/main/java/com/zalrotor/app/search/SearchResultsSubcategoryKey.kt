package com.zalrotor.app.search

// Maps a list index to the key of the subcategory suggestion at that position.
class SearchResultsSubcategoryKey(
    private val key: (Any?) -> Any,
    private val items: List<SubcategorySuggestion>,
) : Function1<Int, Any?> {
    /**
     * Throws IndexOutOfBoundsException when index is outside items; the key lambda must return
     * non-null.
     */
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
