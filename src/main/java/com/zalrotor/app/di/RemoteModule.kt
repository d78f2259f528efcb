package com.zalrotor.app.di

import android.content.Context
import androidx.room.Room
import app.di3.ManifestMetadata
import com.zalrotor.app.dataStore.ZalrotorDataStore
import com.zalrotor.app.database.ProductDatabase
import com.zalrotor.app.databaseRepositories.product_repository.CoroutineDispatchers
import com.zalrotor.app.utility_and_data.SupabaseImageUrlManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.FlowType
import io.github.jan.supabase.compose.auth.ComposeAuth
import io.github.jan.supabase.compose.auth.googleNativeLogin
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.functions.Functions
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.realtime.Realtime
import io.github.jan.supabase.serializer.KotlinXSerializer
import io.github.jan.supabase.storage.Storage
import javax.inject.Singleton
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json

/**
 * The app-wide remote and local sources: the Supabase client, the DataStore, the Room database,
 * the application scope and the dispatchers.
 */
@Module
@InstallIn(SingletonComponent::class)
object RemoteModule {

    /**
     * URL and anon key come from the manifest metadata under these names. Each request gives up
     * after 25 seconds.
     */
    @Provides
    @Singleton
    fun client(@ApplicationContext context: Context): SupabaseClient =
        createSupabaseClient(
            ManifestMetadata.getManifestMetadata(context, "com.zalrotor.app.SUPABASE_URL"),
            ManifestMetadata.getManifestMetadata(context, "com.zalrotor.app.SUPABASE_ANON_KEY"),
        ) {
            requestTimeout = 25.seconds
            // Unknown keys are ignored and defaults are written, the same two flags SubcategoryListRoomConverter sets.
            defaultSerializer = KotlinXSerializer(Json { ignoreUnknownKeys = true; encodeDefaults = true })
            install(Auth) { flowType = FlowType.PKCE; scheme = "sampleapp"; alwaysAutoRefresh = true }
            install(Storage)
            install(Postgrest)
            // The server client ID is read from manifest meta-data under this key.
            install(ComposeAuth) { googleNativeLogin(ManifestMetadata.getManifestMetadata(context, "com.zalrotor.app.GOOGLE_SERVER_CLIENT_ID")) }
            install(Realtime)
            install(Functions)
        }

    @Provides
    @Singleton
    fun getZalrotorDataStore(@ApplicationContext context: Context): ZalrotorDataStore =
        ZalrotorDataStore(context, Json { ignoreUnknownKeys = true })

    @Provides
    @Singleton
    fun provideApplicationScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Provides
    @Singleton
    fun provideCoroutineDispatchers(): CoroutineDispatchers = CoroutineDispatchers()

    @Provides
    @Singleton
    fun provideImageUrlManager(supabase: SupabaseClient): SupabaseImageUrlManager = SupabaseImageUrlManager(supabase)

    @Module
    @InstallIn(SingletonComponent::class)
    object DatabaseModule {
        /**
         * Only the 5-to-6 migration is registered, so Room cannot open a database stored at any
         * other older version.
         */
        @Provides
        @Singleton
        fun provideLocalDatabase(@ApplicationContext context: Context): ProductDatabase =
            Room.databaseBuilder(context, ProductDatabase::class.java, "product_database")
                .addMigrations(ProductDatabase.MIGRATION_5_6)
                .build()
    }
}
