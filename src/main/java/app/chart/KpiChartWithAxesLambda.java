/*
 * Holds the arguments of one chart call so the chart can be drawn again later. invoke takes a
 * composer, rebuilds the call to the screen's axes chart with the stored data points, time range,
 * average toggle, labels and defaults mask, and returns Unit. No field changes after construction,
 * so each invoke repeats the same call apart from the composer.
 */
package app.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class KpiChartWithAxesLambda implements Function2 {
    public final List $dataPoints;
    public final List $labels;
    public final TimeRange $selectedRange;
    public final boolean $showAverage;
    public final int changed;
    public final int defaults;
    // Both branches render the same chart; the id only tells the call sites apart.
    public final int classId;

    public KpiChartWithAxesLambda(List dataPoints, TimeRange selectedRange, boolean showAverage, List labels, int changed, int defaults, int classId) {
        this.classId = classId;
        this.$dataPoints = dataPoints;
        this.$selectedRange = selectedRange;
        this.$showAverage = showAverage;
        this.$labels = labels;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                List dataPoints = this.$dataPoints;
                TimeRange selectedRange = this.$selectedRange;
                boolean showAverage = this.$showAverage;
                List labels = this.$labels;
                // OR-ing with 1 sets the lowest bit, which Compose treats as a
                // forced-recomposition flag, before the flags are adjusted for the new call. For
                // example, stored flags of 6 become 7 before adjustment.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // defaults is passed through untouched, so parameters that were left at their
                // defaults stay that way.
                int defaults = this.defaults;
                SellerDashboardScreenKt.KPIChartWithAxes(dataPoints, selectedRange, showAverage, labels, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                List dataPoints = this.$dataPoints;
                TimeRange selectedRange = this.$selectedRange;
                boolean showAverage = this.$showAverage;
                List labels = this.$labels;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaults = this.defaults;
                SellerDashboardScreenKt.KPIChartWithAxes(dataPoints, selectedRange, showAverage, labels, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
