/*
 * Renders a toggle row or the video control bar from values captured at construction, once a
 * composer is supplied. Kinds 0 and 1 give a text label to showLocationSheetRow or
 * ToggleOptionRow, and the default branch gives a seek callback to VideoControls. All three
 * callees receive the same visibility flag, the two long values, the toggle callback and the
 * adjusted flag word.
 */
package app.community.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.community.videos.CommunityVideosScreenKt;
import app.userprofile.EditProfileScreenKt;

/**
 * kind chooses one of three composables. label holds a String for kinds 0 and 1, and a kotlin.jvm.functions.Function1 seek
 * callback for kind 2.
 */
public final class VideoControlsLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object label;
    public final boolean visible;
    /**
     * positionMillis and durationMillis are passed unchanged, as the third and fourth arguments
     * for kinds 0 and 1 and as the second and third for VideoControls.
     */
    public final long positionMillis;
    public final long durationMillis;
    public final kotlin.jvm.functions.Function0 onToggle;
    /**
     * One flag word serves every branch, and it is never forwarded raw.
     */
    public final int changedFlags;

    /**
     * Fixes kind at 2, which is the only path that leaves a Function1 in label, so VideoControls
     * instances must be built with this constructor.
     */
    public VideoControlsLambda(boolean visible, long positionMillis, long durationMillis, kotlin.jvm.functions.Function0 onToggle,
            kotlin.jvm.functions.Function1 label, int changedFlags) {
        this.kind = 2;
        this.visible = visible;
        this.positionMillis = positionMillis;
        this.durationMillis = durationMillis;
        this.onToggle = onToggle;
        this.label = label;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (kind) {
            case 0:
                {
                    String text = (String) this.label;
                    Composer composer = (Composer) composerArg;
                    CommunityScreenKt.showLocationSheetRow(text, visible, positionMillis, durationMillis, onToggle,
                            composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                    break;
                }
            case 1:
                {
                    String text = (String) this.label;
                    Composer composer = (Composer) composerArg;
                    EditProfileScreenKt.ToggleOptionRow(text, visible, positionMillis, durationMillis, onToggle,
                            composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                    break;
                }
            default:
                {
                    kotlin.jvm.functions.Function1 onSeek = (kotlin.jvm.functions.Function1) this.label;
                    Composer composer = (Composer) composerArg;
                    // Every branch sets bit 0 of changedFlags before updateChangedFlags. Example:
                    // changedFlags 2 becomes 3, and 3 stays 3.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    CommunityVideosScreenKt.VideoControls(visible, positionMillis, durationMillis, onToggle, onSeek,
                            composer, updateChangedFlags);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Callers must pass 0 or 1. Any other value reaches the default branch, which casts the String
     * label to kotlin.jvm.functions.Function1 and throws ClassCastException.
     */
    public VideoControlsLambda(String label, boolean visible, long positionMillis, long durationMillis,
            kotlin.jvm.functions.Function0 onToggle, int changedFlags, int kind) {
        this.kind = kind;
        this.label = label;
        this.visible = visible;
        this.positionMillis = positionMillis;
        this.durationMillis = durationMillis;
        this.onToggle = onToggle;
        this.changedFlags = changedFlags;
    }
}
