/*
 * Declares the injection method that SingletonC implements to fill the fields of a
 * ZalrotorApplicationClass.
 */
package com.zalrotor.app.di;

public interface ZalrotorApplicationClass_GeneratedInjector {
  void injectZalrotorApplicationClass(ZalrotorApplicationClass zalrotorApplicationClass);
}
