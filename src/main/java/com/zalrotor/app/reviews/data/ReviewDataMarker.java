package com.zalrotor.app.reviews.data;

/**
 * The review data layer under a second name; its members are ReviewRepository's.
 */
public interface ReviewDataMarker extends ReviewRepository {}
