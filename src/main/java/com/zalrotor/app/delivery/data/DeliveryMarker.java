package com.zalrotor.app.delivery.data;

/** Empty marker interface. */
public interface DeliveryMarker {
}
