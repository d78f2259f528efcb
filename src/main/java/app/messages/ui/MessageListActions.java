/*
 * Zero-argument action bound to a MessageListViewModel. Kinds 0 and 1 both start a new
 * conversation, any other kind calls retry, and Unit is returned afterward.
 */
package app.messages.ui;

import com.zalrotor.app.messages.presentation.MessageListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MessageListActions implements Function0 {
    public final MessageListViewModel viewModel;
    public final int kind;

    public MessageListActions(MessageListViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: this.viewModel.createNewConversation(); break;
            case 1: this.viewModel.createNewConversation(); break;
            default: this.viewModel.retry(); break;
        }
        return Unit.INSTANCE;
    }
}
