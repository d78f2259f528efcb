/*
 * Renders one row of a lazy product list. Given the item scope and an index, it fetches the
 * ProductPerformance at that index, derives three booleans from shared states, and builds or
 * reuses six callbacks before it calls ProductListViewCard. The callbacks live in the composer's
 * remember slots, so the same objects survive recomposition until their keys change. The typed
 * invoke holds the body, and the four-argument invoke only unboxes its arguments and forwards
 * them.
 */
package app.selling.myProducts;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.checkout.ui.ActionThunk;
import app.chart.ProductPerformance;

import com.zalrotor.app.selling.myProducts.MyProductsViewModel;

import kotlin.Unit;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ProductListItemComposable implements Function4 {

    /**
     * Item source indexed by row position; an index outside its size makes get throw.
     */
    public final List distanceFilter$delegate;
    /**
     * Passed unchanged as ProductListViewCard's fifth argument.
     */
    public final boolean menuExpanded$delegate;
    public final MutableState selectedIds$delegate;
    public final MyProductsViewModel viewModel;
    public final Function1 onAction;
    /**
     * Read as a Set of product ids; the row is flagged when the set contains this product's id.
     */
    public final State onBackAction;
    /**
     * Read as a Boolean and passed straight through, with the same value for every row.
     */
    public final MutableState searchQuery$delegate;
    /**
     * Target of a StateSetterAction in mode 0, so any ProductPerformance handed to that callback
     * is written here.
     */
    public final MutableState selectedCategory$delegate;

    public ProductListItemComposable(List list, boolean z, MutableState mutableState, MyProductsViewModel myProductsViewModel, Function1 callback1, State state, MutableState mutableState2, MutableState mutableState3) {
        this.distanceFilter$delegate = list;
        this.menuExpanded$delegate = z;
        this.selectedIds$delegate = mutableState;
        this.viewModel = myProductsViewModel;
        this.onAction = callback1;
        this.onBackAction = state;
        this.searchQuery$delegate = mutableState2;
        this.selectedCategory$delegate = mutableState3;
    }

    @Composable
    public final void invoke(LazyItemScope lazyItemScope, int i, Composer composer, int i2) {
        int i3;
        // When the mask 6 bits are unset, the caller gave no stability information for the scope,
        // so it is compared here: 4 marks it changed and 2 marks it unchanged.
        if ((i2 & 6) == 0) {
            i3 = i2 | (composer.changed(lazyItemScope) ? 4 : 2);
        } else {
            i3 = i2;
        }
        if ((i3 & 48) == 0) {
            // Same check for the index in bits 16 and 32. Example: i2 = 0 with neither value
            // changed gives i3 = 2 | 16 = 18, and 18 & 147 = 18, not 146, so the body still runs.
            // Skipping also needs bit 128 from the incoming flags and a clear force bit.
            i3 |= composer.changed(i) ? 32 : 16;
        }
        if (composer.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, i3, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // The lookup comes before startReplaceGroup, so an out-of-range index throws before
            // any group is opened.
            ProductPerformance productPerformance = (ProductPerformance) this.distanceFilter$delegate.get(i);
            composer.startReplaceGroup(-1555615348);
            boolean contains = ((Set) this.onBackAction.getValue()).contains(productPerformance.id);
            boolean booleanValue = ((Boolean) this.searchQuery$delegate.getValue()).booleanValue();
            MutableState mutableState = this.selectedIds$delegate;
            // Membership in selectedIds decides the card's fourth argument; the same state is also
            // a key of the first remembered callback.
            boolean contains2 = ((Set) mutableState.getValue()).contains(productPerformance.id);
            boolean changed = composer.changed(mutableState) | composer.changed(productPerformance);
            // The composer matches remembered values by position within the group, so these
            // remember calls must stay unconditional and in this order.
            Object rememberedValue = composer.rememberedValue();
            // Rebuilt when the state object or the product changes, so a reused row never keeps a
            // thunk bound to an earlier item.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ActionThunk(17, productPerformance, mutableState);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 callback0 = (Function0) rememberedValue;
            MyProductsViewModel myProductsViewModel = this.viewModel;
            // changedInstance compares by identity, so any new view model instance, even an equal
            // one, recreates the handlers.
            boolean changedInstance = composer.changedInstance(myProductsViewModel);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new ProductActionHandler(myProductsViewModel, 0);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function1 callback1 = (Function1) rememberedValue2;
            boolean changed2 = composer.changed(this.onAction);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed2 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new EditProductNavigator(this.onAction);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function1 callback12 = (Function1) rememberedValue3;
            // No key is checked, so this setter is built once per slot and keeps the
            // selectedCategory state it first saw.
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == Composer.Companion.getEmpty()) {
                rememberedValue4 = new StateSetterAction(this.selectedCategory$delegate, 0);
                composer.updateRememberedValue(rememberedValue4);
            }
            Function1 callback13 = (Function1) rememberedValue4;
            boolean changedInstance2 = composer.changedInstance(myProductsViewModel);
            Object rememberedValue5 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue5 == Composer.Companion.getEmpty()) {
                rememberedValue5 = new ProductActionHandler(myProductsViewModel, 1);
                composer.updateRememberedValue(rememberedValue5);
            }
            Function1 callback14 = (Function1) rememberedValue5;
            boolean changedInstance3 = composer.changedInstance(myProductsViewModel);
            Object rememberedValue6 = composer.rememberedValue();
            if (changedInstance3 || rememberedValue6 == Composer.Companion.getEmpty()) {
                rememberedValue6 = new ProductActionHandler(myProductsViewModel, 2);
                composer.updateRememberedValue(rememberedValue6);
            }
            MyProductsComposables.ProductListViewCard(productPerformance, contains, booleanValue, contains2, this.menuExpanded$delegate, callback0, callback1, callback12, callback13, callback14, (Function1) rememberedValue6, null, composer, 100663296, 0, 2048);
            // Closes the group opened by startReplaceGroup. The two calls must stay paired for the
            // slot table to stay consistent.
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Taken when the composer reports nothing to redo; the item's earlier output is kept.
            composer.skipToGroupEnd();
        }
    }

    // Generic entry point used by the lazy list; forwards to the typed item content.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxing through Number accepts any numeric box for the index and the flags.
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
