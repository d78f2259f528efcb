/*
 * Replays one of five screen-level composables, picked by variant, with three captured arguments
 * plus change and default masks. The arguments are stored as Object and cast back in each branch,
 * so constructor order must match the branch. Variant 0 takes price, fee config and modifier; 1
 * takes title, back action and actions; 2 takes back action, save action and view model. Variant 3
 * takes query, change callback and modifier; anything else takes notification, click and dismiss.
 */
package listing.helpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zalrotor.app.authentication.PlatformFeeConfig;
import com.zalrotor.app.userProfile.EditProfileViewModel;

import kotlin.Unit;

import app.address.ui.AddressScreenKt;
import app.filters.FilterMainScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.notification.ui.NotificationScreenKt;
import app.notification.ui.UiNotification;
import app.userprofile.EditProfileScreenKt;

public final class ScreenContentLambda implements Function2 {
    /**
     * Untyped so one class serves every variant. A value of the wrong type fails with
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object firstArg;

    public final Object thirdArg;

    public final Object secondArg;

    public final int changedFlags;

    public final int defaultFlags;

    /**
     * Masks come first and variant third; the three objects follow in the order their branch reads
     * them.
     */
    public ScreenContentLambda(int changedFlags, int defaultFlags, int variant, Object firstArg, Object secondArg, Object thirdArg) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Declared after the constructor but still assigned there. Values 0 to 3 pick a specific
     * screen; any other value, negatives included, falls to the notification card.
     */
    public final int variant;

    @Override
    public Object invoke(Object p1, Object p2) {
        // Every branch treats p1 as the composer, unboxes and discards p2, and sets the lowest bit
        // of changedFlags before updateChangedFlags so the restarted body runs. defaultFlags
        // passes through unchanged.
        switch (variant) {
        case 0: {
            String price = (String)this.firstArg;
            PlatformFeeConfig platformFeeConfig = (PlatformFeeConfig)this.secondArg;
            Modifier modifier = (Modifier)this.thirdArg;
            Composer composer = (Composer)p1;
            ((Integer)p2).intValue();
            DeliveryPreviewKtKt.SellerEarningsPreviewCard(price, platformFeeConfig, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
            break;
        }
        case 1: {
            String title = (String)this.firstArg;
            Function0 onBack = (Function0)this.secondArg;
            Function3 actions = (Function3)this.thirdArg;
            Composer composer = (Composer)p1;
            ((Integer)p2).intValue();
            AddressScreenKt.AppTopBar(title, onBack, actions, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
            break;
        }
        case 2: {
            Function0 onBack = (Function0)this.firstArg;
            Function1 onSave = (Function1)this.secondArg;
            EditProfileViewModel editProfileViewModel = (EditProfileViewModel)this.thirdArg;
            Composer composer = (Composer)p1;
            ((Integer)p2).intValue();
            EditProfileScreenKt.EditProfileScreen(onBack, onSave, editProfileViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
            break;
        }
        case 3: {
            String query = (String)this.firstArg;
            Function1 onQueryChange = (Function1)this.secondArg;
            Modifier modifier = (Modifier)this.thirdArg;
            Composer composer = (Composer)p1;
            ((Integer)p2).intValue();
            FilterMainScreenKt.SearchBar(query, onQueryChange, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
            break;
        }
        // The last branch needs no break; all branches reach the shared Unit return.
        default: {
            UiNotification uiNotification = (UiNotification)this.firstArg;
            Function0 onClick = (Function0)this.secondArg;
            Function0 onDismiss = (Function0)this.thirdArg;
            Composer composer = (Composer)p1;
            ((Integer)p2).intValue();
            NotificationScreenKt.SwipeableNotificationCard(uiNotification, onClick, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        }
        }
        return Unit.INSTANCE;
    }
}
