/*
 * Flow collector that copies user data from each emission into the post-detail view model's state
 * flows. One mode sets the admin flag from the identity entity's status. The other sets the
 * current user id and the email-verified flag from the user object. Each emission overwrites the
 * previous values, and a null emission resets them to null or false. It returns Unit without
 * suspending, because every branch only sets state flow values.
 */
package app.community.detail;

import com.zalrotor.app.authentication.UserStatus;
import com.zalrotor.app.authentication.model.ZalrotorUser;
import com.zalrotor.app.authentication.model.UserIdentityEntity;
import com.zalrotor.app.community.presentation.postDetailScreen.CommunityPostDetailViewModel;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Action 0 collects ZalrotorUser emissions, and any other value collects UserIdentityEntity
 * emissions.
 */
public final class UserStateCollector implements FlowCollector {
    public final int action;
    public final CommunityPostDetailViewModel viewModel;

    public UserStateCollector(CommunityPostDetailViewModel communityPostDetailViewModel, int action) {
        this.action = action;
        this.viewModel = communityPostDetailViewModel;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        switch (this.action) {
            default: {
                UserIdentityEntity userIdentityEntity = (UserIdentityEntity)object;
                MutableStateFlow isAdminFlow = this.viewModel._isAdmin;
                boolean admin = false;
                // A null entity and a null status both leave admin false, so the flag becomes true
                // only when the status reports admin.
                if (userIdentityEntity != null) {
                    UserStatus status = userIdentityEntity.getStatus();
                    if (status != null && status.isAdmin()) {
                        admin = true;
                    }
                }
                isAdminFlow.setValue(admin);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        ZalrotorUser user = (ZalrotorUser)object;
        MutableStateFlow currentUserIdFlow = this.viewModel._currentUserId;
        // A null user clears the id to null and sets verified to false below, so both flows are
        // reset together.
        String userId = user != null ? user.getId() : null;
        currentUserIdFlow.setValue(userId);
        MutableStateFlow emailVerifiedFlow = this.viewModel._isEmailVerified;
        // The value is boxed because the state flow holds objects.
        Boolean verified = user != null && user.isEmailVerified();
        emailVerifiedFlow.setValue(verified);
        return Unit.INSTANCE;
    }
}
