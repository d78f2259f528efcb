/*
 * Builds CommunityViewModel instances for dependency injection from three providers: the community
 * repository, a Supabase client and a video player manager. create() only stores the providers.
 * Each get() asks each provider for a value, in that order, and hands the results to
 * newInstance(), which calls the constructor. Nothing is cached here, so each get() yields a new
 * view model, and whether those share dependencies depends on the providers.
 */
package com.zalrotor.app.community.presentation;

import com.zalrotor.app.advancedFeatures.videos.presentation.VideoPlayerManager;
import com.zalrotor.app.community.domain.repository.CommunityRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

public final class CommunityViewModel_Factory implements Factory<CommunityViewModel> {
  private final Provider<CommunityRepository> communityRepositoryProvider;

  private final Provider<SupabaseClient> supabaseClientProvider;

  private final Provider<VideoPlayerManager> videoPlayerManagerProvider;

  private CommunityViewModel_Factory(Provider<CommunityRepository> communityRepositoryProvider,
      Provider<SupabaseClient> supabaseClientProvider,
      Provider<VideoPlayerManager> videoPlayerManagerProvider) {
    this.communityRepositoryProvider = communityRepositoryProvider;
    this.supabaseClientProvider = supabaseClientProvider;
    this.videoPlayerManagerProvider = videoPlayerManagerProvider;
  }

  @Override
  public CommunityViewModel get() {
    // Argument order must match the constructor's parameter order; changing that constructor means
    // changing this call, newInstance and create together.
    return newInstance(communityRepositoryProvider.get(), supabaseClientProvider.get(), videoPlayerManagerProvider.get());
  }

  public static CommunityViewModel_Factory create(
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<SupabaseClient> supabaseClientProvider,
      Provider<VideoPlayerManager> videoPlayerManagerProvider) {
    return new CommunityViewModel_Factory(communityRepositoryProvider, supabaseClientProvider, videoPlayerManagerProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies skip the providers entirely.
   */
  public static CommunityViewModel newInstance(CommunityRepository communityRepository,
      SupabaseClient supabaseClient, VideoPlayerManager videoPlayerManager) {
    return new CommunityViewModel(communityRepository, supabaseClient, videoPlayerManager);
  }
}
