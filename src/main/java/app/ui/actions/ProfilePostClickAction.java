/*
 * Click action for one profile post. When invoked, it builds a CommunityPostDetail route from the
 * stored summary's id, passes it to the navigation callback and returns Unit.
 */
package app.ui.actions;

import com.zalrotor.app.community.domain.model.ProfilePostSummary;
import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ProfilePostClickAction implements Function0 {
    public final Function1 onNavigate;
    public final ProfilePostSummary summary;

    public ProfilePostClickAction(Function1 onNavigate, ProfilePostSummary summary) {
        this.onNavigate = onNavigate;
        this.summary = summary;
    }

    @Override
    public final Object invoke() {
        this.onNavigate.invoke(new ZalrotorRoute.CommunityPostDetail(this.summary.getId()));
        return Unit.INSTANCE;
    }
}
