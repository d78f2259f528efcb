package com.zalrotor.app.search

// Maps a list index to the content type of the product result at that position.
class SearchResultsProductContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<ProductSearchResult>,
) : Function1<Int, Any?> {
    /**
     * Index must lie within items; a null content type is allowed and passed through.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
