/*
 * A no-argument action that sends one event to the captured handler. For most selectors this is a
 * field-interaction event naming the field; for two selectors it is one of two singleton events.
 */
package app.listing_screen.ui;

import app.runtime.FunctionAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SelectFieldAction implements Function0 {
    public final int selector;
    public final FunctionAdapter handler;

    public SelectFieldAction(FunctionAdapter handler, int selector) {
        this.selector = selector;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            // The field names are fixed literals: selector 0 reports price, 1 condition, 3 title
            // and 5 images, and any value outside 0 to 5 reports description.
            case 0:
                ((Function1)this.handler).invoke(new FieldInteractedEvent("price"));
                break;
            case 1:
                ((Function1)this.handler).invoke(new FieldInteractedEvent("condition"));
                break;
            // Selectors 2 and 4 send shared singletons instead of building a new object.
            case 2:
                ((Function1)this.handler).invoke(ListingRetryEvent.INSTANCE);
                break;
            case 3:
                ((Function1)this.handler).invoke(new FieldInteractedEvent("title"));
                break;
            case 4:
                ((Function1)this.handler).invoke(ListingFormEvent.INSTANCE);
                break;
            case 5:
                ((Function1)this.handler).invoke(new FieldInteractedEvent("images"));
                break;
            default:
                ((Function1)this.handler).invoke(new FieldInteractedEvent("description"));
                break;
        }
        return Unit.INSTANCE;
    }
}
