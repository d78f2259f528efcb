/*
 * Player listener that copies media player events into Compose state for one video. The playing
 * and first-frame updates happen only when autoShow is set. The duration is written on every
 * transition to STATE_READY.
 */
package app.community.videos;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;

import com.zalrotor.app.community.videos.presentation.VideoPlayerManager;

public final class VideoPlayerListener implements Player.Listener {
    /**
     * When false, play/pause and first-frame events leave their state objects unchanged.
     */
    public final boolean autoShow;
    public final MutableState firstFrameRendered;
    public final MutableLongState durationState;
    public final MutableState playing;
    public final VideoPlayerManager playerManager;

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        if (this.autoShow) {
            this.playing.setValue(Boolean.valueOf(isPlaying));
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // An unknown (negative) duration is stored as 0
        if (playbackState == Player.STATE_READY) {
            // The duration is read from the manager's player rather than the event, so it assumes
            // this listener is attached to that same player.
            long duration = this.playerManager.getPlayer().getDuration();
            if (duration < 0) {
                duration = 0;
            }
            // Example: 12345 ms is stored as is.
            this.durationState.setLongValue(duration);
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
        if (this.autoShow) {
            // Only ever set to true here; resetting it is left to other code.
            this.firstFrameRendered.setValue(Boolean.TRUE);
        }
    }

    /**
     * The state objects are the caller's; this listener only writes to them.
     */
    public VideoPlayerListener(boolean autoShow, MutableState firstFrameRendered, MutableState playing, VideoPlayerManager playerManager, MutableLongState durationState) {
        this.autoShow = autoShow;
        this.firstFrameRendered = firstFrameRendered;
        this.playing = playing;
        this.playerManager = playerManager;
        this.durationState = durationState;
    }
}
