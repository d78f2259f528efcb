/*
 * Opens a fixed web page through the given UriHandler when invoked, so it can serve as a click
 * callback. kinds 1 and 2 open the privacy page, and every other kind opens the terms page.
 */
package app.authentication.presentation;

import androidx.compose.ui.platform.UriHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenLinkAction implements Function0 {
    public final int kind;
    public final UriHandler uriHandler;

    public OpenLinkAction(UriHandler uriHandler, int kind) {
        this.kind = kind;
        this.uriHandler = uriHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.uriHandler.openUri("https://marketplace.example/terms");
                break;
            case 1:
                this.uriHandler.openUri("https://marketplace.example/privacy");
                break;
            case 2:
                this.uriHandler.openUri("https://marketplace.example/privacy");
                break;
            default:
                this.uriHandler.openUri("https://marketplace.example/terms");
                break;
        }
        return Unit.INSTANCE;
    }
}
