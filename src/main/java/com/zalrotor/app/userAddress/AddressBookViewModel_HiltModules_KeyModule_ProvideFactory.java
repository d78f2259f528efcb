/*
 * Serves KeyModule's boolean key-set entry to Dagger through one lazily built shared factory.
 * get() boxes the result of provide(), which delegates to KeyModule.provide() and so always yields
 * true.
 */
package com.zalrotor.app.userAddress;

import dagger.internal.Factory;

public final class AddressBookViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddressBookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddressBookViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddressBookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressBookViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
