/*
 * Packs the arguments of one of seven calls into a Function3 so they can be handed over as a
 * scoped content lambda. Each constructor fixes kind to a value from 0 to 6 and stores its
 * arguments in the five shared slots plus isEnabled. invoke switches on kind, casts the slots back
 * to that call's types and adds the first argument, Composer and Integer it is given. The slot
 * names do not describe their contents, which vary by kind, so a constructor and its invoke branch
 * must be changed together.
 */
package app.home.ui;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.account.theme.AccountModuleColors;
import app.account.theme.NeededColors;
import app.authentication.presentation.ForgotPasswordScreenKt;
import app.category.ui.CategoryScreenKt;
import app.community.presentation.CommunityCategory;
import app.community.presentation.CommunityComponents;
import app.coroutines.PayoutSettingsScreenKt;

import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel;
import com.zalrotor.app.databaseRepositories.CategoryViewModel;
import com.zalrotor.app.databaseRepositories.FilterFacet;
import com.zalrotor.app.home.home.ZalrotorViewModel;
import com.zalrotor.app.payment.ui.payouts.PayoutSettingsViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ListContentLambda implements Function3 {
    public final Object actionArg;
    public final Object callbackArg;
    public final Object contentArg;
    /**
     * Set only by the constructors, to a value from 0 to 6; invoke has explicit cases for 0 to 5
     * and sends 6 to the default branch.
     */
    public final int kind;
    public final boolean isEnabled;
    public final Object viewModel;

    /**
     * Kind 2: the second Function0 is stored in viewModel and the AccountModuleColors in
     * contentArg, and invoke passes them back in constructor order.
     */
    public ListContentLambda(boolean isEnabled, Function0 action, Function0 secondAction, AccountModuleColors accountModuleColors, MutableState mutableState) {
        this.kind = 2;
        this.isEnabled = isEnabled;
        this.actionArg = action;
        this.viewModel = secondAction;
        this.contentArg = accountModuleColors;
        this.callbackArg = mutableState;
    }

    public ListContentLambda(ZalrotorViewModel zalrotorViewModel, List list, Function1 callback, Function0 action, boolean isEnabled) {
        this.kind = 0;
        this.viewModel = zalrotorViewModel;
        this.contentArg = list;
        this.callbackArg = callback;
        this.actionArg = action;
        this.isEnabled = isEnabled;
    }

    /**
     * Kind 1: actionArg holds the NeededColors, not an action.
     */
    public ListContentLambda(PayoutSettingsViewModel payoutSettingsViewModel, AccountModuleColors accountModuleColors, State state, boolean isEnabled, NeededColors neededColors) {
        this.kind = 1;
        this.viewModel = payoutSettingsViewModel;
        this.contentArg = accountModuleColors;
        this.callbackArg = state;
        this.isEnabled = isEnabled;
        this.actionArg = neededColors;
    }

    /**
     * Kind 3: the three states sit in contentArg, callbackArg and actionArg and reach
     * renderScreenContent in that same order, so swapping them here reorders them there.
     */
    public ListContentLambda(AuthenticationViewModel authenticationViewModel, boolean isEnabled, State firstState, State secondState, State thirdState) {
        this.kind = 3;
        this.viewModel = authenticationViewModel;
        this.isEnabled = isEnabled;
        this.contentArg = firstState;
        this.callbackArg = secondState;
        this.actionArg = thirdState;
    }

    /**
     * Kind 4: viewModel holds the CommunityCategory and contentArg the text.
     */
    public ListContentLambda(CommunityCategory communityCategory, String text, boolean isEnabled, Function1 callback, Function0 action) {
        this.kind = 4;
        this.viewModel = communityCategory;
        this.contentArg = text;
        this.isEnabled = isEnabled;
        this.callbackArg = callback;
        this.actionArg = action;
    }

    /**
     * Kind 5: viewModel holds the String text and contentArg the CategoryViewModel; invoke passes
     * the text first.
     */
    public ListContentLambda(String text, Function1 callback, CategoryViewModel categoryViewModel, boolean isEnabled, State state) {
        this.kind = 5;
        this.viewModel = text;
        this.callbackArg = callback;
        this.contentArg = categoryViewModel;
        this.isEnabled = isEnabled;
        this.actionArg = state;
    }

    /**
     * Kind 6: viewModel holds the Function2 callback and callbackArg the colors.
     */
    public ListContentLambda(boolean isEnabled, Function2 callback, FilterFacet filterFacet, AccountModuleColors accountModuleColors, MutableState mutableState) {
        this.kind = 6;
        this.isEnabled = isEnabled;
        this.viewModel = callback;
        this.contentArg = filterFacet;
        this.callbackArg = accountModuleColors;
        this.actionArg = mutableState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // p1's expected type differs by kind (grid item scope, PaddingValues, column scope,
        // box-with-constraints scope or lazy item scope), p2 is the Composer and p3 a boxed
        // Integer; a wrong p1 type throws ClassCastException and a null p3 throws
        // NullPointerException on unboxing.
        switch (this.kind) {
            case 0:
                return HomeScreenKt.categoryGridSection((ZalrotorViewModel) this.viewModel, (List) this.contentArg, (Function1) this.callbackArg, (Function0) this.actionArg, this.isEnabled, (LazyGridItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1:
                return PayoutSettingsScreenKt.PayoutSettingsScreen2((PayoutSettingsViewModel) this.viewModel, (AccountModuleColors) this.contentArg, (State) this.callbackArg, this.isEnabled, (NeededColors) this.actionArg, (PaddingValues) p1, (Composer) p2, ((Integer) p3).intValue());
            case 2:
                return PayoutSettingsScreenKt.payoutMethodCardContent(this.isEnabled, (Function0) this.actionArg, (Function0) this.viewModel, (AccountModuleColors) this.contentArg, (MutableState) this.callbackArg, (ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 3:
                return ForgotPasswordScreenKt.renderScreenContent((AuthenticationViewModel) this.viewModel, this.isEnabled, (State) this.contentArg, (State) this.callbackArg, (State) this.actionArg, (BoxWithConstraintsScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 4:
                return CommunityComponents.communityItemRow((CommunityCategory) this.viewModel, (String) this.contentArg, this.isEnabled, (Function1) this.callbackArg, (Function0) this.actionArg, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 5:
                return CategoryScreenKt.categoryListItem((String) this.viewModel, (Function1) this.callbackArg, (CategoryViewModel) this.contentArg, this.isEnabled, (State) this.actionArg, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            // Reached by kind 6, the only kind without its own case.
            default:
                return CategoryScreenKt.smartFilterChipState(this.isEnabled, (Function2) this.viewModel, (FilterFacet) this.contentArg, (AccountModuleColors) this.callbackArg, (MutableState) this.actionArg, (ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
