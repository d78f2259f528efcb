/*
 * Builds the app's singleton Dagger component through the component manager and injects the
 * application before Application.onCreate runs. The supplier creates the component from the
 * application context the first time generatedComponent asks for it.
 */
package com.zalrotor.app.di;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base class of {@link ZalrotorApplicationClass}: builds the singleton component and injects the application in {@link #onCreate}. */
public abstract class Hilt_ZalrotorApplicationClass extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerZalrotorApplicationClass_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ZalrotorApplicationClass.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so the application's fields are set before the
    // subclass's own onCreate body continues after its super call. @CallSuper makes overriding
    // subclasses call up.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag makes injection happen at most once, even if this method is called again.
    if (!injected) {
      injected = true;
      ((ZalrotorApplicationClass_GeneratedInjector) generatedComponent()).injectZalrotorApplicationClass(UnsafeCasts.<ZalrotorApplicationClass>unsafeCast(this));
    }
  }
}
