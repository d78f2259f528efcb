/*
 * Captures the settings of a String-based email field, including validator, keyboard settings,
 * colors and line limits, and exposes them as a two-argument Kotlin function over a Composer and
 * an Integer. invoke passes the twenty-three captured values in constructor order, then the
 * Composer and the Integer, to EmailFieldKt.l or EmailFieldKt.k according to the fixed selector.
 * Nothing is computed here; the class only carries arguments from construction to the call.
 */
package io.github.jan.supabase.compose.auth.ui.email;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import io.github.jan.supabase.compose.auth.ui.FormValidator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class EmailFieldTextComposable implements Function2 {
    /**
     * 0 selects EmailFieldKt.l and any other value EmailFieldKt.k.
     */
    public final int selector;

    public final String email;

    public final Function1 onValueChange;

    public final FormValidator validator;

    public final Modifier modifier;

    public final Function2 leadingIcon;

    public final KeyboardOptions keyboardOptions;

    public final KeyboardActions keyboardActions;

    public final Function2 trailingIcon;

    /**
     * Stored from the constructor's enabled argument.
     */
    public final boolean enabledFlag;

    public final boolean readOnlyFlag;

    /**
     * Stored from optionalFlag; being a boxed Boolean it may be null and is forwarded unchanged.
     */
    public final Boolean nullableFlag;

    public final MutableInteractionSource interactionSource;

    public final TextStyle textStyle;

    public final Shape shape;

    public final TextFieldColors colors;

    public final Function3 content;

    public final Function2 trailingSlot;

    public final Function2 supportingSlot;

    /**
     * A String passed in the same position where the email layout of
     * EmailFieldOrSearchBarComposable passes its placeholder.
     */
    public final String label;

    public final boolean singleLine;

    /**
     * minLines; intArg2 holds maxLines and intArg3 the extraFlags argument.
     */
    public final int intArg1;

    public final int intArg2;

    public final int intArg3;

    /**
     * optionalKeyboardOptions is stored as keyboardOptions; every other argument keeps its role
     * under a matching or shortened field name.
     */
    public EmailFieldTextComposable(String email, Function1 onValueChange, FormValidator validator, Modifier modifier, Function2 leadingIcon, KeyboardOptions optionalKeyboardOptions, KeyboardActions keyboardActions, Function2 trailingIcon, boolean enabled, boolean readOnly, Boolean optionalFlag, MutableInteractionSource interactionSource, TextStyle textStyle, Shape shape, TextFieldColors colors, Function3 content, Function2 trailingSlot, Function2 supportingSlot, String label, boolean singleLine, int minLines, int maxLines, int extraFlags, int selector) {
        this.selector = selector;
        this.email = email;
        this.onValueChange = onValueChange;
        this.validator = validator;
        this.modifier = modifier;
        this.leadingIcon = leadingIcon;
        this.keyboardOptions = optionalKeyboardOptions;
        this.keyboardActions = keyboardActions;
        this.trailingIcon = trailingIcon;
        this.enabledFlag = enabled;
        this.readOnlyFlag = readOnly;
        this.nullableFlag = optionalFlag;
        this.interactionSource = interactionSource;
        this.textStyle = textStyle;
        this.shape = shape;
        this.colors = colors;
        this.content = content;
        this.trailingSlot = trailingSlot;
        this.supportingSlot = supportingSlot;
        this.label = label;
        this.singleLine = singleLine;
        this.intArg1 = minLines;
        this.intArg2 = maxLines;
        this.intArg3 = extraFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Both branches pass the same arguments in the same order; only the helper differs.
        switch (selector) {
            case 0: {
                Composer $composer = (Composer) p1;
                // Named index here, the Integer is unboxed and passed last, the slot the other
                // classes in this package fill with $changed; a null value throws
                // NullPointerException.
                int index = (Integer) p2;
                return EmailFieldKt.l(
                        email,
                        onValueChange,
                        validator,
                        modifier,
                        leadingIcon,
                        keyboardOptions,
                        keyboardActions,
                        trailingIcon,
                        enabledFlag,
                        readOnlyFlag,
                        nullableFlag,
                        interactionSource,
                        textStyle,
                        shape,
                        colors,
                        content,
                        trailingSlot,
                        supportingSlot,
                        label,
                        singleLine,
                        intArg1,
                        intArg2,
                        intArg3,
                        $composer,
                        index
                );
            }
            // Runs for every selector other than 0.
            default: {
                Composer $composer = (Composer) p1;
                int index = (Integer) p2;
                return EmailFieldKt.k(
                        email,
                        onValueChange,
                        validator,
                        modifier,
                        leadingIcon,
                        keyboardOptions,
                        keyboardActions,
                        trailingIcon,
                        enabledFlag,
                        readOnlyFlag,
                        nullableFlag,
                        interactionSource,
                        textStyle,
                        shape,
                        colors,
                        content,
                        trailingSlot,
                        supportingSlot,
                        label,
                        singleLine,
                        intArg1,
                        intArg2,
                        intArg3,
                        $composer,
                        index
                );
            }
        }
    }
}
