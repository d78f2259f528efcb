/*
 * Sends the text of two fields to the view model when invoked, acting as a submit handler. kind 0
 * calls changePasswordAuthenticated, and any other kind calls updateUserProfile.
 */
package app.authentication.presentation;

import androidx.compose.runtime.MutableState;

import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitAction implements Function0 {
    public final int kind;
    public final AuthenticationViewModel viewModel;
    public final MutableState firstField;
    public final MutableState secondField;

    public SubmitAction(AuthenticationViewModel viewModel, MutableState firstField, MutableState secondField, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.firstField = firstField;
        this.secondField = secondField;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Values are read at invoke time, so the latest typed text is sent, not what the
                // fields held at construction; a non-String value throws ClassCastException.
                String firstValue = (String) this.firstField.getValue();
                String secondValue = (String) this.secondField.getValue();
                this.viewModel.changePasswordAuthenticated(firstValue, secondValue);
                break;
            default:
                String firstInput = (String) this.firstField.getValue();
                String secondInput = (String) this.secondField.getValue();
                this.viewModel.updateUserProfile(firstInput, secondInput);
                break;
        }
        return Unit.INSTANCE;
    }
}
