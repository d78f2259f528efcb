/*
 * Lets one Function3 class stand in for many three-argument composable bodies. The constructor
 * fixes an integer kind. Each invoke casts the first argument to the scope that kind's target
 * expects, the second to Composer and the third to Integer, then returns whatever the target
 * returns. Kinds 0 to 17 go to FilterMainTestComposables, 18 to 20 to AddNeededPostSingletons, 21
 * to ObteTecComposables, 22 and 23 to MemoryGridComposables, and 24 to MemoryMatchComposables.
 * Kinds 25 to 27 go to NotificationComposables, and 28 and every other value go to
 * Game2048ScreenComposables. A caller must pair each kind with arguments of the matching types, or
 * the casts throw ClassCastException.
 */
package app.filters;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;

import app.obteTec.presentation.ObteTecComposables;
import app.game2048.ui.Game2048ScreenComposables;
import app.memorygame.MemoryGridComposables;
import app.memorygame.MemoryMatchComposables;
import app.priberex.ui.AddNeededPostSingletons;
import app.notification.ui.NotificationComposables;

import kotlin.jvm.functions.Function3;

// Dispatches to the composable lambda body selected by kind.
public final class LambdaDispatcher implements Function3 {
    /**
     * Final, so one instance always calls the same target for its whole life.
     */
    public final int kind;

    public LambdaDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a1, Object a2, Object a3) {
        // There is no range check. Any value outside 0 to 28, negative numbers included, falls
        // through to the default branch. For example, kind 29 or kind -1 both call
        // keepPlayingContent.
        switch (kind) {
            case 0:
                return FilterMainTestComposables.applySpacerContent(
                        (LazyItemScope) a1, (Composer) a2, (Integer) a3);
            case 1:
                return FilterMainTestComposables.applyFilterButtonContent(
                        (LazyItemScope) a1, (Composer) a2, (Integer) a3);
            case 2:
                // Cases 2, 3, 18, 20, 24, 27, 28 and the default expect a RowScope rather than a
                // LazyItemScope. Passing a lazy item scope to one of these kinds throws
                // ClassCastException.
                return FilterMainTestComposables.applyFiltersTextContent(
                        (RowScope) a1, (Composer) a2, (Integer) a3);
            case 3:
                return FilterMainTestComposables.navIconButtonContent(
                        (RowScope) a1, (Composer) a2, (Integer) a3);
            case 4:
                return FilterMainTestComposables.priceRangeFilterContent(
                        (LazyItemScope) a1, (Composer) a2, (Integer) a3);
            case 5:
                return FilterMainTestComposables.topSpacerContent(
                        (LazyItemScope) a1, (Composer) a2, (Integer) a3);
            case 6:
                return FilterMainTestComposables.categoryFilterContent(
                        (LazyItemScope) a1, (Composer) a2, (Integer) a3);
            case 7:
                return FilterMainTestComposables.priceRangeSpacerContent(
                        (LazyItemScope) a1, (Composer) a2, (Integer) a3);
            case 8:
                return FilterMainTestComposables.colorSpacerContent(
                        (LazyItemScope) a1, (Composer) a2, (Integer) a3);
            case 9:
                return FilterMainTestComposables.brandSpacerContent(
                        (LazyItemScope) a1, (Composer) a2, (Integer) a3);
            case 10:
                return FilterMainTestComposables.colorFilterSectionContent(
                        (LazyItemScope) a1, (Composer) a2, (Integer) a3);
            case 11:
                return FilterMainTestComposables.brandFilterContent(
                        (LazyItemScope) a1, (Composer) a2, (Integer) a3);
            case 12:
                return FilterMainTestComposables.sizeSpacerContent(
                        (LazyItemScope) a1, (Composer) a2, (Integer) a3);
            case 13:
                return FilterMainTestComposables.sizeFilterContent(
                        (LazyItemScope) a1, (Composer) a2, (Integer) a3);
            case 14:
                return FilterMainTestComposables.discountFilterContent(
                        (LazyItemScope) a1, (Composer) a2, (Integer) a3);
            case 15:
                return FilterMainTestComposables.discountSpacerContent(
                        (LazyItemScope) a1, (Composer) a2, (Integer) a3);
            case 16:
                return FilterMainTestComposables.emptyContentContent(
                        (LazyItemScope) a1, (Composer) a2, (Integer) a3);
            case 17:
                return FilterMainTestComposables.reviewsSpacerContent(
                        (LazyItemScope) a1, (Composer) a2, (Integer) a3);
            case 18:
                // The AddNeededPostSingletons kinds mix scopes. 18 and 20 take a RowScope, while
                // 19 takes a LazyItemScope.
                return AddNeededPostSingletons.postLabelContent(
                        (RowScope) a1, (Composer) a2, (Integer) a3);
            case 19:
                return AddNeededPostSingletons.spacerContent(
                        (LazyItemScope) a1, (Composer) a2, (Integer) a3);
            case 20:
                return AddNeededPostSingletons.joinLabelContent(
                        (RowScope) a1, (Composer) a2, (Integer) a3);
            case 21:
                return ObteTecComposables.topMatchesHint(
                        (LazyItemScope) a1, (Composer) a2, (Integer) a3);
            case 22:
                return MemoryGridComposables.gridItemContent(
                        (LazyItemScope) a1, (Composer) a2, (Integer) a3);
            case 23:
                return MemoryGridComposables.gridFooterContent(
                        (LazyItemScope) a1, (Composer) a2, (Integer) a3);
            case 24:
                return MemoryMatchComposables.newGameLabel(
                        (RowScope) a1, (Composer) a2, (Integer) a3);
            case 25:
                // Kind 25 is the only case whose first argument is SnackbarData instead of a
                // layout scope.
                return NotificationComposables.Snackbar(
                        (SnackbarData) a1, (Composer) a2, (Integer) a3);
            case 26:
                return NotificationComposables.LoadingItem(
                        (LazyItemScope) a1, (Composer) a2, (Integer) a3);
            case 27:
                return NotificationComposables.RowActions(
                        (RowScope) a1, (Composer) a2, (Integer) a3);
            case 28:
                return Game2048ScreenComposables.restartIconContent(
                        (RowScope) a1, (Composer) a2, (Integer) a3);
            default:
                // Reached both by kind 29 and by every kind that no case above names.
                return Game2048ScreenComposables.keepPlayingContent(
                        (RowScope) a1, (Composer) a2, (Integer) a3);
        }
    }
}
