/*
 * A wrapper called with a Composer and a changed mask that re-renders an image dialog from a
 * stored image list, start index and dismiss callback. The stored kind picks the dialog. 0 calls
 * the product fullscreen dialog, and any other value calls the community image viewer dialog.
 */
package productdetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import app.community.presentation.CommunityImageViewer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImageDialogRecomposer implements Function2 {
    /**
     * This is the changed mask captured when the wrapper was built. This mask, not the one passed
     * to invoke, is what reaches the dialog.
     */
    public final int flags;
    public final List images;
    public final int index;
    public final Function0 onDismiss;

    public ImageDialogRecomposer(List list, int index, Function0 onDismiss, int flags, int kind) {
        this.kind = kind;
        this.images = list;
        this.index = index;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    public final int kind;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets bit 0 of the stored mask before Compose's updateChangedFlags adjusts it. In the
        // shouldExecute checks in this package, bit 0 is the argument that forces execution.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        switch (kind) {
            case 0:
                ProductDetailComposables.FullscreenImageDialog(this.images, this.index, this.onDismiss, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                CommunityImageViewer.CommunityImageViewerDialog(this.images, this.index, this.onDismiss, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                CommunityImageViewer.CommunityImageViewerDialog(this.images, this.index, this.onDismiss, composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
