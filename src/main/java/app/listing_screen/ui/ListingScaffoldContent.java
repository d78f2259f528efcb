/*
 * Stores the arguments for one of two composable calls and forwards them when invoked with a
 * Composer and changed flags. Mode 0 renders the listing top bar and mode 1 renders the brand
 * selection surface. Both calls share the viewmodel, the callback and two color longs, while
 * payload holds the extra value specific to each mode.
 */
package app.listing_screen.ui;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import listing_screen.selection_screens.BrandSelectionScreenKt;

public final class ListingScaffoldContent implements Function2 {

    public final int mode;
    
    public final Object payload;
    
    public final ListingViewmodel viewmodel;
    
    public final Function0 onAction;
    
    public final long firstColor;

    public final long secondColor;
    
    /**
     * The mode 0 constructor. Here payload is the app bar's scroll behavior, which invoke casts
     * back to TopAppBarScrollBehavior.
     */
    public ListingScaffoldContent(long j, long j2, TopAppBarScrollBehavior topAppBarScrollBehavior, ListingViewmodel listingViewmodel, Function0 callback0) {
        this.mode = 0;
        this.firstColor = j;
        this.secondColor = j2;
        this.payload = topAppBarScrollBehavior;
        this.viewmodel = listingViewmodel;
        this.onAction = callback0;
    }
    
    /**
     * The mode 1 constructor, taking similar arguments in a different order. Here payload is a
     * State, and the first long is still stored as firstColor and the second as secondColor.
     */
    public ListingScaffoldContent(long j, ListingViewmodel listingViewmodel, Function0 callback0, long j2, State state) {
        this.mode = 1;
        this.firstColor = j;
        this.viewmodel = listingViewmodel;
        this.onAction = callback0;
        this.secondColor = j2;
        this.payload = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch(this.mode) {
            case 0: {
                return ListingScreenKt.renderTopBar(this.firstColor, this.secondColor, (TopAppBarScrollBehavior)this.payload, this.viewmodel, this.onAction, (Composer) obj, ((Number) obj2).intValue());
            }
            default: {
                return BrandSelectionScreenKt.surfaceContent(this.firstColor, this.viewmodel, this.onAction, this.secondColor, (State) this.payload, (Composer) obj, ((Number) obj2).intValue());
            }
        }
    }
}
