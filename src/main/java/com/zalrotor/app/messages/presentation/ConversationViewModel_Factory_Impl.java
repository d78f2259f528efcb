/*
 * Adapts ConversationViewModel_Factory to the ConversationViewModel.Factory interface, passing
 * create's two ids unchanged to the delegate's get.
 */
package com.zalrotor.app.messages.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ConversationViewModel_Factory_Impl implements ConversationViewModel.Factory {
  private final ConversationViewModel_Factory delegateFactory;

  ConversationViewModel_Factory_Impl(ConversationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ConversationViewModel create(String conversationId, String otherUserId) {
    return delegateFactory.get(conversationId, otherUserId);
  }

  /**
   * Each call wraps a new adapter in an InstanceFactory, whose provider then returns that same
   * adapter every time. This overload exposes it as a javax.inject Provider.
   */
  public static Provider<ConversationViewModel.Factory> create(
      ConversationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ConversationViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Gives the same result as create, typed as Dagger's own Provider instead.
   */
  public static dagger.internal.Provider<ConversationViewModel.Factory> createFactoryProvider(
      ConversationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ConversationViewModel_Factory_Impl(delegateFactory));
  }
}
