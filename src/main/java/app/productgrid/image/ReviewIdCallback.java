package app.productgrid.image;

import com.zalrotor.app.reviews.data.ProductReview;

import ha.z;

import app.functional.a_2;
import app.functional.l_2;

public final class ReviewIdCallback implements a_2 {
    public final int kind;
    public final l_2 onIdSelected;
    public final ProductReview review;

    public ReviewIdCallback(l_2 onIdSelected, ProductReview review,int kind) {
        this.kind = kind;
        this.onIdSelected = onIdSelected;
        this.review = review;
    }

    @Override
    public Object invoke() {
        // Both branches are identical. The id is read when invoked, not when the callback is made.
        switch (kind) {
            case 0: {
                String string = this.review.getId();
                // A null id reaches onIdSelected unchanged.
                this.onIdSelected.invoke(string);
                return z.a;
            }
            default: {
                String id = this.review.getId();
                this.onIdSelected.invoke(id);
                return z.a;
            }
        }
    }
}
