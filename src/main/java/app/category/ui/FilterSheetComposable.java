/*
 * Replays a FilterBottomSheet call in the shape of a Function2 that takes a Composer and a changed
 * mask, using the facet, title, dismiss callback, content and changed flags captured at
 * construction. The mask passed to invoke is unboxed but ignored, and the stored flags are used
 * instead.
 */
package app.category.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalrotor.app.databaseRepositories.FilterFacet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.filter.FilterBottomSheetKt;

/**
 * Shows a filter bottom sheet. kind 0 uses the category screen's version, which is the shared
 * filter module's sheet (CategoryScreen.kt imports it), as does any other kind.
 */
public final class FilterSheetComposable implements Function2 {
    public final FilterFacet facet;
    public final String title;
    public final Function0 onDismiss;
    public final Function2 content;
    /**
     * This is the changed mask recorded at construction, and every later invoke reuses it.
     */
    public final int changedFlags;
    public final int kind;

    public FilterSheetComposable(FilterFacet facet, String title, Function0 onDismiss, Function2 content, int changedFlags,int kind) {
        this.kind= kind;
        this.facet = facet;
        this.title = title;
        this.onDismiss = onDismiss;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Number) $changed).intValue();
        switch(kind){
            case 0:
                // Setting bit 0 of the stored mask forces the sheet to run its body rather than
                // skip, and updateChangedFlags transforms that mask before it is handed to
                // FilterBottomSheet.
                FilterBottomSheetKt.FilterBottomSheet(
                        facet,
                        title,
                        onDismiss,
                        content,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
                );
                break;
            default:
                FilterBottomSheetKt.FilterBottomSheet(
                        facet,
                        title,
                        onDismiss,
                        content,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
                );
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
