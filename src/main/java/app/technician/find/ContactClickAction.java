/*
 * Zero-argument click callback that hands one technician to the view model's contact handler. Both
 * references are fixed, so TechnicianListItems builds a new instance whenever either the view
 * model instance or the technician changes.
 */
package app.technician.find;

import com.zalrotor.app.technician.FindTechnicianViewModel;
import com.zalrotor.app.technician.TechnicianPro;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ContactClickAction implements Function0 {

    public ContactClickAction(FindTechnicianViewModel findTechnicianViewModel, TechnicianPro technicianPro) {
        this.viewModel = findTechnicianViewModel;
        this.technician = technicianPro;
    }

    public final FindTechnicianViewModel viewModel;
    public final TechnicianPro technician;

    @Override
    public final Object invoke() {
        this.viewModel.onContactClick(this.technician);
        return Unit.INSTANCE;
    }
}
