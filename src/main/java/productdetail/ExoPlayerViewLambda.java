/*
 * One-argument callback around a shared ExoPlayer whose role is set by mode. Mode 0 serves a
 * disposable effect and returns a DisposeCallback built with the player and 1. Any other mode
 * receives a Context and builds a PlayerView attached to that player, with playback controls
 * shown.
 */
package productdetail;

import android.content.Context;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import effects.DisposeCallback;

public final class ExoPlayerViewLambda implements kotlin.jvm.functions.Function1 {

    // 0 返回释放回调，1 创建 PlayerView
    public final int mode;

    public final ExoPlayer player;

    public ExoPlayerViewLambda(ExoPlayer player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                // The scope argument is only cast; the returned callback carries the player alone.
                return new DisposeCallback(this.player, 1);
            default:
                Context context = (Context) obj;
                // Throws NullPointerException on a null Context before the PlayerView is built.
                context.getClass();
                PlayerView playerView = new PlayerView(context);
                playerView.setPlayer(player);
                playerView.setUseController(true);
                playerView.setResizeMode(0);
                return playerView;
        }
    }
}
