package com.zalrotor.app.selling.productMetrics;

/**
 * The impression tracker as the dependency graph hands it out.
 */
public interface ProductMetricsCallback extends ImpressionTracker {}
