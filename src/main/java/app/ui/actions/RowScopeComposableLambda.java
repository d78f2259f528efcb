/*
 * Row-scope composable content shared by three screens. The id decides whether invoking it draws
 * the profile share action, the community post actions or the detail top-bar actions. Each branch
 * receives the stored context and state plus the row scope, composer and changed flags.
 */
package app.ui.actions;

import android.content.Context;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.community.detail.CommunityPostDetailScreenKt;

import app.priberex.ui.NeededDetailComponents;

import kotlin.jvm.functions.Function3;

public final class RowScopeComposableLambda implements Function3 {
    public final int id;
    public final Context context;
    public final State state;

    /**
     * This constructor fixes id at 2, so an instance made with it always takes the default
     * TopBarActions branch.
     */
    public RowScopeComposableLambda(State state, Context context) {
        this.id = 2;
        this.state = state;
        this.context = context;
    }

    public RowScopeComposableLambda(Context context, State state, int i) {
        this.id = i;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        // The changed flags arrive boxed and are cast to Integer, so a null or another type fails
        // here.
        int changed = ((Integer) obj3).intValue();
        switch (this.id) {
            case 0:
                return UserProfileScreenKt.drawProfileShareAction(this.context, this.state, rowScope, composer, changed);
            case 1:
                return CommunityPostDetailScreenKt.renderPostActions(this.context, this.state, rowScope, composer, changed);
            // Any id other than 0 or 1, including negative values, lands here.
            default:
                return NeededDetailComponents.TopBarActions(this.context, this.state, rowScope, composer, changed);
        }
    }
}
