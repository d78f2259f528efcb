/*
 * Click handler for a specialization entry. It stores the entry's id as the selected category,
 * then sends the current active role, that id and the stored flag to the view model's preview
 * context. Last, it clears the preview category. The role is read from its state at click time.
 */
package app.categories;

import androidx.compose.runtime.MutableState;

import com.zalrotor.app.databaseRepositories.Specialization;
import com.zalrotor.app.home.home.ZalrotorViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SpecializationSelectAction implements Function0 {
    public final Specialization spec;
    public final ZalrotorViewModel viewModel;
    public final boolean flag;
    public final MutableState selectedCategoryId$delegate;
    public final MutableState activeRole$delegate;

    public SpecializationSelectAction(Specialization specialization, ZalrotorViewModel zalrotorViewModel, boolean flag, MutableState selectedCategoryId, MutableState activeRole) {
        this.spec = specialization;
        this.viewModel = zalrotorViewModel;
        this.flag = flag;
        this.selectedCategoryId$delegate = selectedCategoryId;
        this.activeRole$delegate = activeRole;
    }

    @Override
    public final Object invoke() {
        Specialization specialization = this.spec;
        Long id = specialization.getId();
        // The local selection is written before the role is read and the context is set. The same
        // id value feeds both this state and the view model.
        this.selectedCategoryId$delegate.setValue(id);
        String activeRole = (String) this.activeRole$delegate.getValue();
        boolean flag = this.flag;
        Long specializationId = specialization.getId();
        ZalrotorViewModel zalrotorViewModel = this.viewModel;
        zalrotorViewModel.setDrawerPreviewContext(activeRole, specializationId, flag);
        // Unlike CategorySelectAction, this handler clears the preview category rather than
        // setting it, so only the context carries the id.
        zalrotorViewModel.clearDrawerPreviewCategory();
        return Unit.INSTANCE;
    }
}
