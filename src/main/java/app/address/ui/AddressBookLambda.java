/*
 * Wraps an address-book view model and a State into a three-argument Kotlin function that forwards
 * to one of two composable helpers in AddressBookScreenKt. The helper is chosen by the mode given
 * at construction. Both paths take the composer as the second argument and an Integer flags value
 * as the third; only the type of the first argument differs.
 */
package app.address.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.zalrotor.app.userAddress.AddressBookViewModel;

import kotlin.jvm.functions.Function3;

public final class AddressBookLambda implements Function3 {

    public final AddressBookViewModel model;
    public final State state;
    public final int mode;

    public AddressBookLambda(AddressBookViewModel addressBookViewModel, State state, int mode) {
        this.mode = mode;
        this.model = addressBookViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object innerPadding, Object composer, Object flags) {
        // Mode 0 treats the first argument as PaddingValues, and every other mode casts it to
        // AnimatedVisibilityScope, so a mismatched mode and argument throws ClassCastException.
        switch (this.mode) {
            case 0:
                PaddingValues paddingValue = (PaddingValues)innerPadding;
                Composer composerInstance = (Composer)composer;
                int flagsValue = (Integer)flags;

                return AddressBookScreenKt.addressBookContent(this.model, this.state, paddingValue, composerInstance, flagsValue);
            default:
                AnimatedVisibilityScope scope = ((AnimatedVisibilityScope)innerPadding);
                composerInstance = (Composer)composer;
                flagsValue = (Integer)flags;

                return AddressBookScreenKt.addressBookAnimatedContent(this.model, this.state, scope, composerInstance, flagsValue);
        }
    }
}
