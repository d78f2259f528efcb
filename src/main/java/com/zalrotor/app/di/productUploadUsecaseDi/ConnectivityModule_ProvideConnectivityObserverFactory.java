/*
 * Builds a ConnectivityObserver from an Android Context by asking ctxProvider for the context and
 * passing it to ConnectivityModule.INSTANCE.provideConnectivityObserver.
 */
package com.zalrotor.app.di.productUploadUsecaseDi;

import android.content.Context;

import com.zalrotor.app.utility_and_data.internet_connectivity.ConnectivityObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConnectivityModule_ProvideConnectivityObserverFactory implements Factory<ConnectivityObserver> {
  private final Provider<Context> ctxProvider;

  private ConnectivityModule_ProvideConnectivityObserverFactory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public ConnectivityObserver get() {
    // This class keeps no instance of its own, so each get reaches the module again with a freshly
    // resolved context.
    return provideConnectivityObserver(ctxProvider.get());
  }

  public static ConnectivityModule_ProvideConnectivityObserverFactory create(
      Provider<Context> ctxProvider) {
    return new ConnectivityModule_ProvideConnectivityObserverFactory(ctxProvider);
  }

  public static ConnectivityObserver provideConnectivityObserver(Context ctx) {
    // A null return from the module throws here instead of being handed out by get.
    return Preconditions.checkNotNullFromProvides(ConnectivityModule.INSTANCE.provideConnectivityObserver(ctx));
  }
}
