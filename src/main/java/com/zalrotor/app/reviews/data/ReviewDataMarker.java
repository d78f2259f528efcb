package com.zalrotor.app.reviews.data;

/**
 * The review data layer under its decompiled name; its members are ReviewRepository's.
 */
public interface ReviewDataMarker extends ReviewRepository {}
