/*
 * Suspend lambda used as a preferences edit block that stores a game high score together with its
 * signature. The variant picks the game: 0 writes the 2048 pair, 1 the snake pair, and any other
 * value the tetris pair. create binds a MutablePreferences into a new instance's L$0, invoke
 * builds such an instance and runs invokeSuspend at once, and invokeSuspend performs the two
 * writes.
 */
package datastore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.MutablePreferences;

public final class SaveHighScoreSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The MutablePreferences receiver, set by create and read only in invokeSuspend.
     */
    public Object L$0;
    public final String $signature;
    public final int $variant;
    public final int $score;

    public SaveHighScoreSuspend(
            final int score,
            String signature,
            Continuation continuation,
            int variant) {
        // Arity 2 covers the preferences receiver and the continuation.
        super(2, continuation);
        this.$variant = variant;
        this.$score = score;
        this.$signature = signature;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every branch copies score and signature into a fresh instance. The default branch stores
        // variant 2, so an unknown variant is normalized but still lands on the tetris keys.
        switch (this.$variant) {
            case 0: {
                String signature = this.$signature;
                SaveHighScoreSuspend saveHighScoreSuspend = new SaveHighScoreSuspend(this.$score, signature, continuation, 0);
                saveHighScoreSuspend.L$0 = obj;
                return saveHighScoreSuspend;
            }
            case 1: {
                String signature = this.$signature;
                SaveHighScoreSuspend saveHighScoreSuspend = new SaveHighScoreSuspend(this.$score, signature, continuation, 1);
                saveHighScoreSuspend.L$0 = obj;
                return saveHighScoreSuspend;
            }
            default: {
                String signature = this.$signature;
                SaveHighScoreSuspend saveHighScoreSuspend = new SaveHighScoreSuspend(this.$score, signature, continuation, 2);
                saveHighScoreSuspend.L$0 = obj;
                return saveHighScoreSuspend;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.$variant;
        MutablePreferences mutablePreferences = (MutablePreferences) obj;
        Continuation continuation = (Continuation) obj2;
        // All three branches do the same thing: a new frame bound to obj runs to completion. The
        // body has no suspension point, so Unit is returned without checking for
        // COROUTINE_SUSPENDED.
        switch (variant) {
            case 0: {
                SaveHighScoreSuspend saveHighScoreSuspend = (SaveHighScoreSuspend) create(mutablePreferences, continuation);
                Unit unit = Unit.INSTANCE;
                saveHighScoreSuspend.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                SaveHighScoreSuspend saveHighScoreSuspend = (SaveHighScoreSuspend) create(mutablePreferences, continuation);
                Unit unit = Unit.INSTANCE;
                saveHighScoreSuspend.invokeSuspend(unit);
                return unit;
            }
            default: {
                SaveHighScoreSuspend saveHighScoreSuspend = (SaveHighScoreSuspend) create(mutablePreferences, continuation);
                Unit unit = Unit.INSTANCE;
                saveHighScoreSuspend.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.$variant;
        int score = this.$score;
        switch (variant) {
            case 0: {
                MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
                // A failed resume value is rethrown before any key is written, so neither the
                // score nor the signature changes.
                ResultKt.throwOnFailure(obj);
                // The score is boxed because the raw key makes set take an Object.
                mutablePreferences.set(PreferenceKeys.game2048HighScore, new Integer(score));
                mutablePreferences.set(PreferenceKeys.game2048HighScoreSig, this.$signature);
                return Unit.INSTANCE;
            }
            case 1: {
                MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
                ResultKt.throwOnFailure(obj);
                // For example, score 1500 with variant 1 sets snake_high_score to 1500 and
                // snake_high_score_sig to the given signature.
                mutablePreferences.set(PreferenceKeys.snakeHighScore, new Integer(score));
                mutablePreferences.set(PreferenceKeys.snakeHighScoreSig, this.$signature);
                return Unit.INSTANCE;
            }
            default: {
                MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
                ResultKt.throwOnFailure(obj);
                mutablePreferences.set(PreferenceKeys.tetrisHighScore, new Integer(score));
                mutablePreferences.set(PreferenceKeys.tetrisHighScoreSig, this.$signature);
                return Unit.INSTANCE;
            }
        }
    }
}
