/*
 * Produces MessageListViewModel instances for Dagger from a ChatRepository provider and a
 * UserRepositoryDefaults provider. The factory is only obtained through create. get resolves both
 * providers on every call, so each view model gets whatever instances those bindings yield, and
 * forwards them to newInstance.
 */
package com.zalrotor.app.messages.presentation;

import com.zalrotor.app.authentication.UserRepositoryDefaults;
import com.zalrotor.app.messages.data.ChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessageListViewModel_Factory implements Factory<MessageListViewModel> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<UserRepositoryDefaults> userRepositoryProvider;

  private MessageListViewModel_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepositoryDefaults> userRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MessageListViewModel get() {
    return newInstance(chatRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static MessageListViewModel_Factory create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepositoryDefaults> userRepositoryProvider) {
    return new MessageListViewModel_Factory(chatRepositoryProvider, userRepositoryProvider);
  }

  /**
   * The single place that calls the constructor: the chat repository comes first and the user
   * repository second, matching its parameter order.
   */
  public static MessageListViewModel newInstance(ChatRepository chatRepository,
      UserRepositoryDefaults userRepository) {
    return new MessageListViewModel(chatRepository, userRepository);
  }
}
