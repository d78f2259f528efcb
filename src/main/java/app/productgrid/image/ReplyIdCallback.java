/*
 * Wraps a reply and a callback as a no-argument Function0: invoking it reads the reply's id and
 * passes it to onIdSelected. Both kind branches do the same, and the callback's return value is
 * dropped in favor of Unit.
 */
package app.productgrid.image;

import com.zalrotor.app.reviews.data.ReviewReply;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReplyIdCallback implements Function0 {
    public final int kind;
    public final Function1 onIdSelected;
    public final ReviewReply reply;

    public ReplyIdCallback(Function1 onIdSelected, ReviewReply reply,int kind) {
        this.kind = kind;
        this.onIdSelected = onIdSelected;
        this.reply = reply;

    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                String id = this.reply.getId();
                this.onIdSelected.invoke(id);
                return Unit.INSTANCE;
            }
            default: {
                String id = this.reply.getId();
                this.onIdSelected.invoke(id);
                return Unit.INSTANCE;
            }
        }
    }
}
