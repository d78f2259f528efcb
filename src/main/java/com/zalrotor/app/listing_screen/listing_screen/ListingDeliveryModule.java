package com.zalrotor.app.listing_screen.listing_screen;

import com.zalrotor.app.delivery.data.DeliveryMarker;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The DeliveryMarker that ListingViewmodel takes: the sell flow's delivery repository. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class ListingDeliveryModule {
  @Binds abstract DeliveryMarker bindDeliveryMarker(ListingDeliveryRepository impl);
}
