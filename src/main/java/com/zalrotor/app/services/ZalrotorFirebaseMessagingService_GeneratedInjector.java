package com.zalrotor.app.services;

/**
 * ServiceC implements this interface, so the service component can inject the messaging service.
 */
public interface ZalrotorFirebaseMessagingService_GeneratedInjector {
  void injectZalrotorFirebaseMessagingService(ZalrotorFirebaseMessagingService zalrotorFirebaseMessagingService);
}
