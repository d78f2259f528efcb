/*
 * Two-argument callback that adds a reply through the comments view model. It casts both arguments
 * to strings, rejects nulls and calls onAddReply with the post id and the text. Every kind runs
 * the same steps, so the kind value does not change the result.
 */
package app.priberex.ui;

import com.zalrotor.app.pribeRex.presentation.NeededCommentsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NeededReplyHandler implements Function2 {
    public final int kind;
    public final NeededCommentsViewModel viewModel;

    public NeededReplyHandler(NeededCommentsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        switch (kind) {
            case 0: {
                String postId = (String) a1;
                String text = (String) a2;
                // Either null throws NullPointerException before onAddReply is called. A
                // non-String argument throws ClassCastException one step earlier, at the cast.
                postId.getClass();
                text.getClass();
                viewModel.onAddReply(postId, text);
                break;
            }
            default: {
                String postId = (String) a1;
                String text = (String) a2;
                postId.getClass();
                text.getClass();
                viewModel.onAddReply(postId, text);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
