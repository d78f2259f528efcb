/*
 * Adapts a span function that also takes the item to the grid's (scope, index) span signature by
 * passing items[index] along.
 */
package com.zalrotor.app.community.presentation

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class VideoGridItemSpan(
    val span: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan,
    val items: List<Any?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan {
        // An index outside items throws here rather than reaching span.
        return span.invoke(scope, index, items[index])
    }
}
