/*
 * Dagger factory that builds a ProductRepositoryImpl from five injected providers. get reads each
 * provider once and casts each result to the type the repository constructor needs. It then passes
 * them in this order: Supabase client, product database, dispatcher provider, connectivity
 * repository and image uploader.
 */
package com.zalrotor.app.databaseRepositories.product_repository;

import com.zalrotor.app.database.ProductDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import internet_connectivity.ConnectivityRepository;

import io.github.jan.supabase.SupabaseClient;

import app.di2.AppSingletonProvider;

import app.upload.ImageUploader;

public final class ProductRepositoryFactory implements Factory {
    public final AppSingletonProvider authProvider;
    public final Provider cacheProvider;
    public final Provider databaseProvider;
    public final Provider sessionProvider;
    public final Provider supabaseClientProvider;

    public ProductRepositoryFactory(Provider supabaseClientProvider, Provider databaseProvider, Provider cacheProvider, AppSingletonProvider authProvider, Provider sessionProvider) {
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
        // The provider stored as cacheProvider supplies the DispatcherProvider, authProvider
        // supplies the ConnectivityRepository and sessionProvider supplies the ImageUploader. If a
        // provider returns any other type, the cast throws ClassCastException.
        DispatcherProvider dispatcherProvider = (DispatcherProvider) this.cacheProvider.get();
        ConnectivityRepository connectivityRepository = (ConnectivityRepository) this.authProvider.get();
        ImageUploader imageUploader = (ImageUploader) this.sessionProvider.get();
        // Nothing is cached here, so every get call constructs a new repository.
        return new ProductRepositoryImpl(supabaseClient, productDatabase, dispatcherProvider, connectivityRepository, imageUploader);
    }
}
