/*
 * Holds one of five list, row or column item bodies chosen by kind, and calls it with the receiver
 * scope, the Composer and the changed-flags Integer. Each constructor sets kind and fills content,
 * extra and enabled, whose meaning depends on kind, and invoke casts them back for the target.
 * Kind 0 renders a checkout address item. The others belong to seller options, accounts, workspace
 * cards and needed-post forms.
 */
package app.checkout.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.accounts.ui.AccountKt;
import app.accounts.ui.WorkspaceCardKt;
import app.account.theme.AccountScreenColors;
import app.account.theme.DP;
import app.account.theme.NeededColors;
import app.listing.seller_options.SellerOptionsKt;
import app.priberex.ui.AddNeededPostScreenKt;

import com.zalrotor.app.authentication.WorkspaceStatus;
import com.zalrotor.app.pribeRex.presentation.AddNeededPostViewModel;
import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ListItemContent implements Function3 {
    public final int kind;
    /**
     * content and extra are untyped slots. content holds a list, string, Function2, colors or view
     * model, and extra an address, MutableState, workspace status or colors, depending on kind.
     */
    public final Object content;
    public final Object extra;
    /**
     * enabled is passed unchanged to each target, though at a different argument position per
     * kind.
     */
    public final boolean enabled;

    /**
     * Builds kind 3, the workspace status card content.
     */
    public ListItemContent(boolean enabled, AccountScreenColors accountScreenColors, WorkspaceStatus workspaceStatus) {
        this.kind = 3;
        DP dp = DP.INSTANCE;
        this.enabled = enabled;
        this.content = accountScreenColors;
        this.extra = workspaceStatus;
    }

    /**
     * receiver is cast to LazyItemScope for kinds 0, 2 and 4, RowScope for 1 and ColumnScope for
     * 3. A mismatched scope or a null changedArg throws.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int kind = this.kind;
        Object extra = this.extra;
        Object content = this.content;
        switch (kind) {
            case 0: {
                List addresses = (List) content;
                UserAddress address = (UserAddress) extra;
                LazyItemScope items = (LazyItemScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                return CheckoutScreenKt.addressListItem(addresses, this.enabled, address, items, composer, flags);
            }
            case 1: {
                String text = (String) content;
                MutableState state = (MutableState) extra;
                RowScope rowScope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                return SellerOptionsKt.toggleButtonRow(this.enabled, text, state, rowScope, composer, flags);
            }
            case 2: {
                Function2 itemContent = (Function2) content;
                MutableState state = (MutableState) extra;
                LazyItemScope items = (LazyItemScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                return AccountKt.collapsibleItem(this.enabled, itemContent, state, items, composer, flags);
            }
            case 3: {
                DP dp = DP.INSTANCE;
                AccountScreenColors accountScreenColors = (AccountScreenColors) content;
                WorkspaceStatus workspaceStatus = (WorkspaceStatus) extra;
                ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                return WorkspaceCardKt.workspaceStatusContent(this.enabled, accountScreenColors, workspaceStatus, columnScope, composer, flags);
            }
            // Any kind outside 0 to 3 lands here; only the view model constructor sets one, with
            // kind 4.
            default: {
                AddNeededPostViewModel viewModel = (AddNeededPostViewModel) content;
                NeededColors neededColors = (NeededColors) extra;
                LazyItemScope lazyItemScope = (LazyItemScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                return AddNeededPostScreenKt.formItem(viewModel, neededColors, this.enabled, lazyItemScope, composer, flags);
            }
        }
    }

    /**
     * Builds kind 0 from the address list and the selected address.
     */
    public ListItemContent(List addresses, boolean enabled, UserAddress address) {
        this.kind = 0;
        this.content = addresses;
        this.enabled = enabled;
        this.extra = address;
    }

    /**
     * The caller chooses kind. Only 1 with a String content, or 2 with a Function2 content,
     * matches the casts invoke applies alongside a MutableState extra.
     */
    public ListItemContent(boolean enabled, Object content, MutableState state, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.content = content;
        this.extra = state;
    }

    /**
     * Builds kind 4, handled by the default branch of invoke.
     */
    public ListItemContent(AddNeededPostViewModel viewModel, NeededColors neededColors, boolean enabled) {
        this.kind = 4;
        this.content = viewModel;
        this.extra = neededColors;
        this.enabled = enabled;
    }
}
