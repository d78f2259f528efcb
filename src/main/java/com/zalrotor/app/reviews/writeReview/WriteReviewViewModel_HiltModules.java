package com.zalrotor.app.reviews.writeReview;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WriteReviewViewModel_HiltModules {
  private WriteReviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the factory, not the view model, under the view model's class key, so callers must
     * supply both ids.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WriteReviewViewModel.class)
    public abstract Object bind(WriteReviewViewModel.Factory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; only the key's presence matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WriteReviewViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
