/*
 * Adapts composable content to a plain two-argument function, so one class can stand for many
 * content slots chosen by kind. Before most calls the first argument is cast to Composer and the
 * second to Int, the changed flags. A wrong type throws ClassCastException. The result is whatever
 * the selected call returns.
 */
package app.search.ui

import androidx.compose.runtime.Composer
import app.ui.screens.ScreenContents
import app.ui.widgets.WidgetContents

/** Forwards a (composer, changed flags) call to the composable content selected by [kind]. */
internal class ComposableLambdaDispatcher(
    val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Kind is fixed at construction, so an instance always renders the same slot; values above 28
     * or below 0 fall to supportingContent.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            // Kinds 0 to 4 call unqualified functions from this package; kinds 5 to 13 go to
            // WidgetContents, and kinds 15 and up go to ScreenContents.
            0 -> backIconContent(p1 as Composer, p2 as Int)
            1 -> lockIconContent(p1 as Composer, p2 as Int)
            2 -> searchIconContent(p1 as Composer, p2 as Int)
            3 -> clearIconContent(p1 as Composer, p2 as Int)
            4 -> aiSearchIconContent(p1 as Composer, p2 as Int)
            5 -> WidgetContents.headerContent(p1 as Composer, p2 as Int)
            6 -> WidgetContents.titleContent(p1 as Composer, p2 as Int)
            7 -> WidgetContents.subtitleContent(p1 as Composer, p2 as Int)
            8 -> WidgetContents.labelContent(p1 as Composer, p2 as Int)
            9 -> WidgetContents.iconContent(p1 as Composer, p2 as Int)
            10 -> WidgetContents.trailingContent(p1 as Composer, p2 as Int)
            11 -> WidgetContents.leadingContent(p1 as Composer, p2 as Int)
            12 -> WidgetContents.footerContent(p1 as Composer, p2 as Int)
            13 -> WidgetContents.placeholderContent(p1 as Composer, p2 as Int)
            // Only kind 14 passes both arguments through uncast, so any type check is left to the
            // callee.
            14 -> kotlin.jvm.internal.p_2.b(p1, p2)
            15 -> ScreenContents.topBarContent(p1 as Composer, p2 as Int)
            16 -> ScreenContents.bottomBarContent(p1 as Composer, p2 as Int)
            17 -> ScreenContents.emptyStateContent(p1 as Composer, p2 as Int)
            18 -> ScreenContents.loadingContent(p1 as Composer, p2 as Int)
            19 -> ScreenContents.errorContent(p1 as Composer, p2 as Int)
            20 -> ScreenContents.dialogTitleContent(p1 as Composer, p2 as Int)
            21 -> ScreenContents.dialogTextContent(p1 as Composer, p2 as Int)
            22 -> ScreenContents.confirmButtonContent(p1 as Composer, p2 as Int)
            23 -> ScreenContents.dismissButtonContent(p1 as Composer, p2 as Int)
            24 -> ScreenContents.actionsContent(p1 as Composer, p2 as Int)
            25 -> ScreenContents.navigationIconContent(p1 as Composer, p2 as Int)
            26 -> ScreenContents.floatingActionContent(p1 as Composer, p2 as Int)
            27 -> ScreenContents.badgeContent(p1 as Composer, p2 as Int)
            28 -> ScreenContents.dividerContent(p1 as Composer, p2 as Int)
            else -> ScreenContents.supportingContent(p1 as Composer, p2 as Int)
        }
}
