package com.zalrotor.app.search

// Maps a list index to the content type of the category suggestion at that position.
class SearchResultsCategoryContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<CategorySuggestion>,
) : Function1<Int, Any?> {
    /**
     * Index must lie within items; a null content type is allowed and passed through.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
