/*
 * Builds one of seven objects on each get() call, picked by the id fixed at construction, and
 * keeps no cache, so every call returns a new instance. Each case takes its Android context from
 * contextFactory, either from get() or from the a field of its b value.
 */
package app.di2

import android.content.Context
import androidx.room.Room
import app.accounts.ui.MultiActionLambda
import app.config.JsonSetup
import app.di3.ManifestMetadata
import app.userprofile.FunctionDispatcher
import c1.j_2
import com.zalrotor.app.advancedFeatures.games_and_tools.GameSoundManager
import com.zalrotor.app.community.videos.presentation.VideoPlayerManager
import com.zalrotor.app.dataStore.ZalrotorDataStore
import com.zalrotor.app.database.ProductDatabase
import com.zalrotor.app.utils.VideoCompressorManager
import e9.a_2
import dagger.internal.Factory
import internet_connectivity.ConnectivityMonitor
import io.github.jan.supabase.SupabaseClientBuilder
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.compose.auth.ComposeAuth
import io.github.jan.supabase.functions.Functions
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.realtime.Realtime
import io.github.jan.supabase.serializer.KotlinXSerializer
import io.github.jan.supabase.storage.Storage
import kotlinx.serialization.json.Json
import kotlin.time.Duration.Companion.seconds

class AppSingletonProvider(
    val contextFactory: a_2,
    val id: Int
) : Factory<Any?> {

    /**
     * Only ids 0 through 5 have their own case; any other id, negative ones included, returns a
     * GameSoundManager.
     */
    override fun get(): Any? = when (id) {

        0 -> VideoPlayerManager(contextFactory.get() as Context)


        1 -> ConnectivityMonitor((contextFactory.b as j_2).a)


        2 -> {
            val context = (contextFactory.b as j_2).a
            // The URL and anon key are read from manifest metadata under these two names, and
            // build() turns the configured builder into the client.
            SupabaseClientBuilder(
                ManifestMetadata.getManifestMetadata(context, "com.zalrotor.app.SUPABASE_URL"),
                ManifestMetadata.getManifestMetadata(context, "com.zalrotor.app.SUPABASE_ANON_KEY")
            ).apply {
                // A request that runs past 25 seconds times out.
                requestTimeout = 25.seconds
                defaultSerializer =
                    KotlinXSerializer(Json(builderAction = FunctionDispatcher(11)))
                install(Auth, FunctionDispatcher(12))
                install(Storage)
                install(Postgrest)
                install(ComposeAuth, MultiActionLambda(context, 1))
                install(Realtime)
                install(Functions)
            }.build()
        }


        3 -> {
            val context = (contextFactory.b as j_2).a
            // Opens the "product_database" file; only the 5-to-6 migration is registered, so Room
            // fails when opening a database at any other older version.
            Room.databaseBuilder(context, ProductDatabase::class.java, "product_database")
                .addMigrations(ProductDatabase.MIGRATION_5_6)
                .build()
        }


        // The data store gets its own Json instance, configured by JsonSetup(4).
        4 -> ZalrotorDataStore(
            (contextFactory.b as j_2).a,
            Json(builderAction = JsonSetup(4))
        )


        5 -> VideoCompressorManager(contextFactory.get() as Context)


        else -> GameSoundManager(contextFactory.get() as Context)
    }
}
