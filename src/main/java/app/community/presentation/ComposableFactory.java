/*
 * Calls either LikesListTopBar or blockDismissButton with the captured CommunityColors and
 * Function0, passing through the Composer and flags it is invoked with. It returns the chosen
 * call's result instead of Unit.
 */
package app.community.presentation;

import androidx.compose.runtime.Composer;

import app.account.theme.CommunityColors;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableFactory implements Function2 {
    public final int mode;
    public final CommunityColors theme;
    public final Function0 content;

    /**
     * Theme first selects mode 0, the LikesListTopBar call; the reversed argument order in the
     * second constructor selects mode 1.
     */
    public ComposableFactory(CommunityColors theme, Function0 content) {
        this.mode = 0;
        this.theme = theme;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int flags = (Integer) p1;
        switch (mode) {
            case 0:
                return LikesListScreenKt.LikesListTopBar(theme, content, composer, flags);
            default:
                return ReportDialogueKt.blockDismissButton(theme, content, composer, flags);
        }
    }

    public ComposableFactory(Function0 content, CommunityColors theme) {
        this.mode = 1;
        this.content = content;
        this.theme = theme;
    }
}
