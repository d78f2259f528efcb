/*
 * Renders one page of a Compose pager from a shared item list. The pager calls it with its scope,
 * the page index, a Composer and a changed mask. Kind 0 renders a product image page, and any
 * other kind renders a community image page.
 */
package productdetail;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;

import java.util.List;

import app.community.presentation.CommunityImageViewer;
import kotlin.jvm.functions.Function4;

public final class PagerItemBinder implements Function4 {
    public final int kind;
    public final List items;

    public PagerItemBinder(List list, int kind) {
        this.kind = kind;
        this.items = list;
    }

    @Override
    public final Object invoke(Object scopeArg, Object pageArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        PagerScope pagerScope = (PagerScope) scopeArg;
        // The page index is forwarded unchanged, together with the whole list, so the page
        // renderer chooses the item itself.
        int page = ((Integer) pageArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                return ProductDetailComposables.productImagePage(this.items, pagerScope, page, composer, changed);
            default:
                return CommunityImageViewer.communityImagePage(this.items, pagerScope, page, composer, changed);
        }
    }
}
