package app.di3;

import app.component.ComponentMarker;
import app.context.ContextHolder;
import app.di.ProviderRegistry;
import app.di.ScopeProvider;
import app.di2.AppSingletonProvider;
import app.game2048.ui.Defaults;
import app.inject.Provider2;
import app.inject.ProviderWrapper;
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

/**
 * Owns the application-wide providers, all built once in the constructor and held in final fields.
 */
public final class SingletonComponent implements AppColors2, ScopeProvider, ProviderRegistry, ComponentMarker {
    public final SingletonComponent self = this;

    public final Provider2 dataStoreProvider;

    public final Provider2 preferencesProvider;

    public final Provider2 repositoryProvider;

    public final Provider2 useCaseProvider;

    public final Provider2 dispatcherIo;

    public final Provider2 sessionManager;

    public final Provider2 gsonProvider;

    public final Provider2 authRepository;

    public final Provider2 notificationRepository;

    public final Provider2 interactorProvider;

    public final Provider2 notificationManager;

    public final Provider2 dispatcherDefault;

    /**
     * Unlike every other provider field, clockProvider is stored unwrapped, and that raw instance
     * is what productRepository receives.
     */
    public final AppSingletonProvider clockProvider;

    public final Provider2 productRepository;

    public final Provider2 loggerProvider;

    public final Provider2 apiServiceProvider;

    public final Provider2 cacheProvider;

    public final Provider2 locationProvider;

    public final Provider2 locationRepository;

    public final Provider2 connectivityProvider;

    public final Provider2 workManagerProvider;

    public final Provider2 databaseProvider;

    public final Provider2 contextProvider;

    public final Provider2 resourcesProvider;

    public final Provider2 platformInfo;

    public final Provider2 firebaseProvider;

    public final Provider2 analyticsProvider;

    public final Provider2 packageInfoProvider;

    public final Provider2 adminProvider;

    public final Provider2 orderRepository;

    public final Provider2 moshiProvider;

    public final Provider2 keyStoreProvider;

    public final Provider2 sharedPrefsProvider;

    public final Provider2 cartProvider;

    public final Provider2 checkoutProvider;

    public final Provider2 trackingProvider;

    public final Provider2 navigatorProvider;

    public final Provider2 sellerRepository;

    public final Provider2 listingProvider;

    public final Provider2 pushNotifier;

    public final Provider2 mediaProvider;

    public final Provider2 supplementalProvider;

    public final Provider2 messagingProvider;

    public final Provider2 paymentRepository;

    public final ContextProvider appContext;

