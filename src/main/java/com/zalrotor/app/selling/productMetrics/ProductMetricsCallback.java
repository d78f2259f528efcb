package com.zalrotor.app.selling.productMetrics;

/**
 * Declares no members, so implementing it puts no obligations on a class.
 */
public interface ProductMetricsCallback {}
