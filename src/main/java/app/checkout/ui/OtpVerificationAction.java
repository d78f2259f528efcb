/*
 * Runs one of three no-argument callbacks, chosen by opcode. Case 0 forwards the current values of
 * five states to a Function5. Case 1 launches a ViewModelCoroutine only while the app UI state has
 * no overlay. Any other opcode checks the entered code's length, then either launches a
 * ViewModelTask over the view models and states or writes an error message into the error state.
 * Fields are untyped Objects that each branch casts, so the constructor arguments must suit the
 * branch the opcode picks.
 */
package app.checkout.ui;

import android.content.Context;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.auth.session.AppUiState;
import app.coroutines.ViewModelTask;

import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel;
import com.zalrotor.app.home.home.ZalrotorViewModel;

import kotlin.Unit;

import coroutines.CoroutineBuilders;
import coroutines.TaskScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

// opcode selects which of the three callback bodies invoke() runs
public final class OtpVerificationAction implements Function0 {
    /**
     * opcode 0 passes the five state values to a Function5, and 1 launches a ViewModelCoroutine.
     * Any other value validates the code and launches a ViewModelTask. Only the second constructor
     * fixes it, to 2.
     */
    public final int opcode;
    public final Object scope;
    public final Object homeViewModel;
    public final Object authViewModel;
    public final Object sheetState;
    /**
     * Typed as State: case 1 reads an AppUiState from it, while case 0 and the default branch cast
     * it to MutableState, and the default expects a String value.
     */
    public final State codeState;
    public final Object errorState;

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            // Every object field except scope is read as a MutableState here, and scope must be a
            // Function5.
            case 0:
                ((Function5) this.scope).invoke(((MutableState) this.codeState).getValue(), ((MutableState) this.errorState).getValue(), ((MutableState) this.sheetState).getValue(), ((MutableState) this.homeViewModel).getValue(), ((MutableState) this.authViewModel).getValue());
                return Unit.INSTANCE;
            case 1:
                // This branch casts errorState to AuthenticationViewModel, sheetState to
                // SheetState, homeViewModel to Context and authViewModel to Function0 for the
                // coroutine.
                AppUiState appUiState = (AppUiState) this.codeState.getValue();
                // A non-null overlay skips the launch, and the branch only returns Unit.
                if (appUiState.overlay == null) {
                    CoroutineBuilders.launch((TaskScope) this.scope, null, null, new ViewModelCoroutine((AuthenticationViewModel) this.errorState, (SheetState) this.sheetState, (Context) this.homeViewModel, (Function0) this.authViewModel, null, 8), 3);
                }
                return Unit.INSTANCE;
            default:
                TaskScope coroutineScope = (TaskScope) this.scope;
                MutableState codeState = (MutableState) this.codeState;
                MutableState errorState = (MutableState) this.errorState;
                ZalrotorViewModel zalrotorViewModel = (ZalrotorViewModel) this.homeViewModel;
                AuthenticationViewModel authenticationViewModel = (AuthenticationViewModel) this.authViewModel;
                MutableState sheetState = (MutableState) this.sheetState;
                // Only the length is tested. A six-character value launches the task, while five
                // or seven characters set the message; a null value throws NullPointerException.
                if (((String) codeState.getValue()).length() == 6) {
                    CoroutineBuilders.launch(coroutineScope, null, null, new ViewModelTask(zalrotorViewModel, authenticationViewModel, sheetState, errorState, codeState, null), 3);
                } else {
                    errorState.setValue("Please enter the 6-digit code.");
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores opcode as given and is the only way to build opcodes 0 and 1. Its parameters map in
     * order to scope, codeState, errorState, sheetState, homeViewModel and authViewModel.
     */
    public OtpVerificationAction(Object topBotList, State itemContent, Object startOffset, Object size, Object cache, Object authViewModel, int exemptionTypes) {
        this.opcode = exemptionTypes;
        this.scope = topBotList;
        this.codeState = itemContent;
        this.errorState = startOffset;
        this.sheetState = size;
        this.homeViewModel = cache;
        this.authViewModel = authViewModel;
    }

    public OtpVerificationAction(MutableState codeState, MutableState errorState, MutableState sheetState, AuthenticationViewModel authViewModel, ZalrotorViewModel homeViewModel, TaskScope scope) {
        this.opcode = 2;
        this.scope = scope;
        this.codeState = codeState;
        this.errorState = errorState;
        this.sheetState = sheetState;
        this.homeViewModel = homeViewModel;
        this.authViewModel = authViewModel;
    }
}
