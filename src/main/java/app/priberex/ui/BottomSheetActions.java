/*
 * Zero-argument action on the needed-posts view model. Kind 0 hides the bottom sheet with
 * setShowBottomSheet(false). Any other kind clears the post selected for comments by passing null.
 * Both return Unit.
 */
package app.priberex.ui;

import com.zalrotor.app.pribeRex.presentation.NeededViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BottomSheetActions implements Function0 {
    public final int kind;
    public final NeededViewModel viewModel;

    public BottomSheetActions(NeededViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                viewModel.setShowBottomSheet(false);
                break;
            }
            default: {
                // Reached for every kind other than 0, not only for 1.
                viewModel.onPostSelectedForComments(null);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
