/*
 * Runs the captured onAction callback with data from the captured reply, as chosen by actionIndex.
 */
package app.community.presentation;

import com.zalrotor.app.community.domain.model.CommunityReply;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReplyActionRunner implements Function0 {
    public final Function1 onAction;
    public final CommunityReply reply;
    public final int actionIndex;

    public ReplyActionRunner(Function1 onAction, CommunityReply reply, int actionIndex) {
        this.actionIndex = actionIndex;
        this.onAction = onAction;
        this.reply = reply;
    }

    @Override
    public final Object invoke() {
        switch (actionIndex) {
            case 0:
                // Index 0 passes only the reply's id string, while 1 and every other index pass
                // the whole CommunityReply, so the callback must accept the type its index sends.
                String id = reply.getId();
                onAction.invoke(id);
                break;
            case 1:
                onAction.invoke(reply);
                break;
            default:
                onAction.invoke(reply);
                break;
        }
        return Unit.INSTANCE;
    }
}
