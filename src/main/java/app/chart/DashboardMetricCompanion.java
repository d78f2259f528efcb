package app.chart;

/**
 * Companion of {@link DashboardMetric}: resolves a persisted value, the constant's name or its
 * label, back to the metric.
 */
public final class DashboardMetricCompanion {
    public final DashboardMetric fromPersisted(String value) {
        for (DashboardMetric metric : DashboardMetric.values()) {
            if (metric.name().equals(value) || metric.label.equals(value)) {
                return metric;
            }
        }
        return null;
    }
}
