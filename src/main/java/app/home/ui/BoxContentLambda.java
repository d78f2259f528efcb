/*
 * Adapts a list and a content function to a three-argument composable call: kind decides whether
 * they go, with the incoming scope, composer and changed flags, to a navigation row inside a
 * constraints box or to a game showcase list laid out with padding.
 */
package app.home.ui;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import app.memorygame.GameShowcaseKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.List;

public final class BoxContentLambda implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Kind 0 casts p1 to BoxWithConstraintsScope and any other kind casts it to PaddingValues,
        // so a caller must pair kind with the matching first argument.
        switch (kind) {
            case 0: {
                BoxWithConstraintsScope scope = (BoxWithConstraintsScope) p1; Composer composer = (Composer) p2; int changed = (Integer) p3; return HomeNavigationItemsKt.NavigationRow(items, content, scope, composer, changed) ;
            }
            default: {
                PaddingValues padding = (PaddingValues) p1; Composer composer = (Composer) p2; int changed = (Integer) p3; return GameShowcaseKt.GameShowcaseList(items, content, padding, composer, changed) ;
            }
        }
    }
    public final int kind;
    public final List items;

    public final Function1 content;

    public BoxContentLambda(int kind, List items, Function1 content) {
        this.kind = kind;
        this.items = items;
        this.content = content;
    }
}
