/*
 * Single-argument callback that sends a user's choice to the add-post view model and then resets a
 * shared boolean state to false. Kind 0 takes a list of picked image URIs, clears the state and
 * only then passes the list to onImagesSelected. Every other kind takes a community id, calls
 * setTargetCommunity with it first and clears the state afterwards.
 */
package app.priberex.ui;

import androidx.compose.runtime.MutableState;

import com.zalrotor.app.pribeRex.presentation.AddNeededPostViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddNeededCallbacks implements Function1 {
    /**
     * 0 selects the image-list branch. Any other value selects the community branch.
     */
    public final int kind;
    public final AddNeededPostViewModel viewModel;
    public final MutableState state;

    public AddNeededCallbacks(AddNeededPostViewModel viewModel, MutableState state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object a) {
        switch (kind) {
            case 0: {
                List uris = (List) a;
                // Calling getClass throws NullPointerException on a null list before the state is
                // written. A null argument therefore leaves both the state and the view model
                // untouched.
                uris.getClass();
                state.setValue(Boolean.FALSE);
                viewModel.onImagesSelected(uris);
                break;
            }
            default: {
                String id = (String) a;
                // A null id throws here, before setTargetCommunity runs and before the state is
                // reset.
                id.getClass();
                viewModel.setTargetCommunity(id);
                state.setValue(Boolean.FALSE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
