/*
 * Fills a LazyListScope with the items for one of four screens: an order list, a category list, a
 * profile editor and a workspace list. Each constructor stores its arguments in the same seven
 * untyped fields and fixes variant. invoke switches on variant and casts the fields back to the
 * types that constructor received. Most arguments pass unchanged into item lambdas wrapped by
 * composableLambdaInstance. Items are registered in the order they appear, which is their
 * top-to-bottom order in the list.
 */
package com.zalrotor.app.order_checkout_tracking.order_history

import actions.ActionLambda
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import categoryui.CategoryFooterLambda
import categoryui.CategoryHeaderLambda
import categoryui.CategoryItemLambda
import categoryui.CategoryListState
import categoryui.CategoryTitleLambda
import com.zalrotor.app.authentication.WorkspaceStatus
import com.zalrotor.app.databaseRepositories.CategoryViewModel
import com.zalrotor.app.delivery.data.SelectorLambda
import com.zalrotor.app.userProfile.EditProfileViewModel
import composite.CompositeItemLambda
import indexsupport.IndexKeyLambda
import keysupport.KeyLambda
import launchers.ResultLauncher
import listsupport.ItemContentTypeLambda
import listsupport.ItemKeyLambda
import profileui.KeySelectorLambda
import profileui.ProfileDetailsLambda
import profileui.ProfileSectionLambda
import profileui.ProfileUiState
import screenstate.ScreenActions
import screenstate.ScreenController
import screenstate.ScreenSection
import sections.SectionLambda
import typesupport.ContentTypeLambda
import workspaceui.WorkspaceComposables
import workspaceui.WorkspaceFooterLambda
import workspaceui.WorkspaceItemLambda
import workspaceui.WorkspaceSectionLambda

/**
 * Builds the contents of a lazy list for one of several screens; [variant] selects which list is built.
 */
class OrderHistoryListContent : (LazyListScope) -> Unit {
    /**
     * Set only by the constructors: 0 for orders, 1 for categories, 2 for the profile and 3 for
     * workspaces. invoke treats any value other than 0, 1 or 2 as the workspace list.
     */
    val variant: Int
    /**
     * Holds a List for variants 0, 1 and 3 and a State for variant 2. The other untyped fields
     * also change meaning with the variant, so each must hold exactly the type invoke casts it to
     * for that variant, or the cast throws ClassCastException.
     */
    val source: Any?
    val subject: Any?
    val handler: Any?
    val controller: Any?
    val onAction: Function1<*, *>
    val auxiliary: Any?
    val extra: Any?

    constructor(
        source: State<*>,
        subject: EditProfileViewModel,
        handler: ResultLauncher,
        controller: ScreenController,
        onAction: Function1<*, *>,
        auxiliary: MutableState<*>,
        extra: MutableState<*>
    ) {
        // Kotlin overload resolution tells the four constructors apart by their first two
        // parameter types: State with EditProfileViewModel here, and List with WorkspaceStatus,
        // CategoryViewModel or String in the others.
        variant = 2
        this.source = source
        this.subject = subject
        this.handler = handler
        this.controller = controller
        this.onAction = onAction
        this.auxiliary = auxiliary
        this.extra = extra
    }

