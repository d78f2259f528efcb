/*
 * Callback bound to one view model and one review. Kind 0 reports an edit of that review through
 * onEditClicked, and any other kind reports a delete through onDeleteClicked. Each call returns
 * Unit, and a given instance always acts on the same review.
 */
package app.reviews.screen;

import com.zalrotor.app.reviews.data.MyReview;
import com.zalrotor.app.reviews.presentation.MyReviewsViewModel;

import kotlin.Unit;

public final class ReviewActionCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MyReviewsViewModel viewModel;
    public final MyReview review;

    public ReviewActionCallback(MyReviewsViewModel viewModel, MyReview review, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.review = review;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.onEditClicked(this.review);
                break;
            default:
                this.viewModel.onDeleteClicked(this.review);
                break;
        }
        return Unit.INSTANCE;
    }
}
