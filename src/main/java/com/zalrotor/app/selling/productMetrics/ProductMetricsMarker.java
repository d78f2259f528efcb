package com.zalrotor.app.selling.productMetrics;

/** Marker interface. */
public interface ProductMetricsMarker {}