    /**
     * Runs with the list's scope whenever the lazy list builds its contents. It only registers
     * items; their composable content runs later, when the list lays those items out.
     */
    override fun invoke(scope: LazyListScope) {
        when (variant) {
            0 -> {
                val orders = source as List<*>
                val label = subject as String
                val secondAction = handler as Function1<*, *>
                val thirdAction = auxiliary as Function1<*, *>
                val lastAction = extra as Function0<*>
                val screenController = controller as ScreenController
                // True for five orders or fewer: 5 orders gives true and 6 gives false. The flag
                // is captured by the single row lambda, so every order row sees the same value.
                val isShortList = orders.size <= 5
                val keySelector = SelectorLambda(17)
                // Adds one entry per order. ItemKeyLambda supplies the key Compose uses to match
                // each index's item between rebuilds, and ItemContentTypeLambda supplies its
                // content type.
                scope.items(
                    orders.size,
                    ItemKeyLambda(14, keySelector, orders),
                    ItemContentTypeLambda(orders, 14),
                    composableLambdaInstance(
                        802480018, true,
                        OrderItemLambda(
                            orders, isShortList, label, onAction, secondAction, thirdAction, lastAction,
                            screenController
                        )
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
            }

            1 -> {
                val categories = source as List<*>
                val viewModel = subject as CategoryViewModel
                val lastAction = extra as Function0<*>
                val firstState = handler as State<*>
                val secondState = auxiliary as State<*>
                val listState = controller as CategoryListState
                // The header is always the first item, even when categories is empty.
                scope.item(
                    content = composableLambdaInstance(
                        439935988, true,
                        CategoryHeaderLambda(viewModel, onAction, lastAction, firstState, secondState, 1)
                    ) as @Composable LazyItemScope.() -> Unit
                )
                // The title row is skipped for an empty list, so an empty category list shows only
                // the header and the footer.
                if (categories.isNotEmpty()) {
                    scope.item(
                        content = composableLambdaInstance(
                            1960543161, true, CategoryTitleLambda(categories, viewModel, 1)
                        ) as @Composable LazyItemScope.() -> Unit
                    )
                }
                val keySelector = KeyLambda(15)
                scope.items(
                    categories.size,
                    IndexKeyLambda(21, keySelector, categories),
                    ContentTypeLambda(categories, 9),
                    composableLambdaInstance(
                        802480018, true, CategoryItemLambda(categories)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                // The footer is added last in every case and receives the CategoryListState.
                scope.item(
                    content = composableLambdaInstance(
                        1168202845, true, CategoryFooterLambda(listState, viewModel, 1)
                    ) as @Composable LazyItemScope.() -> Unit
                )
            }

            2 -> {
                val uiState = source as State<*>
                val viewModel = subject as EditProfileViewModel
                val launcher = handler as ResultLauncher
                val screenController = controller as ScreenController
                val firstState = auxiliary as MutableState<*>
                val secondState = extra as MutableState<*>
                // Reads uiState.value while building the list, so the banner item appears only if
                // showBanner is true at that moment. The seven items that follow are always added,
                // giving seven or eight items in all.
                if ((uiState.value as ProfileUiState).showBanner) {
                    scope.item(
                        content = composableLambdaInstance(
                            -156249015, true, ProfileSectionLambda(viewModel, uiState, 0)
                        ) as @Composable LazyItemScope.() -> Unit
                    )
                }
                scope.item(
                    content = composableLambdaInstance(
                        1769958596, true, SectionLambda(4, launcher, uiState)
                    ) as @Composable LazyItemScope.() -> Unit
                )
                scope.item(
                    content = composableLambdaInstance(
                        -415483923, true, ProfileSectionLambda(viewModel, uiState, 1)
                    ) as @Composable LazyItemScope.() -> Unit
                )
                scope.item(
                    content = composableLambdaInstance(
                        591197324, true, ProfileDetailsLambda(uiState, screenController, viewModel)
                    ) as @Composable LazyItemScope.() -> Unit
                )
                scope.item(
                    content = composableLambdaInstance(
                        1597878571, true, ActionLambda(onAction, 7)
                    ) as @Composable LazyItemScope.() -> Unit
                )
                scope.item(
                    content = composableLambdaInstance(
                        -1690407478, true, SectionLambda(5, uiState, firstState)
                    ) as @Composable LazyItemScope.() -> Unit
                )
                // firstState also goes to the SectionLambda item just above it, so both items read
                // and write the same mutable state; secondState reaches only this item.
                scope.item(
                    content = composableLambdaInstance(
                        -683726231, true, CompositeItemLambda(uiState, firstState, secondState, 9)
                    ) as @Composable LazyItemScope.() -> Unit
                )
                scope.item(
                    content = composableLambdaInstance(
                        322955016, true, ProfileSectionLambda(viewModel, uiState, 2)
                    ) as @Composable LazyItemScope.() -> Unit
                )
            }

            else -> {
                val workspaces = source as List<*>
                val status = subject as WorkspaceStatus
                val section = auxiliary as ScreenSection
                val actions = controller as ScreenActions
                val lastAction = extra as Function0<*>
                val secondAction = handler as Function1<*, *>
                // headerItem, dividerItem and sectionItem come from WorkspaceComposables as they
                // are and take no arguments from this object.
                scope.item(content = WorkspaceComposables.headerItem as @Composable LazyItemScope.() -> Unit)
                val keySelector = KeySelectorLambda(9)
                // One row per workspace; each row lambda gets the whole list, the shared status
                // and onAction.
                scope.items(
                    workspaces.size,
                    IndexKeyLambda(26, keySelector, workspaces),
                    ContentTypeLambda(workspaces, 17),
                    composableLambdaInstance(
                        802480018, true, WorkspaceItemLambda(workspaces, status, onAction)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                scope.item(content = WorkspaceComposables.dividerItem as @Composable LazyItemScope.() -> Unit)
                scope.item(
                    content = composableLambdaInstance(
                        1474961143, true, WorkspaceSectionLambda(section, 1)
                    ) as @Composable LazyItemScope.() -> Unit
                )
                scope.item(content = WorkspaceComposables.sectionItem as @Composable LazyItemScope.() -> Unit)
                // lastAction and secondAction are the Function0 and Function1 that the constructor
                // stored as extra and handler.
                scope.item(
                    content = composableLambdaInstance(
                        -143021643, true, CompositeItemLambda(actions, lastAction, secondAction)
                    ) as @Composable LazyItemScope.() -> Unit
                )
                scope.item(
                    content = composableLambdaInstance(
                        1195470612, true, WorkspaceFooterLambda(actions, 1)
                    ) as @Composable LazyItemScope.() -> Unit
                )
            }
        }
    }

    /**
     * The workspace constructor. Its parameters come in a different order from the fields, and
     * each assignment below maps by name.
     */
    constructor(
        source: List<*>,
        subject: WorkspaceStatus,
        onAction: Function1<*, *>,
        auxiliary: ScreenSection,
        controller: ScreenActions,
        extra: Function0<*>,
        handler: Function1<*, *>
    ) {
        // invoke has no branch for 3 itself; this value reaches the else branch, as any value
        // other than 0, 1 or 2 would.
        variant = 3
        this.source = source
        this.subject = subject
        this.onAction = onAction
        this.auxiliary = auxiliary
        this.controller = controller
        this.extra = extra
        this.handler = handler
    }

    /**
     * The category constructor. handler and auxiliary take the two State values that invoke passes
     * to the category header.
     */
    constructor(
        source: List<*>,
        subject: CategoryViewModel,
        onAction: Function1<*, *>,
        extra: Function0<*>,
        handler: State<*>,
        auxiliary: State<*>,
        controller: CategoryListState
    ) {
        variant = 1
        this.source = source
        this.subject = subject
        this.onAction = onAction
        this.extra = extra
        this.handler = handler
        this.auxiliary = auxiliary
        this.controller = controller
    }

    constructor(
        source: List<*>,
        subject: String,
        onAction: Function1<*, *>,
        handler: Function1<*, *>,
        auxiliary: Function1<*, *>,
        extra: Function0<*>,
        controller: ScreenController
    ) {
        // The order list variant. subject must be the String label that is handed to every order
        // row.
        variant = 0
        this.source = source
        this.subject = subject
        this.onAction = onAction
        this.handler = handler
        this.auxiliary = auxiliary
        this.extra = extra
        this.controller = controller
    }
}
