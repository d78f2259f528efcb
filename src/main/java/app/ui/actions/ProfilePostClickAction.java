package app.ui.actions;

import com.zalrotor.app.community.domain.model.ProfilePostSummary;
import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Click handler for one profile post. It captures the summary when it is created, so it must be
 * rebuilt whenever the summary or callback changes.
 */
public final class ProfilePostClickAction implements Function0 {
    public final Function1 onNavigate;
    public final ProfilePostSummary summary;

    public ProfilePostClickAction(Function1 callback1, ProfilePostSummary profilePostSummary) {
        this.onNavigate = callback1;
        this.summary = profilePostSummary;
    }

    @Override
    public final Object invoke() {
        // The route carries only the post id, not the whole summary.
        ZalrotorRoute.CommunityPostDetail communityPostDetail = new ZalrotorRoute.CommunityPostDetail(this.summary.getId());
        this.onNavigate.invoke(communityPostDetail);
        // Returns Unit after navigating.
        return Unit.INSTANCE;
    }
}