    /**
     * The context holder is used only through appContext; no other field reads it directly.
     */
    public SingletonComponent(
            ContextHolder contextHolder) {
        // This must come first, because every AppSingletonProvider below takes appContext. The
        // compiler rejects reading a final field by its simple name before it is assigned.
        this.appContext = new ContextProvider(contextHolder, 0);
        // Most later providers take dataStoreProvider, so it must be assigned before them.
        // AppSingletonProvider uses trailing numbers 0 to 6, each only once: 2 and 3 here, then 4,
        // 1, 0, 5 and 6 below.
        this.dataStoreProvider = ProviderWrapper.of(new AppSingletonProvider(appContext, 2));
        this.preferencesProvider = ProviderWrapper.of(new AppSingletonProvider(appContext, 3));
        this.repositoryProvider = ProviderWrapper.of(new ScopedProvider(dataStoreProvider, appContext, 0));
        this.useCaseProvider = ProviderWrapper.of(new ViewModelFactory(repositoryProvider, 12));
        // This takes a static from ManifestMetadata, so the same ComponentFactory instance backs
        // dispatcherIo in every SingletonComponent.
        this.dispatcherIo = ProviderWrapper.of(ManifestMetadata.defaultDispatcherA);
        // The class name is fully qualified because the imported ViewModelFactory is a different
        // class with the same simple name. It needs the four providers assigned above.
        this.sessionManager = ProviderWrapper.of(
                new app.ai.ViewModelFactory(
                        dataStoreProvider,
                        preferencesProvider,
                        useCaseProvider,
                        dispatcherIo,
                        1));
        this.gsonProvider = ProviderWrapper.of(new AppSingletonProvider(appContext, 4));
        this.authRepository = ProviderWrapper.of(
                new ServiceViewModelFactory(dataStoreProvider, preferencesProvider, gsonProvider, 0));
        // DependencyProvider is likewise told apart by its trailing number, and none of 0 to 7 or
        // 16 repeats in this constructor.
        this.notificationRepository = ProviderWrapper.of(
                new DependencyProvider(dataStoreProvider, dispatcherIo, 0));
        this.interactorProvider = ProviderWrapper.of(new ViewModelFactory(repositoryProvider, 13));
        this.notificationManager = ProviderWrapper.of(
                new DependencyProvider(
                        dataStoreProvider,
                        interactorProvider,
                        16));
        this.dispatcherDefault = ProviderWrapper.of(ManifestMetadata.defaultDispatcherB);
        // This must precede productRepository, which takes it along with dispatcherDefault from
        // the line above.
        this.clockProvider = new AppSingletonProvider(appContext, 1);
        this.productRepository = ProviderWrapper.of(
                new ProductRepositoryFactory(
                        dataStoreProvider,
                        preferencesProvider,
                        dispatcherDefault,
                        clockProvider,
                        useCaseProvider));
        // loggerProvider, moshiProvider, platformInfo, analyticsProvider, sharedPrefsProvider and
        // navigatorProvider wrap shared static values, not objects built per component.
        this.loggerProvider = ProviderWrapper.of(UiStateSingletons.successStateTag);
        this.apiServiceProvider = ProviderWrapper.of(new ViewModelFactory(dataStoreProvider, 2));
        this.cacheProvider = ProviderWrapper.of(
                new DependencyProvider(gsonProvider, dispatcherIo, 1));
        this.locationProvider = ProviderWrapper.of(
                new DependencyProvider(
                        dataStoreProvider,
                        dispatcherDefault,
                        6));
        // This depends on locationProvider, so the two assignments cannot swap.
        this.locationRepository = ProviderWrapper.of(
                new DependencyProvider(
                        locationProvider,
                        dataStoreProvider,
                        5));
        this.connectivityProvider = ProviderWrapper.of(
                new DependencyProvider(dataStoreProvider, dispatcherIo, 2));
        this.workManagerProvider = ProviderWrapper.of(new ViewModelFactory(dataStoreProvider, 4));
        this.databaseProvider = ProviderWrapper.of(new ViewModelFactory(dataStoreProvider, 3));
        this.contextProvider = ProviderWrapper.of(new AppSingletonProvider(appContext, 0));
        this.resourcesProvider = ProviderWrapper.of(new AppSingletonProvider(appContext, 5));
        this.platformInfo = ProviderWrapper.of(Defaults.defaultAction);
        this.firebaseProvider = ProviderWrapper.of(new ViewModelFactory(dataStoreProvider, 0));
        this.analyticsProvider = ProviderWrapper.of(GameThemeDefaults.DEFAULT_CONFIG);
        this.packageInfoProvider = ProviderWrapper.of(new AppSingletonProvider(appContext, 6));
        this.adminProvider = ProviderWrapper.of(new ViewModelFactory(dataStoreProvider, 11));
        this.orderRepository = ProviderWrapper.of(
                new ServiceViewModelFactory(dataStoreProvider, useCaseProvider, dispatcherDefault, 2));
        this.moshiProvider = ProviderWrapper.of(UiStateSingletons.loadingStateTag);
        this.keyStoreProvider = ProviderWrapper.of(new ScopedProvider(appContext, dispatcherDefault));
        this.sharedPrefsProvider = ProviderWrapper.of(FilterDefaults.defaultSpacing);
        this.cartProvider = ProviderWrapper.of(new ViewModelFactory(dataStoreProvider, 6));
        this.checkoutProvider = ProviderWrapper.of(new ViewModelFactory(dataStoreProvider, 20));
        this.trackingProvider = ProviderWrapper.of(new ViewModelFactory(dataStoreProvider, 21));
        this.navigatorProvider = ProviderWrapper.of(LayoutDefaults.defaultModifier);
        this.sellerRepository = ProviderWrapper.of(
                new DependencyProvider(
                        dataStoreProvider,
                        dispatcherDefault,
                        4));
        this.listingProvider = ProviderWrapper.of(new ViewModelFactory(dataStoreProvider, 7));
        // pushNotifier and supplementalProvider are the only ViewModelFactory providers built from
        // dispatcherDefault rather than dataStoreProvider or repositoryProvider.
        this.pushNotifier = ProviderWrapper.of(new ViewModelFactory(dispatcherDefault, 26));
        this.mediaProvider = ProviderWrapper.of(new ViewModelFactory(dataStoreProvider, 9));
        this.supplementalProvider = ProviderWrapper.of(new ViewModelFactory(dispatcherDefault, 1));
        this.messagingProvider = ProviderWrapper.of(
                new DependencyProvider(
                        dataStoreProvider,
                        dispatcherDefault,
                        7));
        this.paymentRepository = ProviderWrapper.of(
                new DependencyProvider(
                        dataStoreProvider,
                        dispatcherDefault,
                        3));
    }
}
