/*
 * Implements FormValidator by forwarding the string under test to one of two static checks on
 * FormValidator.Companion, picked by a fixed selector.
 */
package io.github.jan.supabase.compose.auth.ui;

public final class FormValidationInvoker implements FormValidator {
    public final int selector;

    public FormValidationInvoker(int selector) {
        this.selector = selector;
    }

    @Override
    public boolean validate(final String value) {
        // 0 runs b and every other value runs a; the boolean comes straight back from that check.
        switch (selector) {
            case 0:
                return FormValidator.Companion.b(value);
            default:
                return FormValidator.Companion.a(value);
        }
    }
}
