/*
 * Function1 that turns an AiUiState into a new state carrying the captured chat message, with the
 * behaviour chosen by the case id fixed at construction.
 */
package app.ai;

import com.zalrotor.app.ai.AiChatMessage;
import com.zalrotor.app.ai.ZalrotorAiViewModel;

import kotlin.jvm.functions.Function1;

public final class AiMessageLambda implements Function1 {
    public final int caseId;
    public final AiChatMessage message;

    public AiMessageLambda(AiChatMessage aiChatMessage, int i) {
        this.caseId = i;
        this.message = aiChatMessage;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 0 hands the work to the view model's appendMessageState, and any other id builds
        // the new state inline.
        switch (this.caseId) {
            case 0:
                return ZalrotorAiViewModel.appendMessageState(this.message, (AiUiState) obj);
            default:
                AiUiState state = (AiUiState) obj;
                // The message goes at the end of the message list, and the query text, loading
                // flag, error and last failed prompt carry over unchanged.
                return state.copy(kotlin.collections.CollectionsKt.plus(state.getMessages(), this.message), state.getQueryText(), state.isLoading(), state.getError(), state.getLastFailedPrompt());
        }
    }
}
