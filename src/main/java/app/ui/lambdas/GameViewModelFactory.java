/*
 * Builds one of three game view models on demand from six positional providers plus a variant
 * code: 0 gives a TetrisViewModel, 1 a Game2048ViewModel and any other value a SnakeViewModel.
 * Each call to get asks every provider for a fresh value and casts it to the type that the chosen
 * constructor expects at that position. The meaning of each provider therefore depends on the
 * variant, and the caller must pass them in the matching order.
 */
package app.ui.lambdas;

import com.zalrotor.app.advancedFeatures.games_and_tools.GameSecurity;
import com.zalrotor.app.advancedFeatures.games_and_tools.GameSoundManager;
import com.zalrotor.app.advancedFeatures.games_and_tools.game_2048.Game2048Engine;
import com.zalrotor.app.advancedFeatures.games_and_tools.game_2048.Game2048ViewModel;
import com.zalrotor.app.advancedFeatures.games_and_tools.snake.SnakeEngine;
import com.zalrotor.app.advancedFeatures.games_and_tools.snake.SnakeViewModel;
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.TetrisEngine;
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.TetrisViewModel;
import com.zalrotor.app.authentication.UserRepositoryDefaults;
import com.zalrotor.app.dataStore.ZalrotorDataStore;

public final class GameViewModelFactory implements dagger.internal.Factory {
    /**
     * The six provider fields are only positional slots, and what each one must supply changes
     * with variant.
     */
    public final dagger.internal.Provider first;
    public final dagger.internal.Provider second;
    public final dagger.internal.Provider third;
    public final dagger.internal.Provider fourth;
    /**
     * Fixed at construction, so one factory instance always builds the same kind of view model.
     */
    public final int variant;
    public final dagger.internal.Provider fifth;
    public final dagger.internal.Provider sixth;

    @Override
    public final Object get() {
        // If a provider returns a value of the wrong type for the chosen variant, its cast throws
        // ClassCastException.
        switch (variant) {
            case 0:
                // Tetris takes the game repository from fifth, and security, data store and user
                // defaults from second through fourth.
                return new TetrisViewModel (
                        (TetrisEngine) this.first.get(),
                        (GameSecurity) this.second.get(),
                        (ZalrotorDataStore) this.third.get(),
                        (UserRepositoryDefaults) this.fourth.get(),
                        (GameRepository) this.fifth.get(),
                        (GameSoundManager) this.sixth.get()
                );
            case 1:
                // 2048 and Snake share one order, with the repository in second, so their
                // factories can be wired alike.
                return new Game2048ViewModel(
                        (Game2048Engine) this.first.get(),
                        (GameRepository) this.second.get(),
                        (GameSecurity) this.third.get(),
                        (ZalrotorDataStore) this.fourth.get(),
                        (UserRepositoryDefaults) this.fifth.get(),
                        (GameSoundManager) this.sixth.get()
                );
            // Any variant other than 0 or 1, negatives included, builds a Snake view model.
            default:
                return new SnakeViewModel(
                        (SnakeEngine) this.first.get(),
                        (GameRepository) this.second.get(),
                        (GameSecurity) this.third.get(),
                        (ZalrotorDataStore) this.fourth.get(),
                        (UserRepositoryDefaults) this.fifth.get(),
                        (GameSoundManager) this.sixth.get()
                );
        }
    }
    /**
     * The variant comes last, after the six providers, and is stored with no range check.
     */
    public GameViewModelFactory(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider, dagger.internal.Provider thirdProvider, dagger.internal.Provider fourthProvider, dagger.internal.Provider fifthProvider, dagger.internal.Provider sixthProvider, int variant) {
        this.variant = variant;
        this.first = firstProvider;
        this.second = secondProvider;
        this.third = thirdProvider;
        this.fourth = fourthProvider;
        this.fifth = fifthProvider;
        this.sixth = sixthProvider;
    }
}
