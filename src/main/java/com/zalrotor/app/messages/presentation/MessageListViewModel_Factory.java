package com.zalrotor.app.messages.presentation;

import com.zalrotor.app.messages.data.ChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessageListViewModel_Factory implements Factory<MessageListViewModel> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private MessageListViewModel_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public MessageListViewModel get() {
    // Requests the repository on each call, so sharing across view models depends on the
    // provider's scope, not on this factory.
    return newInstance(chatRepositoryProvider.get());
  }

  public static MessageListViewModel_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new MessageListViewModel_Factory(chatRepositoryProvider);
  }

  public static MessageListViewModel newInstance(ChatRepository chatRepository) {
    return new MessageListViewModel(chatRepository);
  }
}
