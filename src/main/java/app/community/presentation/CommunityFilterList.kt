/*
 * Fills a LazyListScope with one block per category in CategoryCatalog.categories, in catalog
 * order. Each block is a header item, a list item and one item per specialization. A visibility
 * flag and a type filter are worked out from the category name before the items are added, and
 * both go to the item content lambdas.
 */
package app.community.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.home.ui.ListContentLambda

class CommunityFilterList(
    val showTechnicians: Boolean,
    val showMechanics: Boolean,
    val showSellers: Boolean,
    val showPublic: Boolean,
    val onSectionClick: (String) -> Unit,
    val onHeaderClick: () -> Unit,
    val sectionTitle: String,
    val onItemClickContent: (String) -> Unit,
    val onFooterClick: () -> Unit
) :(LazyListScope) -> Unit  {

    override fun invoke(scope: LazyListScope) {
        for (category in CategoryCatalog.categories) {
            val clsName = category.name
            // The flag is the negation of the matching show flag, so with showMechanics true,
            // "Mechanics" gets false; any other name gets false.
            val visible = when (clsName) {
                "Technicians" -> !showTechnicians
                "Mechanics" -> !showMechanics
                "Sellers" -> !showSellers
                else -> false
            }
            // Only the three named categories get a lowercase type string; every other name,
            // "Public" included, gets null.
            val typeFilter = when (clsName) {
                "Technicians" -> "technician"
                "Mechanics" -> "mechanic"
                "Sellers" -> "seller"
                else -> null
            }

            // "Public" gets no header item, but its list item and specialization items are still
            // added below.
            if (clsName != "Public") {
                scope.item(content = ItemContentLambda(category, visible, typeFilter, showPublic, onSectionClick, onHeaderClick))
            }

            scope.item(content = ListContentLambda(category, sectionTitle, visible, onItemClickContent, onFooterClick))

            // One item per specialization; the content lambda also receives the whole
            // specialization list.
            scope.items(
                items = category.specializations,
                itemContent = LikedByUserItemContent(category.specializations, sectionTitle, visible, onItemClickContent, onFooterClick )
            )
        }
    }
}
