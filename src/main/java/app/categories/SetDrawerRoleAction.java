/*
 * Click handler that switches the drawer to a fixed role: "technician" in mode 0, "mechanic" in
 * any other mode. It writes the role into its state and clears the selected category id. It then
 * sends the view model a preview context with a null category and a flag that is true when the
 * user lacks that role. Finally it clears the preview category.
 */
package app.categories;

import androidx.compose.runtime.MutableState;

import com.zalrotor.app.authentication.UserStatus;
import com.zalrotor.app.home.home.ZalrotorViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SetDrawerRoleAction implements Function0 {
    public final int mode;
    public final ZalrotorViewModel viewModel;
    public final UserStatus userStatus;
    public final MutableState activeRole$delegate;
    public final MutableState selectedCategoryId$delegate;

    public SetDrawerRoleAction(int mode, MutableState activeRole, MutableState selectedCategoryId, UserStatus userStatus, ZalrotorViewModel viewModel) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.userStatus = userStatus;
        this.activeRole$delegate = activeRole;
        this.selectedCategoryId$delegate = selectedCategoryId;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Compose state is updated before the view model, so both end up with the same
                // role and a null category.
                this.activeRole$delegate.setValue("technician");
                this.selectedCategoryId$delegate.setValue(null);
                UserStatus userStatus = this.userStatus;
                // A null userStatus counts as not holding the role, so the flag is true; a
                // technician user gives false.
                boolean notTechnician = !(userStatus != null ? userStatus.isTechnician() : false);
                ZalrotorViewModel zalrotorViewModel = this.viewModel;
                zalrotorViewModel.setDrawerPreviewContext("technician", null, notTechnician);
                zalrotorViewModel.clearDrawerPreviewCategory();
                break;
            default:
                this.activeRole$delegate.setValue("mechanic");
                this.selectedCategoryId$delegate.setValue(null);
                UserStatus userStatus2 = this.userStatus;
                // Mirrors the technician branch, using isMechanic in place of isTechnician.
                boolean notMechanic = !(userStatus2 != null ? userStatus2.isMechanic() : false);
                ZalrotorViewModel zalrotorViewModel2 = this.viewModel;
                zalrotorViewModel2.setDrawerPreviewContext("mechanic", null, notMechanic);
                zalrotorViewModel2.clearDrawerPreviewCategory();
                break;
        }
        return Unit.INSTANCE;
    }
}
