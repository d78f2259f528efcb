/*
 * Fills a LazyListScope with rows in one of two layouts, chosen by whether selectedRegion
 * currently holds the string "county". In that case it emits one row per element of items, each
 * built by CountyItemContent with contentBuilder. Otherwise it emits a single header row built by
 * a1 from title and style, followed by one row per element of itemsSecond built by
 * RegionItemContent. Page width, page height and the expanded state are read once per call and
 * passed to every row's content.
 */
package app.userprofile

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance

import kotlin.Unit

import app.community.presentation.a1

import kotlin.jvm.functions.Function2

class LazyListContent(
    @JvmField val items: List<*>,
    @JvmField val itemsSecond: List<*>,
    @JvmField val selectedRegion: MutableState<*>,
    @JvmField val pageWidth: Long,
    @JvmField val pageHeight: Long,
    @JvmField val expandedState: MutableState<*>,
    @JvmField val contentBuilder: kotlin.jvm.functions.Function1<Any?, Any?>,
    @JvmField val title: String?,
    @JvmField val style: Function2<Any?, Any?, Any?>
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // The receiver must be a LazyListScope; any other argument fails this cast with a
        // ClassCastException.
        val lazyScope = o as LazyListScope

        // A null region compares unequal and selects the header branch, while a non-string value
        // fails the cast.
        val isCountySelected = (selectedRegion.value as String?) == "county"
        val currentWidth = pageWidth
        val currentHeight = pageHeight
        val currentExpandedPosition = expandedState
        if (isCountySelected) {
            val keyLambda = SelectorLambda(1)
            val countyItems = items
            lazyScope.items(
                countyItems.size,
                p7.b_2(13, countyItems, keyLambda),
                p7.b_2(countyItems, 14),
                composableLambdaInstance(
                    802480018,
                    true,
                    CountyItemContent(countyItems, currentWidth, currentHeight, currentExpandedPosition, contentBuilder)
                )
            )
        } else {
            // Header item followed by the grouped entries
            val currentTitle = title
            val style_list = style
            // The header row is added even when itemsSecond is empty, in which case it is the only
            // row.
            lazyScope.item(
                content = composableLambdaInstance(
                    477145838,
                    true,
                    a1(currentTitle, currentWidth, currentHeight, currentExpandedPosition, style_list)
                )
            )

            val keyLambda = SelectorLambda(2)
            val otherItems = itemsSecond
            lazyScope.items(
                otherItems.size,
                p7.b_2(15, otherItems, keyLambda),
                p7.b_2(otherItems, 16),
                composableLambdaInstance(
                    802480018,
                    true,
                    RegionItemContent(otherItems, currentTitle, currentWidth, currentHeight, currentExpandedPosition, style_list)
                )
            )
        }

        return Unit
    }
}
