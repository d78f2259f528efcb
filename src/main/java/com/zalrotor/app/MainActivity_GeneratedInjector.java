/*
 * Declares the Hilt hook that fills a MainActivity's injected members.
 */
package com.zalrotor.app;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
