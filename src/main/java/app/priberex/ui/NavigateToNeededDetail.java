/*
 * Click callback that navigates to the detail route of one captured post by handing $onNavigate a
 * NeededDetailRoute built from the post's id.
 */
package app.priberex.ui;

import com.zalrotor.app.navigation.ZalrotorRoute;
import com.zalrotor.app.pribeRex.data.model.NeededPost;

public final class NavigateToNeededDetail implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 $onNavigate;
    public final NeededPost $post;

    public NavigateToNeededDetail(kotlin.jvm.functions.Function1 $onNavigate, NeededPost $post) {
        this.$onNavigate = $onNavigate;
        this.$post = $post;
    }

    @Override
    public final Object invoke() {
        // Reads the id when the callback is clicked, not when it is constructed.
        this.$onNavigate.invoke(new ZalrotorRoute.NeededDetailRoute(this.$post.getId()));
        return kotlin.Unit.INSTANCE;
    }
}
