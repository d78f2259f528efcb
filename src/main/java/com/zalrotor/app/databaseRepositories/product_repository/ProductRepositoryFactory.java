package com.zalrotor.app.databaseRepositories.product_repository;

import com.zalrotor.app.database.ProductDatabase;

import di.Provider;
import di.Provider2;

import internet_connectivity.ConnectivityRepository;

import io.github.jan.supabase.SupabaseClient;

import app.di2.AppSingletonProvider;

import app.upload.ImageUploader;

/**
 * Builds a new ProductRepositoryImpl on every get(). Whether its dependencies are shared depends
 * on the providers.
 */
public final class ProductRepositoryFactory implements Provider {
    public final AppSingletonProvider authProvider;
    public final Provider2 cacheProvider;
    public final Provider2 databaseProvider;
    public final Provider2 sessionProvider;
    public final Provider2 supabaseClientProvider;

    public ProductRepositoryFactory(Provider2 supabaseClientProvider, Provider2 databaseProvider, Provider2 cacheProvider, AppSingletonProvider authProvider, Provider2 sessionProvider) {
        this.supabaseClientProvider = supabaseClientProvider;
        this.databaseProvider = databaseProvider;
        this.cacheProvider = cacheProvider;
        this.authProvider = authProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        SupabaseClient supabaseClient = (SupabaseClient) this.supabaseClientProvider.get();
        ProductDatabase productDatabase = (ProductDatabase) this.databaseProvider.get();
        // Field names do not match what they supply. cacheProvider yields the dispatchers,
        // authProvider the connectivity repository and sessionProvider the image uploader. The
        // constructor order must follow these casts.
        DispatcherProvider dispatcherProvider = (DispatcherProvider) this.cacheProvider.get();
        ConnectivityRepository connectivityRepository = (ConnectivityRepository) this.authProvider.get();
        ImageUploader imageUploader = (ImageUploader) this.sessionProvider.get();
        return new ProductRepositoryImpl(supabaseClient, productDatabase, dispatcherProvider, connectivityRepository, imageUploader);
    }
}
