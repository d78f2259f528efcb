/*
 * A one-argument function bound to a map, whose selector picks how the map answers each call.
 * Selector 0 caches one focus requester per string id. The other selectors hand the map and the
 * argument to external helpers and return their result.
 */
package app.listing_screen.ui;

import androidx.navigation3.scene.SceneSetupNavEntryDecorator;

import io.github.jan.supabase.auth.url.HashParsingKt;
import io.github.jan.supabase.collections.AtomicMutableMap;

import java.util.Map;

import app.collections.MapElement;
import kotlin.jvm.functions.Function1;

public final class MapBackedFunction implements Function1 {
    public final int selector;
    public final Map cache;

    public MapBackedFunction(Map cache, int selector) {
        this.selector = selector;
        this.cache = cache;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.selector) {
            case 0:
                // One FocusRequester per key, created on first request
                String id = (String)arg;
                id.getClass();
                Map map = this.cache;
                Object requester = map.get(id);
                // A null lookup result also covers ids never seen before, so the first call for an
                // id creates and stores a requester, and later calls return that same instance.
                if (requester == null) {
                    requester = new androidx.compose.ui.focus.FocusRequester();
                    map.put(id, requester);
                }
                return (androidx.compose.ui.focus.FocusRequester) requester;
            case 1:
                return SceneSetupNavEntryDecorator.d(this.cache, arg);
            case 2:
                Map s = this.cache;
                return HashParsingKt.a((String)arg, s);
            default:
                return AtomicMutableMap.b(this.cache, (MapElement)arg);
        }
    }
}
