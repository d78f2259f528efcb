/*
 * Builds the app-wide object graph once, starting from a ContextHolder. The constructor wraps each
 * binding factory in Dagger's DoubleCheck, so every Provider field hands out one cached instance,
 * created on its first get(). Factories receive earlier providers rather than built objects,
 * chaining appContext into dataStoreProvider and preferencesProvider and from those into
 * repositories and view-model factories. Assignment order follows dependency order: each provider
 * is built after all the providers it takes. Child components such as RetainedComponent and
 * ServiceBinding hold this object and reach the providers through its public final fields.
 */
package app.di3;

import app.component.ComponentMarker;
import app.context.ContextHolder;
import app.di.ProviderRegistry;
import app.di.ScopeProvider;
import app.di2.AppSingletonProvider;
import app.game2048.ui.Defaults;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import app.instance.ContextProvider;
import app.memorygame.GameThemeDefaults;
import app.productgrid.image.LayoutDefaults;
import app.state.UiStateSingletons;
import app.ui.filter.FilterDefaults;
import app.ui.lambdas.ViewModelFactory;
import app.upload.ScopedProvider;
import com.zalrotor.app.authentication.ServiceViewModelFactory;
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryFactory;
import com.zalrotor.app.notification.repository.DependencyProvider;

public final class SingletonComponent implements AppColors2, ScopeProvider, ProviderRegistry, ComponentMarker {
    public final SingletonComponent self = this;

    public final Provider dataStoreProvider;

    public final Provider preferencesProvider;

    public final Provider repositoryProvider;

    public final Provider useCaseProvider;

    public final Provider dispatcherIo;

    public final Provider sessionManager;

    public final Provider gsonProvider;

    public final Provider authRepository;

    public final Provider notificationRepository;

    public final Provider interactorProvider;

    public final Provider notificationManager;

    public final Provider dispatcherDefault;

    public final AppSingletonProvider clockProvider;

    public final Provider productRepository;

    public final Provider loggerProvider;

    public final Provider apiServiceProvider;

    public final Provider cacheProvider;

    public final Provider locationProvider;

    public final Provider locationRepository;

    public final Provider connectivityProvider;

    public final Provider workManagerProvider;

    public final Provider databaseProvider;

    public final Provider contextProvider;

    public final Provider resourcesProvider;

    public final Provider platformInfo;

    public final Provider firebaseProvider;

    public final Provider analyticsProvider;

    public final Provider packageInfoProvider;

    public final Provider adminProvider;

    public final Provider orderRepository;

    public final Provider moshiProvider;

    public final Provider keyStoreProvider;

    public final Provider sharedPrefsProvider;

    public final Provider cartProvider;

    public final Provider checkoutProvider;

    public final Provider trackingProvider;

    public final Provider navigatorProvider;

    public final Provider sellerRepository;

    public final Provider listingProvider;

    public final Provider pushNotifier;

    public final Provider mediaProvider;

    public final Provider supplementalProvider;

    public final Provider messagingProvider;

    public final Provider paymentRepository;

    public final ContextProvider appContext;

