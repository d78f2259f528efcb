package app.productgrid.image;

import com.zalrotor.app.reviews.data.ReviewReply;

import ha.z;

import app.functional.a_2;
import app.functional.l_2;

public final class ReplyIdCallback implements a_2 {
    public final int kind;
    public final l_2 onIdSelected;
    public final ReviewReply reply;

    public ReplyIdCallback(l_2 onIdSelected, ReviewReply reply,int kind) {
        this.kind = kind;
        this.onIdSelected = onIdSelected;
        this.reply = reply;

    }

    @Override
    public Object invoke() {
        // Both branches are identical. The id is read on each call rather than captured at
        // construction.
        switch (kind) {
            case 0: {
                String string = this.reply.getId();
                // A null id is passed through to onIdSelected as is.
                this.onIdSelected.invoke(string);
                return z.a;
            }
            default: {
                String id = this.reply.getId();
                this.onIdSelected.invoke(id);
                return z.a;
            }
        }
    }
}
