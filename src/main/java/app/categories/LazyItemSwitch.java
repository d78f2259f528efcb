/*
 * A lazy-list item lambda that draws a universe chip. Mode 0 calls techUniverseChipItem and any
 * other mode calls mechUniverseChipItem. Both receive the two captured states, the view model and
 * the user status, followed by the item scope, composer and change int, so the branches differ
 * only in which function they call.
 */
package app.categories;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.zalrotor.app.authentication.UserStatus;
import com.zalrotor.app.home.home.ZalrotorViewModel;

import kotlin.jvm.functions.Function3;

public final class LazyItemSwitch implements Function3 {
    /**
     * Any value other than 0, including negatives, selects mechUniverseChipItem.
     */
    public final int mode;
    public final MutableState stateA;
    public final MutableState stateB;
    public final ZalrotorViewModel viewModel;
    public final UserStatus userStatus;

    public LazyItemSwitch(int mode, MutableState stateA, MutableState stateB, UserStatus userStatus, ZalrotorViewModel viewModel) {
        this.mode = mode;
        this.stateA = stateA;
        this.stateB = stateB;
        this.viewModel = viewModel;
        this.userStatus = userStatus;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                // The change int must arrive as an Integer; any other box throws
                // ClassCastException.
                int intValue = ((Integer) obj3).intValue();
                return PublicMenuViewKt.techUniverseChipItem(this.stateA, this.stateB, this.viewModel, this.userStatus, lazyItemScope, composer, intValue);
            default:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return PublicMenuViewKt.mechUniverseChipItem(this.stateA, this.stateB, this.viewModel, this.userStatus, lazyItemScope2, composer2, intValue2);
        }
    }
}
