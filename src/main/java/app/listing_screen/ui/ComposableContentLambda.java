/*
 * Holds the arguments for one of two composable row calls and replays them when Compose invokes it
 * as a (Composer, changed-flags) function. The constructor chosen sets the mode, so payload always
 * has the type its branch casts to: a MarketOption in mode 0 and a callback in mode 1.
 */
package app.listing_screen.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import listing_screen.selection_screens.ModelSelectionScreenKt;

public final class ComposableContentLambda implements Function2 {

    public final int mode;
    
    public final Object payload;
    
    public final boolean selected;
    
    public final long firstColor;
    
    public final long secondColor;
    
    public ComposableContentLambda(MarketOption marketOption, boolean z, long j, long j2) {
        this.mode = 0;
        this.payload = marketOption;
        this.selected = z;
        this.firstColor = j;
        this.secondColor = j2;
    }
    
    public ComposableContentLambda(boolean z, Function0 callback0, long j, long j2) {
        this.mode = 1;
        this.selected = z;
        this.payload = callback0;
        this.firstColor = j;
        this.secondColor = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 1 falls to default. obj must be the Composer and obj2 a Number carrying the changed
        // flags, which are passed on unmodified.
        switch(this.mode) {
            case 0: {
                return ListingContextSheetKt.marketOptionRow((MarketOption) this.payload, this.selected, this.firstColor, this.secondColor, (Composer) obj, ((Number) obj2).intValue());
            }
            default: {
                return ModelSelectionScreenKt.notListedContent(this.selected, (Function0)this.payload, this.firstColor, this.secondColor, (Composer) obj, ((Number) obj2).intValue());
            }
        }
    }
}
