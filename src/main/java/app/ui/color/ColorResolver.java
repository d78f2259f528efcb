package app.ui.color;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;

/**
 * The fixed-colour branch of a composable colour getter: opens and closes the branch's replace
 * group under the caller's key, then returns the ARGB value as a packed Compose colour.
 */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static long resolve(long argb, Composer composer, int key) {
        composer.startReplaceGroup(key);
        composer.endReplaceGroup();
        return ColorKt.Color(argb);
    }
}
