package app.community.detail;

import com.zalrotor.app.authentication.UserStatus;
import com.zalrotor.app.authentication.model.ZalrotorUser;
import com.zalrotor.app.authentication.model.UserIdentityEntity;
import com.zalrotor.app.community.presentation.postDetailScreen.CommunityPostDetailViewModel;

import ge.j_2;
import ge.s1;
import ge.z0_2;

import kotlin.Unit;

import coroutines2.c_2;

/**
 * Action 0 collects ZalrotorUser emissions, and any other value collects UserIdentityEntity
 * emissions.
 */
public final class UserStateCollector implements j_2 {
    public final int action;
    public final CommunityPostDetailViewModel viewModel;

    public UserStateCollector(CommunityPostDetailViewModel communityPostDetailViewModel, int n) {
        this.action = n;
        this.viewModel = communityPostDetailViewModel;
    }

    @Override
    public final Object emit(Object object, c_2 continuation) {
        switch (this.action) {
            default: {
                UserIdentityEntity userIdentityEntity = (UserIdentityEntity)object;
                z0_2 isAdminFlow = this.viewModel._isAdmin;
                // Admin stays false for a null entity or a null status.
                boolean admin = false;
                if (userIdentityEntity != null) {
                    UserStatus status = userIdentityEntity.getStatus();
                    if (status != null && status.isAdmin()) {
                        admin = true;
                    }
                }
                Boolean bl = admin;
                s1 adminState = (s1)isAdminFlow;
                adminState.l(null, bl);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        // A null user writes a null id and false for email verification.
        ZalrotorUser user = (ZalrotorUser)object;
        z0_2 currentUserIdFlow = this.viewModel._currentUserId;
        String userId = user != null ? user.getId() : null;
        ((s1)currentUserIdFlow).k(userId);
        z0_2 emailVerifiedFlow = this.viewModel._isEmailVerified;
        Boolean verified = user != null && user.isEmailVerified();
        s1 emailVerifiedState = (s1)emailVerifiedFlow;
        emailVerifiedState.l(null, verified);
        return Unit.INSTANCE;
    }
}
