/*
 * Routes a four-argument lambda call to one of four unrelated targets, chosen by the type fixed at
 * construction. The class holds no other state, so each invoke just casts its arguments to the
 * types the chosen target expects and returns that target's result.
 */
package app.home.ui;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectedTextType;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.intl.LocaleList;

import app.memorygame.MemoryMatchComposables;

public final class ComposableDispatcher implements kotlin.jvm.functions.Function4 {
    public final int type;

    public ComposableDispatcher(int type) {
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object a, Object b, Object c, Object d) {
        // Types 0 and 1 share one signature: grid item scope, an int read from a Number, the
        // Composer and the changed flags. Type 2 passes all four arguments straight through. Any
        // value of 3 or more reaches the memory-match title text, which needs a String as its
        // second argument.
        switch (this.type) {
            case 0:
                return HomeCategoryShimmerSingletons.cardContent((LazyGridItemScope) a, ((Number) b).intValue(), (Composer) c, ((Number) d).intValue());
            case 1:
                return HomeCategoryShimmerSingletons.imageContent((LazyGridItemScope) a, ((Number) b).intValue(), (Composer) c, ((Number) d).intValue());
            case 2:
                return PlatformSelectionBehaviors_androidKt.b((ma.g_2) a, (Context) b, (SelectedTextType) c, (LocaleList) d);
            default:
                return MemoryMatchComposables.titleText((AnimatedContentScope) a, (String) b, (Composer) c, ((Number) d).intValue());
        }
    }
}
