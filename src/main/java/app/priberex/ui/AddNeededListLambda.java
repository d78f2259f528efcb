/*
 * Lazy-list item body that captures a view model, a colors object and a state, and on invoke
 * renders one of two item composables. The kind is not passed in. It is chosen by which
 * constructor is used: the one taking the view model first sets kind 0, which calls lazyModelItem.
 * The one taking the colors object first sets kind 1, which calls showNeededPostItem. Both targets
 * receive the same captured values in the same order, followed by the item scope, the composer and
 * the unboxed flags.
 */
package app.priberex.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.zalrotor.app.pribeRex.presentation.AddNeededPostViewModel;

import app.account.theme.NeededColors;

import kotlin.jvm.functions.Function3;

public final class AddNeededListLambda implements Function3 {
    public final int kind;
    public final AddNeededPostViewModel viewModel;
    public final NeededColors uiState;
    public final State state;

    public AddNeededListLambda(AddNeededPostViewModel viewModel, NeededColors uiState, State state) {
        // Swapping the first two constructor arguments compiles, because the types differ, but it
        // silently picks the other item composable.
        this.kind = 0;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.state = state;
    }

    public AddNeededListLambda(NeededColors uiState, AddNeededPostViewModel viewModel, State state) {
        this.kind = 1;
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object a1, Object a2, Object a3) {
        LazyItemScope lazyItem = (LazyItemScope) a1;
        Composer composer = (Composer) a2;
        // Unboxing happens before the switch, so a null third argument throws NullPointerException
        // for either kind.
        int flags = ((Integer) a3).intValue();
        switch (kind) {
            case 0: {
                return AddNeededPostScreenKt.lazyModelItem(
                        viewModel, uiState, state, lazyItem, composer, flags);
            }
            default: {
                return AddNeededPostScreenKt.showNeededPostItem(
                        viewModel, uiState, state, lazyItem, composer, flags);
            }
        }
    }
}
