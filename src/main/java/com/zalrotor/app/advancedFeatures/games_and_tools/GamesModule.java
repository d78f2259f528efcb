/*
 * Provides app-wide instances that the game screens and their view models share. Each provider is
 * a static method marked @Singleton, so the component builds each object once and hands the same
 * one to every consumer. The Snake and Tetris engines get the shared dispatcher provider, the
 * score repository uses the Supabase client, and the sound player is built on the application
 * context.
 */
package com.zalrotor.app.advancedFeatures.games_and_tools;

import android.content.Context;

import app.ui.lambdas.GameRepository;

import com.zalrotor.app.advancedFeatures.games_and_tools.game_2048.Game2048Engine;
import com.zalrotor.app.advancedFeatures.games_and_tools.snake.SnakeEngine;
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.GameRepositoryImpl;
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.TetrisEngine;
import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import io.github.jan.supabase.SupabaseClient;

import javax.inject.Singleton;

/**
 * The games' shared pieces, one instance per app: the
 * online scores repository, the score signer, the three engines and the sound player.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class GamesModule {
  /**
   * The module is never instantiated because all of its providers are static.
   */
  private GamesModule() {
  }

  /**
   * Consumers depend on the GameRepository interface; the component supplies this Supabase-backed
   * implementation.
   */
  @Provides @Singleton static GameRepository provideGameRepository(SupabaseClient client) {
    return new GameRepositoryImpl(client);
  }

  @Provides @Singleton static GameSecurity provideGameSecurity() {
    return new GameSecurity();
  }

  @Provides @Singleton static Game2048Engine provideGame2048Engine() {
    return new Game2048Engine();
  }

  /**
   * Unlike the 2048 engine, the Snake and Tetris engines take the injected dispatchers.
   */
  @Provides @Singleton static SnakeEngine provideSnakeEngine(DispatcherProvider dispatchers) {
    return new SnakeEngine(dispatchers);
  }

  @Provides @Singleton static TetrisEngine provideTetrisEngine(DispatcherProvider dispatchers) {
    return new TetrisEngine(dispatchers);
  }

  /**
   * Uses the application context because the singleton outlives any single activity.
   */
  @Provides @Singleton static GameSoundManager provideGameSoundManager(@ApplicationContext Context context) {
    return new GameSoundManager(context);
  }
}
