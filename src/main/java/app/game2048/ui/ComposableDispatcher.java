/*
 * Maps one integer, fixed at construction, to one of seven row-content composables spread across
 * the 2048, snake and cart screens. It lets a single Function3 class stand in for all of them.
 * invoke casts its three untyped arguments to RowScope, Composer and a boxed Integer flag word. It
 * then forwards them unchanged and returns that composable's result.
 */
package app.game2048.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import app.snake.ui.SnakeGameComposables;

import app.cart.CartScreenComposables;

import kotlin.jvm.functions.Function3;

public final class ComposableDispatcher implements Function3 {
    /**
     * Selects the branch in invoke; values 0 to 5 pick a named case, and every other value,
     * negative ones included, falls to the default.
     */
    public final int kind;

    public ComposableDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        // A null flags argument fails at intValue() with NullPointerException before any
        // composable runs.
        switch (kind) {
            case 0:
                return Game2048ScreenComposables.restartGameContent((RowScope) scope, (Composer) composer, ((Integer) flags).intValue());
            case 1:
                return SnakeGameComposables.resumeButtonContent((RowScope) scope, (Composer) composer, ((Integer) flags).intValue());
            case 2:
                return SnakeGameComposables.quitButtonContent((RowScope) scope, (Composer) composer, ((Integer) flags).intValue());
            case 3:
                return SnakeGameComposables.playAgainButtonContent((RowScope) scope, (Composer) composer, ((Integer) flags).intValue());
            case 4:
                return CartScreenComposables.removeContentDescription((RowScope) scope, (Composer) composer, ((Integer) flags).intValue());
            case 5:
                return CartScreenComposables.checkoutButtonText((RowScope) scope, (Composer) composer, ((Integer) flags).intValue());
            // Reached for kind 6 and for any value outside 0 to 5.
            default:
                return CartScreenComposables.continueShoppingButtonText((RowScope) scope, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
