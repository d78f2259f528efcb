package com.zalrotor.app.databaseRepositories.product_repository

import com.zalrotor.app.image_uploader.ImageUploader
import com.zalrotor.app.image_uploader.R2ImageUploader
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The product repository that the view models inject is ProductRepositoryImpl (built as
 * ProductRepositoryImpl_Factory does), and its image uploader the R2 one.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ProductRepositoryModule {

    @Binds
    @Singleton
    abstract fun bindProductRepository(impl: ProductRepositoryImpl): ProductRepository

    @Binds
    @Singleton
    abstract fun bindImageUploader(impl: R2ImageUploader): ImageUploader
}