    public SingletonComponent(
            ContextHolder contextHolder) {
        // Assigned first because the context is the root input for most factories below. Reading a
        // blank final field by simple name before it is assigned is a compile error, so a
        // misordered line fails to build instead of passing null.
        this.appContext = new ContextProvider(contextHolder, 0);
        this.dataStoreProvider = DoubleCheck.provider(new AppSingletonProvider(appContext, 2));
        this.preferencesProvider = DoubleCheck.provider(new AppSingletonProvider(appContext, 3));
        // repositoryProvider must follow dataStoreProvider, and it then feeds useCaseProvider and
        // interactorProvider.
        this.repositoryProvider = DoubleCheck.provider(new ScopedProvider(dataStoreProvider, appContext, 0));
        this.useCaseProvider = DoubleCheck.provider(new ViewModelFactory(repositoryProvider, 12));
        // applicationScopeFactory is one static instance, yet each SingletonComponent wraps it in
        // its own DoubleCheck, so caching is per component, not global.
        this.dispatcherIo = DoubleCheck.provider(ManifestMetadata.applicationScopeFactory);
        // Takes four providers assigned above, including dispatcherIo, so it must stay below all
        // of them.
        this.sessionManager = DoubleCheck.provider(
                new app.ai.ViewModelFactory(
                        dataStoreProvider,
                        preferencesProvider,
                        useCaseProvider,
                        dispatcherIo,
                        1));
        this.gsonProvider = DoubleCheck.provider(new AppSingletonProvider(appContext, 4));
        this.authRepository = DoubleCheck.provider(
                new ServiceViewModelFactory(dataStoreProvider, preferencesProvider, gsonProvider, 0));
        // DependencyProvider instances differ only by their provider arguments and trailing
        // integer, and each one is wrapped and cached on its own.
        this.notificationRepository = DoubleCheck.provider(
                new DependencyProvider(dataStoreProvider, dispatcherIo, 0));
        this.interactorProvider = DoubleCheck.provider(new ViewModelFactory(repositoryProvider, 13));
        // Depends on interactorProvider, assigned on the line above.
        this.notificationManager = DoubleCheck.provider(
                new DependencyProvider(
                        dataStoreProvider,
                        interactorProvider,
                        16));
        this.dispatcherDefault = DoubleCheck.provider(ManifestMetadata.dispatcherProviderFactory);
        // Not wrapped in DoubleCheck, so no caching is added here; the field's declared type is
        // AppSingletonProvider, not Provider.
        this.clockProvider = new AppSingletonProvider(appContext, 1);
        // Receives clockProvider as it is, alongside four cached providers.
        this.productRepository = DoubleCheck.provider(
                new ProductRepositoryFactory(
                        dataStoreProvider,
                        preferencesProvider,
                        dispatcherDefault,
                        clockProvider,
                        useCaseProvider));
        // Like the dispatcher factories, the static factories from UiStateSingletons, Defaults,
        // GameThemeDefaults, FilterDefaults and LayoutDefaults are shared objects that each
        // component caches separately.
        this.loggerProvider = DoubleCheck.provider(UiStateSingletons.notificationRegistrationManagerFactory);
        // Many providers share a class and arguments and differ only in the trailing integer:
        // ViewModelFactory(dataStoreProvider, 2) versus (dataStoreProvider, 4) is all that
        // separates apiServiceProvider from workManagerProvider, so keep each number with its
        // field.
        this.apiServiceProvider = DoubleCheck.provider(new ViewModelFactory(dataStoreProvider, 2));
        this.cacheProvider = DoubleCheck.provider(
                new DependencyProvider(gsonProvider, dispatcherIo, 1));
        this.locationProvider = DoubleCheck.provider(
                new DependencyProvider(
                        dataStoreProvider,
                        dispatcherDefault,
                        6));
        // locationRepository takes locationProvider, so this pair must stay in this order.
        this.locationRepository = DoubleCheck.provider(
                new DependencyProvider(
                        locationProvider,
                        dataStoreProvider,
                        5));
        this.connectivityProvider = DoubleCheck.provider(
                new DependencyProvider(dataStoreProvider, dispatcherIo, 2));
        this.workManagerProvider = DoubleCheck.provider(new ViewModelFactory(dataStoreProvider, 4));
        this.databaseProvider = DoubleCheck.provider(new ViewModelFactory(dataStoreProvider, 3));
        // contextProvider and every other AppSingletonProvider here read from appContext and
        // differ only by the integer.
        this.contextProvider = DoubleCheck.provider(new AppSingletonProvider(appContext, 0));
        this.resourcesProvider = DoubleCheck.provider(new AppSingletonProvider(appContext, 5));
        this.platformInfo = DoubleCheck.provider(Defaults.game2048EngineFactory);
        this.firebaseProvider = DoubleCheck.provider(new ViewModelFactory(dataStoreProvider, 0));
        this.analyticsProvider = DoubleCheck.provider(GameThemeDefaults.gameSecurityFactory);
        this.packageInfoProvider = DoubleCheck.provider(new AppSingletonProvider(appContext, 6));
        this.adminProvider = DoubleCheck.provider(new ViewModelFactory(dataStoreProvider, 11));
        this.orderRepository = DoubleCheck.provider(
                new ServiceViewModelFactory(dataStoreProvider, useCaseProvider, dispatcherDefault, 2));
        this.moshiProvider = DoubleCheck.provider(UiStateSingletons.deepLinkResultManagerFactory);
        // Uses the two-argument ScopedProvider constructor, unlike the three-argument one used for
        // repositoryProvider.
        this.keyStoreProvider = DoubleCheck.provider(new ScopedProvider(appContext, dispatcherDefault));
        this.sharedPrefsProvider = DoubleCheck.provider(FilterDefaults.filterRepositoryFactory);
        this.cartProvider = DoubleCheck.provider(new ViewModelFactory(dataStoreProvider, 6));
        this.checkoutProvider = DoubleCheck.provider(new ViewModelFactory(dataStoreProvider, 20));
        this.trackingProvider = DoubleCheck.provider(new ViewModelFactory(dataStoreProvider, 21));
        this.navigatorProvider = DoubleCheck.provider(LayoutDefaults.imageWaterMarkerFactory);
        this.sellerRepository = DoubleCheck.provider(
                new DependencyProvider(
                        dataStoreProvider,
                        dispatcherDefault,
                        4));
        this.listingProvider = DoubleCheck.provider(new ViewModelFactory(dataStoreProvider, 7));
        // pushNotifier and supplementalProvider build their ViewModelFactory from
        // dispatcherDefault instead of dataStoreProvider.
        this.pushNotifier = DoubleCheck.provider(new ViewModelFactory(dispatcherDefault, 26));
        this.mediaProvider = DoubleCheck.provider(new ViewModelFactory(dataStoreProvider, 9));
        this.supplementalProvider = DoubleCheck.provider(new ViewModelFactory(dispatcherDefault, 1));
        this.messagingProvider = DoubleCheck.provider(
                new DependencyProvider(
                        dataStoreProvider,
                        dispatcherDefault,
                        7));
        // Last assignment: every final field must be assigned by the end of the constructor, or
        // compilation fails.
        this.paymentRepository = DoubleCheck.provider(
                new DependencyProvider(
                        dataStoreProvider,
                        dispatcherDefault,
                        3));
    }
}
