package com.zalrotor.app.selling.productMetrics;

/** The metrics repository as the dependency graph hands it out. */
public interface ProductMetricsMarker extends ProductMetricsRepository {}
