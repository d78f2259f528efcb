/*
 * Implements the send action for two inputs, selected by variant: a comment box in a community
 * thread and a message box in a conversation. The five constructor fields are untyped and hold
 * different objects per variant. The caller must therefore pass what invoke casts them to. Variant
 * 0 sends the text as a reply or a new comment and then clears the box. Other variants hide the
 * keyboard, ask ConversationViewModel to send, and may scroll the list.
 */
package app.community.presentation;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import app.messages.ui.ScrollToTopCoroutine;
import app.messages.ui.ConversationUiState;
import com.zalrotor.app.messages.presentation.ConversationViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Send actions for the comment input and the conversation input
public final class SendMessageAction implements Function0 {
    public final int variant;
    /**
     * Holds a CommentThreadState in variant 0 and a SoftwareKeyboardController, possibly null,
     * otherwise. The other fields shift their types in the same way.
     */
    public final Object thread;
    public final Object onReply;
    public final Object onSubmit;
    public final Object onDone;
    public final Object input;

    public SendMessageAction(Object thread, Object onReply, Object onSubmit, Object onDone, Object input, int variant) {
        this.variant = variant;
        this.thread = thread;
        this.onReply = onReply;
        this.onSubmit = onSubmit;
        this.onDone = onDone;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    CommentThreadState threadState = (CommentThreadState) this.thread;
                    Function2 reply = (Function2) this.onReply;
                    Function1 submit = (Function1) this.onSubmit;
                    Function0 done = (Function0) this.onDone;
                    MutableState inputState = (MutableState) this.input;
                    // The text is taken from the input state through ud.k.D0 and toString. Only a
                    // non-empty result is sent.
                    String text = ud.k.D0((String) inputState.getValue()).toString();
                    if (text.length() > 0) {
                        String replyingToId = threadState.replyingToId;
                        // A non-null replyingToId routes the text to the reply callback along with
                        // that id; otherwise the text becomes a new comment.
                        if (replyingToId != null) {
                            reply.invoke(replyingToId, text);
                        } else {
                            submit.invoke(text);
                        }
                        // The box is cleared and done is called only after a send. An empty result
                        // leaves the input as it was and calls no callback.
                        inputState.setValue("");
                        done.invoke();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    SoftwareKeyboardController keyboard = (SoftwareKeyboardController) this.thread;
                    ConversationViewModel viewModel = (ConversationViewModel) this.onReply;
                    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.onSubmit;
                    State uiState = (State) this.onDone;
                    LazyListState listState = (LazyListState) this.input;
                    // Read before sendMessage, so the check uses the text as it stood when the
                    // action fired, whatever sendMessage does to the state afterwards.
                    boolean wasBlank = ud.k.Z(((ConversationUiState) uiState.getValue()).messageText);
                    // The keyboard controller may be null, in which case hiding is skipped.
                    if (keyboard != null) {
                        keyboard.hide();
                    }
                    viewModel.sendMessage();
                    // Scroll the list only when a message was actually sent
                    if (!wasBlank) {
                        // Launched in the captured scope, with the list state handed to
                        // ScrollToTopCoroutine.
                        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScrollToTopCoroutine(listState, null));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
