/*
 * Two-argument composable body that draws a compact action button from saved arguments. It
 * captures the icon, an int tint, a long color, click and long-click handlers, a content
 * description, an enabled flag and two flag ints. On invoke it passes them, with the composer from
 * the first argument, to compactActionButton. The second invoke argument is never read; the stored
 * changedFlags and defaultFlags are used in its place.
 */
package app.priberex.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImageIconLambda implements Function2 {
    public final ImageVector icon;
    public final int tint;
    public final long color;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final String contentDescription;
    public final boolean enabled;
    /**
     * Passed unchanged in the positions after the composer, so they must match the values
     * compactActionButton expects for its own parameters.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ImageIconLambda(ImageVector icon, int tint, long color, Function0 onClick, Function0 onLongClick, String contentDescription, boolean enabled, int changedFlags, int defaultFlags) {
        this.icon = icon;
        this.tint = tint;
        this.color = color;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.contentDescription = contentDescription;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        Composer composer = (Composer) a1;
        NeededScreenKt.compactActionButton(
                icon, tint, color, onClick, onLongClick, contentDescription, enabled,
                composer, changedFlags, defaultFlags
        );
        return Unit.INSTANCE;
    }
}
