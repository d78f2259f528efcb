/*
 * Stores a modifier, a one-argument callback and two flag values so Compose can later call one of
 * four composables with them, with kind picking which one.
 */
package app.selling.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.accounts.ui.AccountKt;
import app.ui.team.TeamManagementScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchedComposable implements Function2 {

    public final int kind;
    public final Modifier modifier;
    public final Function1 content;
    public final int firstFlags;
    public final int secondFlags;

    /**
     * The two constructors take the same values with modifier and callback swapped, which lets
     * both orders exist as overloads. They fill identical fields, so invoke behaves the same
     * whichever one built the object.
     */
    public SwitchedComposable(Modifier modifier, Function1 onBackClicked, int changed, int changed1, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = onBackClicked;
        this.firstFlags = changed;
        this.secondFlags = changed1;
    }

    public SwitchedComposable(Function1 onBackClicked, Modifier modifier, int changed, int changed1, int kind) {
        this.kind = kind;
        this.content = onBackClicked;
        this.modifier = modifier;
        this.firstFlags = changed;
        this.secondFlags = changed1;
    }

    @Override
    public Object invoke(Object composerObject, Object flagsObject) {
        // Kind 0 goes to the non-seller profile view, 1 to the team view, 2 to sign-in, and any
        // other value to create account. The flags argument supplied by Compose is ignored.
        switch(kind) {
            case 0:
                Function1 onBackClicked=content;
                Composer $composer=(Composer)composerObject;
                // Only kind 0 sets the low bit and runs updateChangedFlags on firstFlags, while
                // the other kinds pass firstFlags unchanged.
                int changed = RecomposeScopeImplKt.updateChangedFlags(firstFlags | 1);
                int changed1 = secondFlags;
                SellerSettingsScreenKt.NonSellerProfileView(modifier,
                        onBackClicked,
                        $composer,
                        changed,
                        changed1);
                break;
            case 1:
                // These callees take firstFlags before the composer and secondFlags after it,
                // unlike kind 0, so each call's argument positions must match its callee.
                TeamManagementScreenKt.showNonSellerTeamView(modifier, content, firstFlags, (Composer)composerObject, secondFlags);
                break;
            case 2:
                AccountKt.signInButton(modifier, content, firstFlags, (Composer)composerObject, secondFlags);
                break;
            default:
                AccountKt.createAccountButton(modifier, content, firstFlags, (Composer)composerObject, secondFlags);
                break;
        }
        return Unit.INSTANCE;
    }

}
