/*
 * Handles a tap on the bottom bar's sell button. If the user has an account, it marks the sell tab
 * as AVAILABLE, reads the default universe key and its selected specialization from the current
 * account preferences, and navigates to the SellScreen route. If not, it fills the shared title
 * and message states and raises the create-account flag. Every output goes through the
 * MutableState objects and the navigation callback that the caller supplies.
 */
package app.home.bottomBar;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.zalrotor.app.accounts_management.AccountPreferences;
import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.Unit;

import com.zalrotor.app.accounts.AccountsUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SellClickAction implements Function0 {
    /**
     * Fixed when the action is built, so a later change to the account is seen only by a new
     * instance.
     */
    public final boolean hasAccount;
    public final MutableState sellStatus;
    /**
     * Unlike hasAccount, this is read at click time, so the route uses the latest preferences.
     */
    public final State accountState;
    public final MutableState title;
    public final MutableState message;
    public final MutableState showCreateAccount;
    public final Function1 onNavigate;
    public SellClickAction(boolean hasAccount, Function1 onNavigate, MutableState sellStatus, State accountState, MutableState title, MutableState message, MutableState showCreateAccount) {
        this.hasAccount = hasAccount; this.onNavigate = onNavigate; this.sellStatus = sellStatus; this.accountState = accountState; this.title = title; this.message = message; this.showCreateAccount = showCreateAccount;
    }
    @Override
    public final Object invoke() {
        if (hasAccount) {
            sellStatus.setValue(SellTab.AVAILABLE);

            AccountPreferences preferences = ((AccountsUiState) accountState.getValue()).getPreferences();
            Function1 navigate = onNavigate;

            String defaultUniverseKey = preferences.getDefaultUniverseKey();
            // The specialization is looked up under the same default key, so both route arguments
            // come from one preferences read.
            String specialization = preferences.getSelectedSpecializations().get(defaultUniverseKey);

            ZalrotorRoute.SellScreen sellRoute = new ZalrotorRoute.SellScreen(defaultUniverseKey, specialization);
            navigate.invoke(sellRoute);
        } else {
            // Show "Start Selling" create-account modal
            title.setValue("Start Selling");
            message.setValue("Create an account to list your products and reach thousands of buyers.");
            // Raised after the title and message are set, so the modal's text is already in place
            // when the flag flips.
            this.showCreateAccount.setValue(Boolean.TRUE);
        }
        // Both branches return Unit, as a Function0 caller expects.
        return kotlin.Unit.INSTANCE;
    }
}
