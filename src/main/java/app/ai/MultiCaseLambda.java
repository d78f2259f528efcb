/*
 * Function1 that selects its behaviour by case id, using one captured object and one captured int.
 * Case 0 delegates to the view model's limitQueryText, case 1 passes the int, the captured session
 * and the byte array to RawWebSocketCommonKt.a, case 2 stores a string in a MutableState when it
 * fits the limit, and any other id forwards to AtomicMutableList.e.
 */
package app.ai;

import androidx.compose.runtime.MutableState;

import com.zalrotor.app.ai.ZalrotorAiViewModel;

import io.github.jan.supabase.collections.AtomicMutableList;
import io.ktor.websocket.RawWebSocketCommonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiCaseLambda implements Function1 {
    public final int caseId;
    public final Object captured;
    public final int capturedInt;

    /**
     * This constructor always selects case 0, with the text as the captured object and the limit
     * as the int.
     */
    public MultiCaseLambda(String text, int limit) {
        this.caseId = 0;
        this.captured = text;
        this.capturedInt = limit;
    }

    /**
     * The arguments come in as int, object, case id, which is not the order the fields are
     * declared in.
     */
    public MultiCaseLambda(int i, Object obj, int i2) {
        this.caseId = i2;
        this.captured = obj;
        this.capturedInt = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return ZalrotorAiViewModel.limitQueryText((String) this.captured, this.capturedInt, (AiUiState) obj);
            case 1:
                byte[] bArr = (byte[]) obj;
                we.n_2 webSocketSession = (we.n_2) this.captured;
                return RawWebSocketCommonKt.a(this.capturedInt, webSocketSession, bArr);
            case 2:
                MutableState mutableState = (MutableState) this.captured;
                String str = (String) obj;
                // getClass throws NullPointerException for a null string before the length is
                // read.
                str.getClass();
                // With a limit of 5, "hello" (length 5) is stored, while "hello!" (length 6) is
                // dropped and the state keeps its old value.
                if (str.length() <= this.capturedInt) {
                    mutableState.setValue(str);
                }
                return Unit.INSTANCE;
            default:
                return AtomicMutableList.e(this.capturedInt, this.captured, (yd.b_2) obj);
        }
    }
}
