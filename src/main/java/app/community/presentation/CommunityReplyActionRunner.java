/*
 * Turns a no-argument callback into one of five CommunityViewModel actions, chosen by the
 * actionIndex captured at construction.
 */
package app.community.presentation;

import com.zalrotor.app.community.presentation.CommunityViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the CommunityViewModel action selected by actionIndex.
 */
public final class CommunityReplyActionRunner implements Function0 {
    public final int actionIndex;
    public final CommunityViewModel viewModel;

    public CommunityReplyActionRunner(CommunityViewModel viewModel, int actionIndex) {
        this.actionIndex = actionIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Several indexes share an action: 1 and 5 require login, 3 and 6 dismiss comments, and 0
        // plus every index outside 0 to 6, negative ones included, cancel the reply. Only 2 loads
        // the next page and only 4 refreshes.
        switch (actionIndex) {
            case 0: viewModel.onCancelReply(); break;
            case 1: viewModel.requireLoginForComments(); break;
            case 2: viewModel.loadNextPage(); break;
            case 3: viewModel.onDismissComments(); break;
            case 4: viewModel.refresh(); break;
            case 5: viewModel.requireLoginForComments(); break;
            case 6: viewModel.onDismissComments(); break;
            default: viewModel.onCancelReply(); break;
        }
        return Unit.INSTANCE;
    }
}
