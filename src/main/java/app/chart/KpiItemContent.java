/*
 * Renders one row of a Compose lazy list of KPI cards: the typed invoke fetches the KpiData at the
 * row index, marks it selected when its type equals the metric held in selectedKpi, and draws it
 * with KpiCardCompactSingle. The click handler is a DashboardLambda with id 0, kept in the
 * composer and rebuilt only when the view model or the row's data instance changes. The
 * four-argument invoke unboxes its arguments and forwards them to the typed one.
 */
package app.chart;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import com.zalrotor.app.selling.sellerDashboard.SellerDashboardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import java.util.List;

public final class KpiItemContent implements Function4 {
    public final List items;
    public final SellerDashboardViewModel viewModel;
    public final State selectedKpi;

    public KpiItemContent(List list, SellerDashboardViewModel sellerDashboardViewModel, State state) {
        this.items = list;
        this.viewModel = sellerDashboardViewModel;
        this.selectedKpi = state;
    }

    @Composable
    public final void invoke(LazyItemScope lazyItemScope, int i, Composer composer, int changed) {
        int dirty;
        // Compose change flags: record which parameters differ from the last composition
        if ((changed & 6) == 0) {
            // The bits 4 or 2 mark the item scope as changed or unchanged, and 32 or 16 do the
            // same for the index, but only when the caller left those bits unset.
            dirty = (composer.changed(lazyItemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(i) ? 32 : 16;
        }
        boolean isSelected = true;
        // shouldExecute gets false when dirty & 147 equals 146, and the composer may then skip the
        // whole row to its group end.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            KpiData kpiData = (KpiData) this.items.get(i);
            composer.startReplaceGroup(-749242056);
            if (kpiData.type != (DashboardMetric) this.selectedKpi.getValue()) {
                isSelected = false;
            }
            SellerDashboardViewModel dashboardViewModel = this.viewModel;
            boolean inputsChanged = composer.changedInstance(dashboardViewModel) | composer.changedInstance(kpiData);
            Object onClick = composer.rememberedValue();
            // The empty sentinel means nothing has been stored yet, so the first composition of a
            // row always creates the handler.
            if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
                onClick = new DashboardLambda(0, dashboardViewModel, kpiData);
                composer.updateRememberedValue(onClick);
            }
            SellerDashboardScreenKt.KpiCardCompactSingle(kpiData, isSelected, (Function0) onClick, composer, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        invoke((LazyItemScope) o, ((Number) o1).intValue(), (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }
}
