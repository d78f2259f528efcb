/*
 * Empty marker interface; it declares no methods and carries no state.
 */
package com.zalrotor.app.recentlyViewed;

public interface RecentlyViewedMarker {
}
