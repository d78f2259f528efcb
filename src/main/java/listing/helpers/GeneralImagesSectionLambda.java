/*
 * Holds the arguments of one ImageSectionKt.GeneralImagesSection call and replays them when the
 * Compose runtime invokes it with a composer. invoke passes the eight captured values, then
 * changedFlags as is in the slot before the composer, then the adjusted changedFlags1, then
 * defaultFlags.
 */
package listing.helpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class GeneralImagesSectionLambda implements Function2 {
    public final List images;

    public final Function0 onAddImage;

    public final Function1 onSelectImage;

    public final Function1 onRemoveImage;

    public final boolean enabled;

    public final String title;

    public final Function0 onAction;

    public final FocusRequester focusRequester;

    /**
     * changedFlags is forwarded untouched before the composer, while changedFlags1 is the mask
     * invoke adjusts. Keep the two in that order when calling the constructor.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    public GeneralImagesSectionLambda(List images, Function0 onAddImage, Function1 onSelectImage, Function1 onRemoveImage, boolean enabled, String title, Function0 onAction, FocusRequester focusRequester, int changedFlags, int changedFlags1, int defaultFlags) {
        this.images = images;
        this.onAddImage = onAddImage;
        this.onSelectImage = onSelectImage;
        this.onRemoveImage = onRemoveImage;
        this.enabled = enabled;
        this.title = title;
        this.onAction = onAction;
        this.focusRequester = focusRequester;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Integer)p2).intValue();
        // Sets the lowest bit of changedFlags1 before adjusting it, which forces the restarted
        // body to run. The Integer argument above is unboxed and ignored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1 | 1);
        ImageSectionKt.GeneralImagesSection(this.images, this.onAddImage, this.onSelectImage, this.onRemoveImage, this.enabled, this.title, this.onAction, this.focusRequester, this.changedFlags, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
