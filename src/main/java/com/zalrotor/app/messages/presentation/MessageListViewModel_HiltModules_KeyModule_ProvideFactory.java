/*
 * Supplies the constant true for MessageListViewModel's key set entry. create always returns one
 * shared instance, which the holder class builds lazily on first access. get boxes the result of
 * KeyModule.provide.
 */
package com.zalrotor.app.messages.presentation;

import dagger.internal.Factory;

/**
 * This class should only be used with Hilt.
 */
public final class MessageListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MessageListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MessageListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MessageListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
