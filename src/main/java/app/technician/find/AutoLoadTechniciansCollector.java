/*
 * Flow collector that asks for the next page of technicians when a true signal arrives, but only
 * when the current list state allows it. The route supplies the specialization, universe, county
 * and area keys, and the view model loads with the append flag set to true.
 */
package app.technician.find;

import androidx.compose.runtime.State;

import com.zalrotor.app.navigation.ZalrotorRoute;
import com.zalrotor.app.technician.FindTechnicianViewModel;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class AutoLoadTechniciansCollector implements FlowCollector {

    public AutoLoadTechniciansCollector(FindTechnicianViewModel findTechnicianViewModel, ZalrotorRoute.FindTechnician findTechnician, State state) {
        this.viewModel = findTechnicianViewModel;
        this.technician = findTechnician;
        this.filterState = state;
    }

    public final FindTechnicianViewModel viewModel;
    public final ZalrotorRoute.FindTechnician technician;
    public final State filterState;

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // All five checks must pass: a true signal, more pages available, no load or load-more in
        // progress, and no recorded error. A new request therefore never starts while one is
        // running or after a failure.
        if (((Boolean) obj).booleanValue() && ((FindTechUiState) this.filterState.getValue()).getCanLoadMore() && !((FindTechUiState) this.filterState.getValue()).isLoading() && !((FindTechUiState) this.filterState.getValue()).isLoadingMore() && ((FindTechUiState) this.filterState.getValue()).getError() == null) {
            this.viewModel.loadTechnicians(this.technician.getSpecializationKey(), this.technician.getUniverseKey(), this.technician.getCounty(), this.technician.getArea(), true);
        }
        return Unit.INSTANCE;
    }
}
