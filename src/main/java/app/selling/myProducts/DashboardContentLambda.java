/*
 * Two-argument function that captures every input of the My Products top bar, sixteen values in
 * all, and on invoke renders myProductsTopBar with them in the given Composer. This lets the top
 * bar be handed on as a plain function while its inputs stay fixed at construction.
 */
package app.selling.myProducts;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DashboardContentLambda
implements Function2 {
    public final boolean canRenew;
    public final int changed;
    public final int changed1;
    public final int count;
    public final int defaultFlags;
    public final boolean isSearching;
    public final boolean isSelecting;
    public final Function0 onDelete;
    public final Function0 onNavigationClick;
    public final Function0 onPromote;
    public final Function0 onRenew;
    public final Function1 onSearchChange;
    public final Function0 onSearchClick;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final int tab;
    public final String title;

    /**
     * Values are stored in parameter order. The last three ints are passed unchanged as the top
     * bar's changed, changed1 and default flags, so callers must give them in that order.
     */
    public DashboardContentLambda(TopAppBarScrollBehavior topAppBarScrollBehavior, Function0 callback0, String string2, Function1 callback1, Function0 callback02, boolean bl, int n, boolean bl2, boolean bl3, int n2, Function0 callback03, Function0 callback04, Function0 callback05, int n3, int n4, int n5) {
        this.scrollBehavior = topAppBarScrollBehavior;
        this.onNavigationClick = callback0;
        this.title = string2;
        this.onSearchChange = callback1;
        this.onSearchClick = callback02;
        this.isSearching = bl;
        this.count = n;
        this.isSelecting = bl2;
        this.canRenew = bl3;
        this.tab = n2;
        this.onRenew = callback03;
        this.onDelete = callback04;
        this.onPromote = callback05;
        this.changed = n3;
        this.changed1 = n4;
        this.defaultFlags = n5;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        object = (Composer)object;
        ((Number)object2).intValue();
        // The argument order must match myProductsTopBar exactly. Neighbours share types (five
        // Function0 callbacks, three booleans, five ints), so a swap would still compile.
        MyProductsComposables.myProductsTopBar(this.scrollBehavior, this.onNavigationClick, this.title, this.onSearchChange, this.onSearchClick, this.isSearching, this.count, this.isSelecting, this.canRenew, this.tab, this.onRenew, this.onDelete, this.onPromote, (Composer)object, this.changed, this.changed1, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
