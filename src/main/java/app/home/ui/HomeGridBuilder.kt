/*
 * Appends the home screen's rows to a lazy grid in a fixed order, and is used as the grid's
 * content lambda because it is a function from LazyGridScope to Unit. Every user gets either a
 * category header with its subcategories or a flat product list, followed by a divider. Signed-in
 * users also get a conditional field, an optional shortcut and universe tiles before that block.
 * After the divider they get featured sections, two carousels, recent requests (or a loading or
 * error row), favorites and a closing spacer. recentRequests, isLoadingRecent and neededState are
 * read while the item list is built, so their values at that moment decide which rows exist.
 */
package app.home.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.State
import app.account.theme.HomeScreenColors
import com.zalrotor.app.accounts_management.AccountPreferences
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.database.data_classes.SubcategoryWithProductTypes
import com.zalrotor.app.home.home.ZalrotorViewModel

class HomeGridBuilder(
    val isGuest: Boolean,
    val accountPreferences: AccountPreferences,
    val visibility: String,
    val category: CategoryWithSubcategories?,
    val products: List<Product>,
    val isBusy: Boolean,
    val onItemClick: (Product) -> Unit,
    val onSeeAll: () -> Unit,
    val sharedTransitionScope: SharedTransitionScope?,
    val animatedVisibilityScope: AnimatedVisibilityScope?,
    val showShortcut: Boolean,
    val showPrices: Boolean,
    val showBadges: Boolean,
    val theme: HomeScreenColors,
    val onShowAll: () -> Unit,
    val onProductClick: (Product) -> Unit,
    val viewModel: ZalrotorViewModel,
    val accountState: State<List<DisplaySalesRequest>>,
    val recentState: State<List<DisplaySalesRequest>>,
    val recentRequests: State<List<DisplaySalesRequest>>,
    val isLoadingRecent: State<Boolean>,
    val neededState: State<HomeSectionState<RecentRequestUi>>,
    val favorites: List<Product>,
    val onFavoritesClick: () -> Unit
) : Function1<LazyGridScope, Unit> {

    /**
     * Each call only adds items to the given scope and keeps no state of its own. Items spanned
     * with maxLineSpan fill a whole row, while the unspanned shortcut, universe tiles,
     * subcategories and products each take a single cell.
     */
    override fun invoke(localLazyGridScope: LazyGridScope) {
        if (!isGuest) {
            localLazyGridScope.item(
                span = { GridItemSpan(maxLineSpan) }
            ) {
                ScreenConditionalField(
                    visibility = visibility,
                    onItemClick = onItemClick,
                    onSeeAll = onSeeAll
                )
            }
            // The shortcut needs two things: the preference must be on, and visibility must be
            // exactly "public".
            if (accountPreferences.isShopToShopShortcutEnabled && visibility == "public") {
                localLazyGridScope.item {
                    HomeShortcut(
                        sharedTransitionScope = sharedTransitionScope,
                        animatedVisibilityScope = animatedVisibilityScope,
                        showShortcut = showShortcut,
                        onItemClick = onItemClick
                    )
                }
            }
            // The universe keys "public" and "seller" never become tiles. For example, enabled
            // keys ["public", "food", "seller", "tools"] yield two tiles, "food" and "tools". No
            // key lambda is given, so these tiles are identified by position.
            localLazyGridScope.items(
                items = accountPreferences.enabledUniverseKeys.filterNot { popularAlert ->
                    popularAlert == "public" || popularAlert == "seller"
                },
                contentType = { key: String ->
                    null
                },
                itemContent = AccountTypeItemContent(showPrices = showPrices,showBadges = showBadges,  sharedTransitionScope = sharedTransitionScope, visibility = visibility,animatedVisibilityScope = animatedVisibilityScope, onItemClick = onItemClick)
            )
        }

        // A non-null category replaces the product list entirely, so products is shown only when
        // no category is set.
        if (category != null) {
            localLazyGridScope.item(
                span = { GridItemSpan(maxLineSpan) }
            ) {
                CategoryHeader(category, theme, onShowAll)
            }
            // Each subcategory is keyed by subcategoryId, and Compose lazy grids reject duplicate
            // keys. Two subcategories sharing an id would therefore fail at runtime.
            localLazyGridScope.items(
                items = category.subcategories,
                key = { subcategory: SubcategoryWithProductTypes ->
                    subcategory.subcategoryId
                },
                contentType = { key: SubcategoryWithProductTypes ->
                    null
                },
                itemContent = SubcategoryItemContent(
                    category = category,
                    onItemClick = onItemClick
                )
            )
        } else {
            // No key lambda is given, so products are identified by position; the same product
            // twice, or two products whose hashCodes collide, still get distinct keys.
            localLazyGridScope.items(
                items = products,
                contentType = { key: Product ->
                    null
                },
                itemContent = CategoryGridItem(
                    showPrices = showPrices,
                    showBadges = showBadges,
                    products = products,
                    onItemClick = onItemClick,
                    onProductClick = onProductClick
                )
            )
        }

        // This divider sits outside both isGuest checks, so guests see it too, directly after the
        // category or product block.
        localLazyGridScope.item(
            span = { GridItemSpan(maxLineSpan) }
        ) {
            sectionDivider()
        }
        if (!isGuest) {
            localLazyGridScope.item(
                span = { GridItemSpan(maxLineSpan) }
            ) {
                FeaturedDivider(onItemClick)
            }
            localLazyGridScope.item(
                span = { GridItemSpan(maxLineSpan) }
            ) {
                featuredDivider()
            }
            // The offers row is present only while isBusy is true.
            if (isBusy) {
                localLazyGridScope.item(
                    span = { GridItemSpan(maxLineSpan) }
                ) {
                    OffersDivider(
                        viewModel = viewModel,
                        visibility = visibility
                    )
                }
            }
            // The same carousel composable is used twice. This first one is fed accountState and
            // the next is fed recentState, and both read their state inside the item content.
            localLazyGridScope.item(
                span = { GridItemSpan(maxLineSpan) }
            ) {
                FeaturedCarouselSection(
                    visibility = accountState.value,
                    onItemClick = onItemClick,
                    isBusy = isBusy,
                    viewModel = viewModel
                )
            }
            localLazyGridScope.item(
                span = { GridItemSpan(maxLineSpan) }
            ) {
                FeaturedCarouselSection(
                    visibility = recentState.value,
                    onItemClick = onItemClick,
                    isBusy = isBusy,
                    viewModel = viewModel
                )
            }
            localLazyGridScope.item(
                span = { GridItemSpan(maxLineSpan) }
            ) {
                listDivider()
            }
            // The three branches are checked in order, so the first true one wins: a non-empty
            // list beats loading, and loading beats an error. With an empty list, isLoadingRecent
            // true and an error set, only the loading row appears. An error row also needs isBusy
            // to be false; if no branch holds, nothing appears between the two dividers.
            if (recentRequests.value.isNotEmpty()) {
                localLazyGridScope.item(
                    span = { GridItemSpan(maxLineSpan) }
                ) {
                    footer()
                }
                // The value is read once, so the items, their keys and ProductsItemContent all
                // work from the same list. Each row is keyed by request.uuid, which must be unique
                // within the grid.
                val list = recentRequests.value
                localLazyGridScope.items(
                    items = list,
                    key = { displaySalesRequest: DisplaySalesRequest ->
                        displaySalesRequest.request.uuid
                    },
                    span = { displaySalesRequest: DisplaySalesRequest ->
                        GridItemSpan(maxLineSpan)
                    },
                    contentType = { key: DisplaySalesRequest ->
                        null
                    },
                    itemContent = ProductsItemContent(
                        list = list,
                        onItemClick = onItemClick
                    )
                )
            } else if (isLoadingRecent.value) {
                localLazyGridScope.item(
                    span = { GridItemSpan(maxLineSpan) }
                ) {
                    featuredProductsLoading()
                }
            } else if (neededState.value.errorMessage != null && !isBusy) {
                localLazyGridScope.item(
                    span = { GridItemSpan(maxLineSpan) }
                ) {
                    RecentRequestsSection(
                        error = neededState.value.errorMessage,
                        viewModel = viewModel
                    )
                }
            }
            localLazyGridScope.item(
                span = { GridItemSpan(maxLineSpan) }
            ) {
                productDivider()
            }

            // The favorites list is passed as ListContent's visibility argument.
            localLazyGridScope.item(
                span = { GridItemSpan(maxLineSpan) }
            ) {
                ListContent(
                    viewModel = viewModel,
                    visibility = favorites,
                    onItemClick = onItemClick,
                    onFavoritesClick = onFavoritesClick,
                    isBusy = isBusy
                )
            }

            localLazyGridScope.item(
                span = { GridItemSpan(maxLineSpan) }
            ) {
                spacerLarge()
            }
        }

    }
}
