/*
 * Wraps a Function0 and a MutableState as a two-argument composable lambda. Each call goes to the
 * my-products screen in mode 0 or to the filter screen content in any other mode, along with the
 * composer and the unboxed flags int.
 */
package app.selling.myProducts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.filters.FilterMainScreen;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final Function0 onSearch;
    public final MutableState onQueryChange;
    /**
     * Chosen once in the constructor; only 0 is told apart, and every other value takes the filter
     * branch.
     */
    public final int $switch_field;

    public ComposableWrapper(Function0 callback0, MutableState mutableState, int i) {
        this.$switch_field = i;
        this.onSearch = callback0;
        this.onQueryChange = mutableState;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int $switch_field = this.$switch_field;
        Composer composer = (Composer) arg1;
        int detectedFaceKeypoint = ((Integer) arg2).intValue();
        switch ($switch_field) {
            case 0:
                return MyProductsComposables.myProductsScreen(onSearch, onQueryChange, composer, detectedFaceKeypoint);
            default:
                return FilterMainScreen.filterScreenContent(onSearch, onQueryChange, composer, detectedFaceKeypoint);
        }
    }
}
