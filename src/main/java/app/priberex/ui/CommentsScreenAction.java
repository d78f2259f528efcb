/*
 * Runs one no-argument comments action on NeededCommentsViewModel, chosen by $event. Codes 1 and 2
 * cancel the reply, while 0 and every other value call requireLoginForComments.
 */
package app.priberex.ui;

import com.zalrotor.app.pribeRex.presentation.NeededCommentsViewModel;

public final class CommentsScreenAction implements kotlin.jvm.functions.Function0 {
    public final int $event;
    public final NeededCommentsViewModel $viewModel;

    public CommentsScreenAction(NeededCommentsViewModel $viewModel, int $event) {
        this.$event = $event;
        this.$viewModel = $viewModel;
    }

    @Override
    public final Object invoke() {
        // Returns Unit whichever branch ran, so callers get no result from the action.
        switch (this.$event) {
            case 0:
                this.$viewModel.requireLoginForComments();
                break;
            case 1:
                this.$viewModel.onCancelReply();
                break;
            case 2:
                this.$viewModel.onCancelReply();
                break;
            default:
                this.$viewModel.requireLoginForComments();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
