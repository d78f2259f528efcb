/*
 * Creates ConversationViewModel instances that need two runtime strings, a conversation id and
 * another user's id, along with a ChatRepository and a UserRepositoryDefaults taken from
 * providers. Because get takes arguments, this factory implements no Factory interface. Callers
 * reach it through ConversationViewModel_Factory_Impl, which implements
 * ConversationViewModel.Factory.
 */
package com.zalrotor.app.messages.presentation;

import com.zalrotor.app.authentication.UserRepositoryDefaults;
import com.zalrotor.app.messages.data.ChatRepository;

import dagger.internal.Provider;

public final class ConversationViewModel_Factory {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<UserRepositoryDefaults> userRepositoryProvider;

  private ConversationViewModel_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepositoryDefaults> userRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public ConversationViewModel get(String conversationId, String otherUserId) {
    return newInstance(chatRepositoryProvider.get(), userRepositoryProvider.get(), conversationId, otherUserId);
  }

  public static ConversationViewModel_Factory create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepositoryDefaults> userRepositoryProvider) {
    return new ConversationViewModel_Factory(chatRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Both ids are Strings, so swapping conversationId and otherUserId would still compile. The
   * order here must match the constructor's.
   */
  public static ConversationViewModel newInstance(ChatRepository chatRepository,
      UserRepositoryDefaults userRepository, String conversationId, String otherUserId) {
    return new ConversationViewModel(chatRepository, userRepository, conversationId, otherUserId);
  }
}
