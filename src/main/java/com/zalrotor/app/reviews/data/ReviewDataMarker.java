package com.zalrotor.app.reviews.data;

/**
 * Marker interface for the review data layer; declares no members.
 */
public interface ReviewDataMarker {}
