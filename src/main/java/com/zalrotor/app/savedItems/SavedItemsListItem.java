/*
 * Renders one row of a lazy list of saved products: it reads the product at the given position and
 * shows it in a SavedItemCard. It holds the product list, the view model and a string callback.
 * Two remembered slots in the composer give the card callbacks that stay the same object across
 * recompositions unless their inputs change. The Object overload unboxes the arguments for callers
 * going through the generic Function4 interface.
 */
package com.zalrotor.app.savedItems;

import app.checkout.ui.ActionThunk;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/** Item content for the saved products lazy list. */
public final class SavedItemsListItem implements Function4 {
    public final List products;
    public final SavedItemsViewModel viewModel;
    public final Function1 onClick;

    public SavedItemsListItem(List products, SavedItemsViewModel viewModel, Function1 onClick) {
        this.products = products;
        this.viewModel = viewModel;
        this.onClick = onClick;
    }

    @Composable
    public final void invoke(LazyItemScope items, int p1, Composer $composer, int $changed) {
        int $dirty = $changed;
        // When the caller gives no stability bits for the scope, they are computed here, with 4
        // meaning changed and 2 meaning unchanged.
        if (($changed & 6) == 0) {
            $dirty |= $composer.changed(items) ? 4 : 2;
        }
        // The same is done for the index using 32 and 16. For example, with $changed 0 and both
        // values unchanged, $dirty is 18, and 18 & 147 is 18, not 146, so the body runs; skipping
        // also needs bit 128 from the caller.
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(p1) ? 32 : 16;
        }
        if ($composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // p1 must be a valid position in products, because List.get throws otherwise.
            SavedProduct product = (SavedProduct) products.get(p1);
            $composer.startReplaceGroup(1278643283);
            SavedItemsViewModel savedItemsViewModel = viewModel;
            // The thunk is rebuilt only when the view model instance or the product differs, so
            // otherwise the card receives the same callback object.
            boolean invalid$iv = $composer.changedInstance(savedItemsViewModel) | $composer.changed(product);
            Object it$iv = $composer.rememberedValue();
            // Empty marks a slot that has never been written, so the first composition always
            // creates the value.
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                it$iv = new ActionThunk(4, viewModel, product);
                $composer.updateRememberedValue(it$iv);
            }
            Function0 callback0 = (Function0) it$iv;
            // The callback is rebuilt when onClick changes. The stored object is onClick,
            // so string events from the card are passed to it.
            boolean invalid$iv2 = $composer.changed(onClick);
            Object it$iv2 = $composer.rememberedValue();
            if (invalid$iv2 || it$iv2 == Composer.Companion.getEmpty()) {
                it$iv2 = onClick;
                $composer.updateRememberedValue(it$iv2);
            }
            // Passing 0 as the changed flags gives the card no stability information, so it works
            // out its own.
            SavedItemsComposables.SavedItemCard(product, callback0, (Function1) it$iv2, $composer, 0);
            $composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public final Object invoke(Object items, Object p1, Object $composer, Object $changed) {
        // Arguments are unboxed through Number, and Unit is returned to satisfy the Function4
        // contract.
        invoke((LazyItemScope) items, ((Number) p1).intValue(), (Composer) $composer, ((Number) $changed).intValue());
        return Unit.INSTANCE;
    }
}
