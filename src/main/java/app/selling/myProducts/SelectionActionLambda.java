/*
 * Bulk action for the product selection mode. Kind 0 deletes the selected products and any other
 * kind renews them. Both then turn selection mode off and empty the selection.
 */
package app.selling.myProducts;

import androidx.compose.runtime.MutableState;

import com.zalrotor.app.selling.myProducts.MyProductsViewModel;

import java.util.Set;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;

public final class SelectionActionLambda
implements Function0 {
    public final int kind;
    public final MyProductsViewModel viewModel;
    public final MutableState selection;
    public final MutableState selectionMode;

    public SelectionActionLambda(MyProductsViewModel viewModel, MutableState selection, MutableState selectionMode, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.selection = selection;
        this.selectionMode = selectionMode;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MutableState state = this.selection;
                // The selection is read before the state is cleared; clearing first would hand the
                // view model an empty set. The state must hold a Set, or the cast fails.
                this.viewModel.deleteSelectedProducts((Set)state.getValue());
                // Leaving selection mode and clearing the set happen after the view model call in
                // both branches, so the user's choice survives until it has been handed over.
                this.selectionMode.setValue(Boolean.FALSE);
                state.setValue(EmptySet.INSTANCE);
                break;
            }
            default: {
                MutableState state = this.selection;
                this.viewModel.renewSelectedProducts((Set)state.getValue());
                this.selectionMode.setValue(Boolean.FALSE);
                state.setValue(EmptySet.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }
}
