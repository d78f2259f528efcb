/*
 * Filters or trims a string before passing it to a delegate. Kinds 0, 1, 2 and any kind other than
 * 3 forward the input only when it fits within maxLength and drop it otherwise. Kind 3, which the
 * two-argument constructor always sets, cuts the input down and always forwards.
 */
package app.ai;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

import kotlin.Unit;

public final class TruncatingConsumer implements Function1 {
    public final int kind;
    public final int maxLength;
    public final Function1 delegate;

    public TruncatingConsumer(int maxLength, int kind, Function1 delegate) {
        this.kind = kind;
        this.maxLength = maxLength;
        this.delegate = delegate;
    }

    public TruncatingConsumer(Function1 delegate, int maxLength) {
        this.kind = 3;
        this.delegate = delegate;
        this.maxLength = maxLength;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        String input = (String)value;
        switch (kind) {
            case 0:
                // Example with maxLength 10: an 11-character input is dropped, and the delegate is
                // not called at all.
                if (input.length() <= this.maxLength) {
                    this.delegate.invoke(input);
                }

                return Unit.INSTANCE;
            case 1:
                if (input.length() <= this.maxLength) {
                    this.delegate.invoke(input);
                }

                return Unit.INSTANCE;
            case 2:
                if (input.length() <= this.maxLength) {
                    this.delegate.invoke(input);
                }

                return Unit.INSTANCE;
            case 3:
                int maxLength = this.maxLength;
                // Clamping to at least 1 keeps take from receiving a count of 0, which would give
                // an empty string, or a negative count, which throws.
                if (maxLength < 1) {
                    maxLength = 1;
                }

                // Example: maxLength 5 turns "abcdefg" into "abcde", and maxLength 0 is treated as
                // 1 and gives "a". Input shorter than the limit is forwarded whole.
                input = StringsKt.take(input, maxLength);
                this.delegate.invoke(input);
                return Unit.INSTANCE;
            default:
                if (input.length() <= this.maxLength) {
                    this.delegate.invoke(input);
                }

                return Unit.INSTANCE;
        }
    }
}
