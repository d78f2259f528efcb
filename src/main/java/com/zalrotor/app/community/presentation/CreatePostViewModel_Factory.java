/*
 * Builds CreatePostViewModel instances for dependency injection from providers of the community
 * repository, a media uploader and a video compressor manager. create() only stores the three
 * providers. Each get() asks them for values in that order and passes them to newInstance(), which
 * calls the constructor. Nothing is cached, so each get() builds a new view model, and whether
 * those calls share dependencies depends on the providers' scopes.
 */
package com.zalrotor.app.community.presentation;

import com.zalrotor.app.community.data.MediaUploader;
import com.zalrotor.app.community.domain.repository.CommunityRepository;
import com.zalrotor.app.utils.VideoCompressorManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreatePostViewModel_Factory implements Factory<CreatePostViewModel> {
  private final Provider<CommunityRepository> communityRepositoryProvider;

  private final Provider<MediaUploader> mediaUploaderProvider;

  private final Provider<VideoCompressorManager> videoCompressorProvider;

  private CreatePostViewModel_Factory(Provider<CommunityRepository> communityRepositoryProvider,
      Provider<MediaUploader> mediaUploaderProvider,
      Provider<VideoCompressorManager> videoCompressorProvider) {
    this.communityRepositoryProvider = communityRepositoryProvider;
    this.mediaUploaderProvider = mediaUploaderProvider;
    this.videoCompressorProvider = videoCompressorProvider;
  }

  @Override
  public CreatePostViewModel get() {
    // Argument order follows the constructor's parameters; changing that constructor means
    // changing this call, newInstance and create together.
    return newInstance(communityRepositoryProvider.get(), mediaUploaderProvider.get(), videoCompressorProvider.get());
  }

  public static CreatePostViewModel_Factory create(
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<MediaUploader> mediaUploaderProvider,
      Provider<VideoCompressorManager> videoCompressorProvider) {
    return new CreatePostViewModel_Factory(communityRepositoryProvider, mediaUploaderProvider, videoCompressorProvider);
  }

  /**
   * Direct construction path for a caller that already holds all three dependencies.
   */
  public static CreatePostViewModel newInstance(CommunityRepository communityRepository,
      MediaUploader mediaUploader, VideoCompressorManager videoCompressor) {
    return new CreatePostViewModel(communityRepository, mediaUploader, videoCompressor);
  }
}
