/*
 * Packs the arguments of one of two row composables into a shared set of fields and replays them
 * when a composer arrives. The constructor that is used sets kind and decides which types the
 * Object-typed fields hold. invoke casts the fields back and calls
 * CreatePostScreenKt.MediaPickerButton for kind 0 or
 * AddNeededPostScreenKt.CompactTargetOptionRowBridge otherwise. Both flag words are forwarded
 * unchanged, and changed is ignored.
 */
package app.community.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.account.theme.CommunityColors;
import app.account.theme.NeededColors;
import app.priberex.ui.AddNeededPostScreenKt;

public final class ContentBlockLambda implements kotlin.jvm.functions.Function2 {
    // 0 renders the media picker button, 1 the target option row
    public final int kind;
    /**
     * Holds the ImageVector icon for kind 0 and the label String for kind 1.
     */
    public final Object imageVector;
    public final String title;
    public final String subtitle;
    /**
     * Holds the Function0 click action for kind 0 and the value String for kind 1.
     */
    public final Object onClick;
    public final boolean enabled;
    /**
     * Holds the Modifier for kind 0 and the NeededColors for kind 1.
     */
    public final Object modifier;
    /**
     * Is passed as the seventh argument to either callee.
     */
    public final long durationMillis;
    /**
     * Holds the CommunityColors for kind 0 and the Function1 onSelect callback for kind 1.
     */
    public final Object contentBuilder;
    public final int changedFlags;
    public final int changedFlags1;

    public ContentBlockLambda(ImageVector imageVector, String title, String subtitle, kotlin.jvm.functions.Function0 onClick, boolean enabled,
            Modifier modifier, long durationMillis, CommunityColors contentBuilder, int changedFlags, int changedFlags1) {
        this.kind = 0;
        this.imageVector = imageVector;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.durationMillis = durationMillis;
        this.contentBuilder = contentBuilder;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (kind) {
            case 0:
                {
                    ImageVector icon = (ImageVector) this.imageVector;
                    kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) this.onClick;
                    Modifier buttonModifier = (Modifier) this.modifier;
                    CommunityColors colors = (CommunityColors) this.contentBuilder;
                    Composer composer = (Composer) composerArg;
                    CreatePostScreenKt.MediaPickerButton(icon, title, subtitle, clickAction, enabled, buttonModifier,
                            durationMillis, colors, composer, changedFlags, this.changedFlags1);
                    break;
                }
            default:
                {
                    String label = (String) this.imageVector;
                    String value = (String) this.onClick;
                    NeededColors colors = (NeededColors) this.modifier;
                    kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) this.contentBuilder;
                    Composer composer = (Composer) composerArg;
                    // Here title and subtitle come first, ahead of label and value, whereas
                    // MediaPickerButton receives the icon before them. Swapping any of the four
                    // String arguments would still compile.
                    AddNeededPostScreenKt.CompactTargetOptionRowBridge(title, subtitle, label, value, enabled, colors,
                            durationMillis, onSelect, composer, changedFlags, this.changedFlags1);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Sets kind 1. label, value, colors and onSelect are each stored in a field named for its kind
     * 0 meaning, so code that reads those fields directly must check kind first.
     */
    public ContentBlockLambda(String title, String subtitle, String label, String value, boolean enabled,
            NeededColors colors, long durationMillis, kotlin.jvm.functions.Function1 onSelect, int changedFlags, int changedFlags1) {
        this.kind = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.imageVector = label;
        this.onClick = value;
        this.enabled = enabled;
        this.modifier = colors;
        this.durationMillis = durationMillis;
        this.contentBuilder = onSelect;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }
}
