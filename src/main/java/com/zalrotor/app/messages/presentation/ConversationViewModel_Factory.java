package com.zalrotor.app.messages.presentation;

import com.zalrotor.app.messages.data.ChatRepository;

import dagger.internal.Provider;

public final class ConversationViewModel_Factory {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private ConversationViewModel_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  /**
   * Combines one injected repository with two ids supplied at call time, so it has no no-argument
   * get(). This method does not check the ids.
   */
  public ConversationViewModel get(String conversationId, String otherUserId) {
    return newInstance(chatRepositoryProvider.get(), conversationId, otherUserId);
  }

  public static ConversationViewModel_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new ConversationViewModel_Factory(chatRepositoryProvider);
  }

  public static ConversationViewModel newInstance(ChatRepository chatRepository,
      String conversationId, String otherUserId) {
    return new ConversationViewModel(chatRepository, conversationId, otherUserId);
  }
}
