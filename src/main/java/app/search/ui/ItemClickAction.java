/*
 * Click callback that passes its stored suggestion string to onItemClicked and returns Unit; all
 * three kind branches do exactly the same thing, so the kind does not change behaviour.
 */
package app.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {
    public final int $callbackKind;
    public final Function1<String, Unit> $onItemClicked;
    public final String $suggestion;

    /**
     * Argument order is callback, suggestion, kind; LazyItemsContent creates it with kind 0.
     */
    public ItemClickAction(Function1 onItemClicked, String suggestion, int callbackKind) {
        this.$callbackKind = callbackKind;
        this.$onItemClicked = onItemClicked;
        this.$suggestion = suggestion;
    }

    @Override
    public final Object invoke() {
        switch (this.$callbackKind) {
            case 0:
                this.$onItemClicked.invoke(this.$suggestion);
                return Unit.INSTANCE;
            case 1:
                this.$onItemClicked.invoke(this.$suggestion);
                return Unit.INSTANCE;
            default:
                this.$onItemClicked.invoke(this.$suggestion);
                return Unit.INSTANCE;
        }
    }
}
