/*
 * Five dashboard metrics, each with a display label; a companion object is exposed as a static
 * field.
 */
package app.chart;

public enum DashboardMetric {
    REVENUE("Revenue"),
    ORDERS("Orders"),
    VISITORS("Visitors"),
    PHONE_VIEWS("Phone Views"),
    TIMES_SEEN("Times Seen");

    public static final DashboardMetricCompanion Companion = new DashboardMetricCompanion();

    public final String label;

    DashboardMetric(String label) {
        this.label = label;
    }
}
