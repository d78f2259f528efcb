/*
 * Turns a selection of a conversation into navigation: invoking it builds a ConversationRoute from
 * the stored summary and hands it to the selection callback.
 */
package app.messages.ui;

import com.zalrotor.app.messages.model.ConversationSummary;
import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConversationOpenAction implements Function0 {
    public final Function1 onConversationSelected;
    public final ConversationSummary conversation;

    public ConversationOpenAction(Function1 onConversationSelected, ConversationSummary conversation) {
        this.onConversationSelected = onConversationSelected;
        this.conversation = conversation;
    }

    @Override
    public Object invoke() {
        ConversationSummary conversation = this.conversation;
        String conversationId = conversation.getConversationId();
        String name = conversation.getOtherUserName();
        // A missing other-user name falls back to the literal "unknown user", so the route always
        // carries a name; the id, avatar URL and user id pass through unchanged, nulls included.
        if (name == null) {
            name = "unknown user";
        }
        this.onConversationSelected.invoke(new ZalrotorRoute.ConversationRoute(conversationId, name, conversation.getOtherUserAvatarUrl(), conversation.getOtherUserId()));
        return Unit.INSTANCE;
    }
}
