/*
 * Captures seven values and, on invoke with a Composer and an int, forwards them to one of five
 * screen composables chosen by the class id, returning the target's result. The general
 * constructor takes the id and stores its arguments in field order, which matches what ids 0 and 3
 * read. The other constructors fix ids 1, 2 and 4 and scatter their arguments across the fields,
 * and invoke reads each field back into the position its target expects.
 */
package app.home.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.account.theme.SettingsColors;
import app.accounts.ui.ApplicationSettingsScreenKt;
import app.cart.CartScreenKt;
import app.listing_screen.ui.ListingScreenKt;

import com.zalrotor.app.authentication.ContentConfig;
import com.zalrotor.app.home.home.ZalrotorViewModel;
import com.zalrotor.app.order_checkout_tracking.data.SellerCart;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenContentLambda2 implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    // Selects which of the merged lambda bodies runs.
    public final int classId;

    /**
     * Used for id 0, which reads a pager state, a scroll behaviour, two callbacks, a scope, a
     * string and a State, and for id 3, which reads colors and six states. The seventh argument is
     * typed State, and id 3 further casts it to MutableState.
     */
    public ScreenContentLambda2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, State state, int i) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
        this.seventh = state;
    }

    /**
     * Stores contentConfig in second and the Function1 in fourth; the first State goes to seventh
     * and the other three to third, fifth and sixth. Case 1 reads them back in this constructor's
     * parameter order.
     */
    public ScreenContentLambda2(fb.g_2 function, Function1 function1, ContentConfig contentConfig, State state, State state2, State state3, State state4) {
        this.classId = 1;
        this.first = function;
        this.fourth = function1;
        this.second = contentConfig;
        this.seventh = state;
        this.third = state2;
        this.fifth = state3;
        this.sixth = state4;
    }

    /**
     * Id 4 puts the first Function0 in third and the cart in first. Any id above 4 also reaches
     * the cart branch, which expects exactly this layout.
     */
    public ScreenContentLambda2(Function0 function0, SellerCart sellerCart, List list, Function1 function1, Function1 function12, Function1 function13, Function0 function02) {
        this.classId = 4;
        this.third = function0;
        this.first = sellerCart;
        this.second = list;
        this.fourth = function1;
        this.fifth = function12;
        this.sixth = function13;
        this.seventh = function02;
    }

    /**
     * The coroutine scope goes to fifth and the view model to first; the five states fill second,
     * third, fourth, sixth and seventh in argument order.
     */
    public ScreenContentLambda2(CoroutineScope coroutineScope, ZalrotorViewModel zalrotorViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.classId = 2;
        this.fifth = coroutineScope;
        this.first = zalrotorViewModel;
        this.second = mutableState;
        this.third = mutableState2;
        this.fourth = mutableState3;
        this.sixth = mutableState4;
        this.seventh = mutableState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A mismatch between a field's stored type and the target's cast surfaces here as a
        // ClassCastException, not at construction. obj2 must be a boxed Integer for every id.
        switch (this.classId) {
            case 0:
                return HomeScreenKt.zalrotorHomePager((PagerState) this.first, (TopAppBarScrollBehavior) this.second, (Function0) this.third, (Function1) this.fourth, (CoroutineScope) this.fifth, (String) this.sixth, (State) this.seventh, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ListingScreenKt.renderConfiguredContent((fb.g_2) this.first, (Function1) this.fourth, (ContentConfig) this.second, (State) this.seventh, (State) this.third, (State) this.fifth, (State) this.sixth, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ApplicationSettingsScreenKt.sendCodeButton((CoroutineScope) this.fifth, (ZalrotorViewModel) this.first, (MutableState) this.second, (MutableState) this.third, (MutableState) this.fourth, (MutableState) this.sixth, (MutableState) this.seventh, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return ApplicationSettingsScreenKt.securityCodeEntry((SettingsColors) this.first, (MutableState) this.second, (MutableState) this.third, (MutableState) this.fourth, (MutableState) this.fifth, (MutableState) this.sixth, (MutableState) this.seventh, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return CartScreenKt.sellerCartGroupContent((Function0) this.third, (SellerCart) this.first, (List) this.second, (Function1) this.fourth, (Function1) this.fifth, (Function1) this.sixth, (Function0) this.seventh, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
