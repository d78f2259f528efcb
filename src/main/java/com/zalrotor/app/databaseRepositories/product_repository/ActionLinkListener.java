/*
 * Adapts a no-argument callback into a Compose link listener, so that clicking a link annotation
 * runs the stored action.
 */
package com.zalrotor.app.databaseRepositories.product_repository;

import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

import kotlin.jvm.functions.Function0;

public final class ActionLinkListener implements LinkInteractionListener {
    public final Function0 onClick;

    public ActionLinkListener(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final void onClick(LinkAnnotation link) {
        // getClass() throws NullPointerException for a null link, so a null annotation fails
        // before the callback runs.
        link.getClass();
        this.onClick.invoke();
    }
}
