/*
 * Restart callback that re-runs one of four selection screens, chosen by kind: brand, main
 * category, product type or subcategory. Each screen gets the arguments captured when it was first
 * composed. Every branch ignores the incoming flags, sets the lowest bit on the captured changed
 * value through updateChangedFlags, and calls its screen with the same view model and callbacks
 * plus the composer it was given.
 */
package listing_screen.selection_screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectionScreenContent implements Function2 {
    // Selects which selection screen is recomposed.
    public final int kind;
    public final Function1 onSelect;
    public final ListingViewmodel viewModel;
    public final Function0 onBack;
    public final Function0 onSkip;
    /**
     * These are the flags the screen was first called with; they are reused on each restart
     * instead of the ones passed to invoke.
     */
    public final int changed;

    public SelectionScreenContent(Function1 onSelect, Function0 onBack, Function0 onSkip, ListingViewmodel viewModel, int changed, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onSkip = onSkip;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    /**
     * This shorter constructor fixes kind at 2, so it always restarts TypeScreen. Its parameter
     * order differs from the six-argument constructor.
     */
    public SelectionScreenContent(int changed, ListingViewmodel viewModel, Function0 onBack, Function0 onSkip, Function1 onSelect) {
        this.kind = 2;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onSkip = onSkip;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        switch (this.kind) {
            case 0: {
                ((Number) changedObj).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BrandSelectionScreenKt.ProductBrandSelectionScreen(this.onSelect, this.onBack, this.onSkip, this.viewModel, (Composer) composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Number) changedObj).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CategorySelectionScreenKtKt.MainCategorySelectionScreen(this.onSelect, this.onBack, this.onSkip, this.viewModel, (Composer) composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Number) changedObj).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // TypeScreen takes onBack and onSkip before onSelect, unlike the other three
                // screens, which take onSelect first.
                TypeScreenKtKt.TypeScreen(this.onBack, this.onSkip, this.onSelect, this.viewModel, (Composer) composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // kind 3, and any other value outside 0 to 2, restarts the subcategory screen.
            default: {
                ((Number) changedObj).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SubCategorySelectionScreenKtKt.SubCategorySelectionScreen(this.onSelect, this.onBack, this.onSkip, this.viewModel, (Composer) composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
