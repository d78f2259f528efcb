/*
 * Wraps a review and a callback as a no-argument Function0: invoking it reads the review's id and
 * passes it to onIdSelected. Both kind branches do the same, and the callback's return value is
 * dropped in favor of Unit.
 */
package app.productgrid.image;

import com.zalrotor.app.reviews.data.ProductReview;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReviewIdCallback implements Function0 {
    public final int kind;
    public final Function1 onIdSelected;
    public final ProductReview review;

    public ReviewIdCallback(Function1 onIdSelected, ProductReview review,int kind) {
        this.kind = kind;
        this.onIdSelected = onIdSelected;
        this.review = review;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                String id = this.review.getId();
                this.onIdSelected.invoke(id);
                return Unit.INSTANCE;
            }
            default: {
                String id = this.review.getId();
                this.onIdSelected.invoke(id);
                return Unit.INSTANCE;
            }
        }
    }
}
