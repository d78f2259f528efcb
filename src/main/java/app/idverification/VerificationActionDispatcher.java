/*
 * Runs one ID verification action on a shared view model, chosen by the index fixed at
 * construction. Index 0 sets the document type to "national_id", index 1 sets it to "passport",
 * and any other index submits the verification.
 */
package app.idverification;

import com.zalrotor.app.id_verification.IDVerificationViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class VerificationActionDispatcher implements Function0 {
    public final int actionIndex;
    public final IDVerificationViewModel viewModel;

    public VerificationActionDispatcher(IDVerificationViewModel viewModel, int actionIndex) {
        this.actionIndex = actionIndex;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionIndex) {
            case 0:
                this.viewModel.setDocumentType("national_id");
                return Unit.INSTANCE;
            case 1:
                this.viewModel.setDocumentType("passport");
                return Unit.INSTANCE;
            // Any index other than 0 and 1, even a negative one, submits instead of failing.
            default:
                this.viewModel.submitVerification();
                return Unit.INSTANCE;
        }
    }
}
