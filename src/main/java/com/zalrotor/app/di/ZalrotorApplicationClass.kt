package com.zalrotor.app.di

import coil.ImageLoader
import coil.ImageLoaderFactory
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * The application: Hilt builds the singleton component here, and Coil takes its image loader
 * from the injected one.
 */
@HiltAndroidApp
class ZalrotorApplicationClass : Hilt_ZalrotorApplicationClass(), ImageLoaderFactory {

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun newImageLoader(): ImageLoader = imageLoader
}
