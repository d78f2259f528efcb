/*
 * Declares the one hook that injects dependencies into an InjectedViewModelsActivity instance.
 */
package com.zalrotor.app.navigation.navigation3;

public interface InjectedViewModelsActivity_GeneratedInjector {
  void injectInjectedViewModelsActivity(InjectedViewModelsActivity injectedViewModelsActivity);
}
