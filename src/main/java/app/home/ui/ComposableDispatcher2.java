/*
 * A three-argument composable lambda whose target is chosen by an integer selector fixed at
 * construction. The captured values are stored untyped in firstArg, secondArg and thirdArg and
 * cast back in invoke to the types the chosen case expects, so the constructor used and the
 * selector must agree. Invoke receives a scope or Modifier as p1, the Composer as p2 and a boxed
 * int flag mask as p3, and passes them after the captured values. Three constructors hard-code
 * selectors 0, 5 and 7; the other two take the selector from the caller.
 */
package app.home.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.selection.ToggleableKt;
import androidx.compose.foundation.text.TextFieldScrollKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.state.ToggleableState;

import app.categories.PublicMenuViewKt;
import app.checkout.ui.CheckoutScreenKt;
import app.checkout.ui.CheckoutUiState;
import app.community.presentation.CommunityScreenKt;
import app.community.presentation.CommunityScreenState;
import app.community.presentation.CommunityThemeColors;
import app.selling.myProducts.MyProductsComposables;

import com.zalrotor.app.home.home.ZalrotorViewModel;

import java.text.NumberFormat;

// Three-argument composable body; the selector picks which captured call runs.
public final class ComposableDispatcher2 implements kotlin.jvm.functions.Function3 {
    /**
     * Cases 0 to 6 are matched explicitly; any other value, including the 7 set by the
     * CommunityThemeColors constructor, runs the default header branch.
     */
    public final int selector;
    public final Object firstArg;
    public final Object secondArg;
    public final boolean flag;
    /**
     * Holds a callback, a MutableState, a State or a MutableInteractionSource, depending on the
     * selector. Its position in the call varies: third for case 5, first for the default branch,
     * and fourth for the rest.
     */
    public final Object thirdArg;

    /**
     * Fixes selector 5, so invoke calls PublicMenuViewKt.specChipAllItem; the parameter order here
     * differs from the field order used in that call.
     */
    public ComposableDispatcher2(MutableState firstArg, MutableState thirdArg, ZalrotorViewModel secondArg, boolean flag) {
        this.selector = 5;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.flag = flag;
    }

    public ComposableDispatcher2(kotlin.jvm.functions.Function1 thirdArg, boolean flag, CommunityScreenState firstArg, CommunityThemeColors secondArg) {
        this.selector = 7;
        this.thirdArg = thirdArg;
        this.flag = flag;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Fixes selector 0, the shared-element category grid item, which needs both animation scopes.
     */
    public ComposableDispatcher2(SharedTransitionScope firstArg, AnimatedVisibilityScope secondArg, boolean flag, kotlin.jvm.functions.Function1 thirdArg) {
        this.selector = 0;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flag = flag;
        this.thirdArg = thirdArg;
    }

    /**
     * The caller picks the selector. It must name a case whose casts fit these types, or invoke
     * throws ClassCastException. thirdArg is typed kotlin.jvm.functions.Function0 here, matching cases 1 to 3.
     */
    public ComposableDispatcher2(boolean flag, Object firstArg, Object secondArg, kotlin.jvm.functions.Function0 thirdArg, int selector) {
        this.selector = selector;
        this.flag = flag;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Used for cases such as 4 and 6, where thirdArg is a MutableInteractionSource or a State
     * rather than a Function0.
     */
    public ComposableDispatcher2(Object firstArg, boolean flag, Object secondArg, Object thirdArg, int selector) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.flag = flag;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Fields are copied to locals once and the switch casts them there, so a mismatch between
        // constructor and selector surfaces only when the lambda is invoked, not when it is
        // constructed.
        int selector = this.selector;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        return switch (selector) {
            // p3 is unboxed with intValue, so a null mask throws NullPointerException before the
            // target is called.
            case 0 -> HomeScreenKt.categoryGridItemShared((SharedTransitionScope) firstArg, (AnimatedVisibilityScope) secondArg, this.flag, (kotlin.jvm.functions.Function1) this.thirdArg, (LazyGridItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1 -> CheckoutScreenKt.animatedCheckoutSection(this.flag, (CheckoutUiState) firstArg, (NumberFormat) secondArg, (kotlin.jvm.functions.Function0) this.thirdArg, (AnimatedVisibilityScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 2 -> ClickableKt.b(this.flag, (String) firstArg, (Role) secondArg, (kotlin.jvm.functions.Function0) this.thirdArg, (Modifier) p1, (Composer) p2, ((Integer) p3).intValue());
            case 3 -> ToggleableKt.a((ToggleableState) firstArg, this.flag, (Role) secondArg, (kotlin.jvm.functions.Function0) this.thirdArg, (Modifier) p1, (Composer) p2, ((Integer) p3).intValue());
            case 4 -> TextFieldScrollKt.b((TextFieldScrollerPosition) firstArg, this.flag, (OverscrollEffect) secondArg, (MutableInteractionSource) this.thirdArg, (Modifier) p1, (Composer) p2, ((Integer) p3).intValue());
            case 5 -> PublicMenuViewKt.specChipAllItem((MutableState) firstArg, (ZalrotorViewModel) secondArg, (MutableState) this.thirdArg, this.flag, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 6 -> MyProductsComposables.myProductsScreenItem((MutableState) firstArg, this.flag, (MutableState) secondArg, (State) this.thirdArg, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            default -> CommunityScreenKt.header((kotlin.jvm.functions.Function1) this.thirdArg, this.flag, (CommunityScreenState) firstArg, (CommunityThemeColors) secondArg, (AnimatedVisibilityScope) p1, (Composer) p2, ((Integer) p3).intValue());
        };
    }
}
