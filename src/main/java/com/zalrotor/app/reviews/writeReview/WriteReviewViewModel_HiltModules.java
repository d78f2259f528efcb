/*
 * Registers WriteReviewViewModel with Hilt through two modules. BindsModule maps the class key to
 * the assisted WriteReviewViewModel.Factory, typed as Object, in the assisted map rather than
 * binding the view model itself. This is because the view model takes orderId and productId at
 * creation. KeyModule, in the activity-retained component, puts the class key with the value true
 * into the key set.
 */
package com.zalrotor.app.reviews.writeReview;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WriteReviewViewModel_HiltModules {
  private WriteReviewViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WriteReviewViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(WriteReviewViewModel.Factory factory);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WriteReviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
