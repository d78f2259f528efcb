/*
 * Serves two unrelated layouts with one two-argument Kotlin function over a Composer and an
 * Integer. The first constructor stores the settings of a TextFieldValue email field with a
 * FormValidator, and its selector 0 or 1 picks EmailFieldKt.i or EmailFieldKt.b. The second stores
 * the arguments of a SearchBarDefaults input field built on TextFieldState and fixes the selector
 * at 2, which invoke routes to SearchBarDefaults.e. To share storage, several fields are typed
 * Object or reused under a name from the email layout, and invoke casts them back according to the
 * selector, so the selector and the constructor used must match.
 */
package io.github.jan.supabase.compose.auth.ui.email;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;

import io.github.jan.supabase.compose.auth.ui.FormValidator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class EmailFieldOrSearchBarComposable implements Function2 {
    /**
     * 0 and 1 come from the first constructor's argument and 2 from the second constructor; invoke
     * sends every value other than 0 and 1 to the search bar branch, so any other value given to
     * the first constructor makes that branch's casts throw ClassCastException.
     */
    public final int selector;

    /**
     * TextFieldValue in the email layout, SearchBarDefaults in the search bar layout.
     */
    public final Object primary;

    /**
     * FormValidator in the email layout, TextFieldState in the search bar layout.
     */
    public final Object secondary;

    /**
     * Holds onValueChange for the email layout and onQueryChange for the search bar.
     */
    public final Function1 onValueChange;

    public final boolean enabledFlag;

    /**
     * Holds KeyboardOptions in the email layout and the onSearch Function1 in the search bar
     * layout.
     */
    public final Object keyboardOptions;

    public final Modifier modifier;

    public final boolean readOnlyFlag;

    public final boolean singleLine;

    public final TextStyle textStyle;

    public final Function2 leadingIcon;

    public final Function2 trailingIcon;

    /**
     * trailingIconSlot in the email layout; the search bar stores its own trailingSlot argument
     * here.
     */
    public final Function2 trailingSlot;

    /**
     * supportingText in the email layout, supportingSlot in the search bar layout.
     */
    public final Function2 supportingSlot;

    /**
     * Holds KeyboardActions in the email layout and a Function2 in the search bar layout.
     */
    public final Object keyboardActions;

    /**
     * Holds the nullable Boolean flag in the email layout and the InputTransformation in the
     * search bar layout.
     */
    public final Object nullableFlag;

    /**
     * Holds the content Function3 or the OutputTransformation, depending on the layout.
     */
    public final Object content;

    /**
     * Holds the String placeholder in the email layout and the ScrollState in the search bar
     * layout.
     */
    public final Object label;

    public final MutableInteractionSource interactionSource;

    public final Shape shape;

    public final TextFieldColors colors;

    /**
     * minLines in both layouts; intArg2 holds maxLines and intArg3 the flags int, also in both.
     */
    public final int intArg1;

    public final int intArg2;

    public final int intArg3;

    /**
     * Email layout constructor; arguments arrive in EmailFieldKt order and are spread over the
     * shared fields, so value goes to primary, validator to secondary, optionalFlag to
     * nullableFlag and placeholder to label.
     */
    public EmailFieldOrSearchBarComposable(TextFieldValue value, Function1 onValueChange, FormValidator validator, Modifier modifier, Function2 leadingIcon, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, Function2 trailingIcon, boolean enabled, boolean readOnly, Boolean optionalFlag, MutableInteractionSource interactionSource, TextStyle textStyle, Shape shape, TextFieldColors colors, Function3 content, Function2 trailingIconSlot, Function2 supportingText, String placeholder, boolean singleLine, int minLines, int maxLines, int flags, int selector) {
        this.selector = selector;
        this.primary = value;
        this.onValueChange = onValueChange;
        this.secondary = validator;
        this.modifier = modifier;
        this.leadingIcon = leadingIcon;
        this.keyboardOptions = keyboardOptions;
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
        this.trailingSlot = trailingIconSlot;
        this.supportingSlot = supportingText;
        this.label = placeholder;
        this.singleLine = singleLine;
        this.intArg1 = minLines;
        this.intArg2 = maxLines;
        this.intArg3 = flags;
    }

    /**
     * Search bar constructor; it takes no selector and always sets 2, and stores onSearch,
     * InputTransformation, OutputTransformation and ScrollState in the fields named
     * keyboardOptions, nullableFlag, content and label.
     */
    public EmailFieldOrSearchBarComposable(SearchBarDefaults searchBarDefaults, TextFieldState state, Function1 onQueryChange, boolean enabled, Function1 onSearch, Modifier modifier, boolean readOnly, boolean singleLine, TextStyle textStyle, Function2 leadingIcon, Function2 trailingIcon, Function2 trailingSlot, Function2 supportingSlot, Function2 keyboardActions, InputTransformation inputTransformation, OutputTransformation outputTransformation, ScrollState scrollState, Shape shape, TextFieldColors colors, MutableInteractionSource interactionSource, int minLines, int maxLines, int flags) {
        this.selector = 2;
        this.primary = searchBarDefaults;
        this.secondary = state;
        this.onValueChange = onQueryChange;
        this.enabledFlag = enabled;
        this.keyboardOptions = onSearch;
        this.modifier = modifier;
        this.readOnlyFlag = readOnly;
        this.singleLine = singleLine;
        this.textStyle = textStyle;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.trailingSlot = trailingSlot;
        this.supportingSlot = supportingSlot;
        this.keyboardActions = keyboardActions;
        this.nullableFlag = inputTransformation;
        this.content = outputTransformation;
        this.label = scrollState;
        this.shape = shape;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.intArg1 = minLines;
        this.intArg2 = maxLines;
        this.intArg3 = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Each branch first reads every field back into a local of its real type, then makes a
        // single call with the Composer and $changed appended last.
        switch (selector) {
            case 0: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                TextFieldValue value = (TextFieldValue) primary;
                Function1 onValueChange = this.onValueChange;
                FormValidator validator = (FormValidator) secondary;
                Modifier modifier = this.modifier;
                Function2 leadingIcon = this.leadingIcon;
                KeyboardOptions keyboardOptions = (KeyboardOptions) this.keyboardOptions;
                KeyboardActions keyboardActions = (KeyboardActions) this.keyboardActions;
                Function2 trailingIcon = this.trailingIcon;
                boolean enabled = enabledFlag;
                boolean readOnly = readOnlyFlag;
                // A cast of a null reference succeeds, so a null flag reaches EmailFieldKt.i as
                // null.
                Boolean optionalFlag = (Boolean) nullableFlag;
                MutableInteractionSource interactionSource = this.interactionSource;
                TextStyle textStyle = this.textStyle;
                Shape shape = this.shape;
                TextFieldColors colors = this.colors;
                Function3 content = (Function3) this.content;
                Function2 trailingIconSlot = this.trailingSlot;
                Function2 supportingText = this.supportingSlot;
                String placeholder = (String) label;
                boolean singleLine = this.singleLine;
                int minLines = intArg1;
                int maxLines = intArg2;
                int flags = intArg3;
                // Argument order equals the first constructor's parameter order, followed by the
                // Composer and $changed.
                return EmailFieldKt.i(value, onValueChange, validator, modifier, leadingIcon, keyboardOptions, keyboardActions, trailingIcon, enabled, readOnly, optionalFlag, interactionSource, textStyle, shape, colors, content, trailingIconSlot, supportingText, placeholder, singleLine, minLines, maxLines, flags, $composer, $changed);
            }
            // Identical unpacking to case 0; only the target, EmailFieldKt.b, differs, so any
            // change to one branch's argument list has to be mirrored in the other.
            case 1: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                TextFieldValue value = (TextFieldValue) primary;
                Function1 onValueChange = this.onValueChange;
                FormValidator validator = (FormValidator) secondary;
                Modifier modifier = this.modifier;
                Function2 leadingIcon = this.leadingIcon;
                KeyboardOptions keyboardOptions = (KeyboardOptions) this.keyboardOptions;
                KeyboardActions keyboardActions = (KeyboardActions) this.keyboardActions;
                Function2 trailingIcon = this.trailingIcon;
                boolean enabled = enabledFlag;
                boolean readOnly = readOnlyFlag;
                Boolean optionalFlag = (Boolean) nullableFlag;
                MutableInteractionSource interactionSource = this.interactionSource;
                TextStyle textStyle = this.textStyle;
                Shape shape = this.shape;
                TextFieldColors colors = this.colors;
                Function3 content = (Function3) this.content;
                Function2 trailingIconSlot = this.trailingSlot;
                Function2 supportingText = this.supportingSlot;
                String placeholder = (String) label;
                boolean singleLine = this.singleLine;
                int minLines = intArg1;
                int maxLines = intArg2;
                int flags = intArg3;
                return EmailFieldKt.b(value, onValueChange, validator, modifier, leadingIcon, keyboardOptions, keyboardActions, trailingIcon, enabled, readOnly, optionalFlag, interactionSource, textStyle, shape, colors, content, trailingIconSlot, supportingText, placeholder, singleLine, minLines, maxLines, flags, $composer, $changed);
            }
            // Reached by selector 2 and by any other value besides 0 and 1.
            default: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                SearchBarDefaults searchBarDefaults = (SearchBarDefaults) primary;
                TextFieldState state = (TextFieldState) secondary;
                Function1 onQueryChange = this.onValueChange;
                boolean enabled = enabledFlag;
                // onSearch was stored in the keyboardOptions field by the search bar constructor,
                // so it is cast back to Function1 here.
                Function1 onSearch = (Function1) keyboardOptions;
                Modifier modifier = this.modifier;
                boolean readOnly = readOnlyFlag;
                boolean singleLine = this.singleLine;
                TextStyle textStyle = this.textStyle;
                Function2 leadingIcon = this.leadingIcon;
                Function2 trailingIcon = this.trailingIcon;
                Function2 trailingSlot = this.trailingSlot;
                Function2 supportingSlot = this.supportingSlot;
                // In this layout keyboardActions is a Function2 slot, not KeyboardActions.
                Function2 keyboardActions = (Function2) this.keyboardActions;
                InputTransformation inputTransformation = (InputTransformation) nullableFlag;
                OutputTransformation outputTransformation = (OutputTransformation) content;
                ScrollState scrollState = (ScrollState) label;
                Shape shape = this.shape;
                TextFieldColors colors = this.colors;
                MutableInteractionSource interactionSource = this.interactionSource;
                int minLines = intArg1;
                int maxLines = intArg2;
                int flags = intArg3;
                // searchBarDefaults is passed as the first argument; the rest follow the second
                // constructor's parameter order, then the Composer and $changed.
                return SearchBarDefaults.e(
                        searchBarDefaults,
                        state,
                        onQueryChange,
                        enabled,
                        onSearch,
                        modifier,
                        readOnly,
                        singleLine,
                        textStyle,
                        leadingIcon,
                        trailingIcon,
                        trailingSlot,
                        supportingSlot,
                        keyboardActions,
                        inputTransformation,
                        outputTransformation,
                        scrollState,
                        shape,
                        colors,
                        interactionSource,
                        minLines,
                        maxLines,
                        flags,
                        $composer,
                        $changed
                );
            }
        }
    }
}
