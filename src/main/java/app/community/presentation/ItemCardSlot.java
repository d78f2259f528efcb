/*
 * Packs the arguments for one of three composable list or card items into a three-argument slot
 * that takes a scope, a Composer and change flags. Each constructor fixes the selector by its
 * parameter types, and the shared content field holds a Function0, an ImageVector or a
 * MutableState to match. invoke casts the field back and calls the matching target with the
 * arguments in that target's own order.
 */
package app.community.presentation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.listing.seller_options.SellerOptionsKt;
import app.userprofile.EditProfileScreenKt;

public final class ItemCardSlot implements Function3 {
    public final int selector;
    public final String title;
    public final long padding;
    public final long width;
    /**
     * This field is typed as Object because its real type depends on the constructor. Only the
     * selector tells invoke how to cast it.
     */
    public final Object content;
    public final Function2 onClick;

    public ItemCardSlot(Function2 onClick, long padding, String title, long width, ImageVector content) {
        this.selector = 1;
        this.padding = padding;
        this.title = title;
        this.onClick = onClick;
        this.width = width;
        this.content = content;
    }

    public ItemCardSlot(String title, long padding, long width, MutableState content, Function2 onClick) {
        this.selector = 2;
        this.title = title;
        this.padding = padding;
        this.width = width;
        this.content = content;
        this.onClick = onClick;
    }

    public ItemCardSlot(String title, long padding, long width, Function2 onClick, Function0 content) {
        this.selector = 0;
        this.title = title;
        this.padding = padding;
        this.width = width;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The scope is cast per target: LazyItemScope for selectors 0 and 2, and ColumnScope for
        // selector 1. The slot must therefore be used inside a matching scope, or the cast throws.
        switch (this.selector) {
            case 0: {
                Function0 content = (Function0)this.content;
                return CommunityScreenKt.locationFilterOption(this.title, this.padding, this.width, this.onClick, content, (LazyItemScope)scope, (Composer)composer, ((Number)changed).intValue());
            }
            case 1: {
                ImageVector content = (ImageVector)this.content;
                return SellerOptionsKt.modernSectionCardContent(this.onClick, this.padding, this.title, this.width, content, (ColumnScope)scope, (Composer)composer, ((Number)changed).intValue());
            }
            default: {
                MutableState content = (MutableState)this.content;
                return EditProfileScreenKt.locationSelectionItem(this.title, this.padding, this.width, content, this.onClick, (LazyItemScope)scope, (Composer)composer, ((Number)changed).intValue());
            }
        }
    }
}
