/*
 * Packs the arguments of one of six calls into a Kotlin Function2 that later receives a Composer
 * and an Integer. Each constructor fills three untyped slots (first, second and third), plus
 * enabled, changedBits and defaultBits, and sets opcode. invoke switches on opcode, casts the
 * slots to the types that branch's callee needs, and forwards them with the Composer. Four
 * constructors fix the opcode at 4, 0, 5 or 2, and the general constructor takes it as its last
 * argument.
 */
package app.checkout.ui;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.accounts.ui.ApplicationSettingsScreenKt;

import kotlin.Function;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

// opcode selects which composable call invoke() forwards to
public final class ComposableWrapper implements Function2 {
    /**
     * Values 0 to 4 pick the case with the same number in invoke. 5, which the String and
     * Function0 constructor sets, and any other number fall to the default branch.
     */
    public final int opcode;
    /**
     * Cases 0 and default read this as a String. Cases 1 to 4 read it as a BasicTooltipState,
     * Modifier, Function1 or SegmentedButtonDefaults.
     */
    public final Object first;
    /**
     * Every branch forwards this unchanged as its callee's boolean argument.
     */
    public final boolean enabled;
    public final Object second;
    /**
     * Declared as the common Function supertype, so each branch casts it to the arity it needs:
     * Function0, Function2 or Function3.
     */
    public final Function third;
    /**
     * Cases 0 to 4 pass this as stored. Only the default branch sets bit 0 and runs it through
     * updateChangedFlags first.
     */
    public final int changedBits;
    public final int defaultBits;

    /**
     * Fixes opcode 4, so invoke calls SegmentedButtonDefaults.a with this defaults object,
     * enabled, both Function2 values and the two bit fields.
     */
    public ComposableWrapper(SegmentedButtonDefaults segmentedButtonDefaults, boolean enabled, Function2 label, Function2 dropdownMenuItems, int changedBits, int defaultBits) {
        this.opcode = 4;
        this.first = segmentedButtonDefaults;
        this.enabled = enabled;
        this.second = label;
        this.third = dropdownMenuItems;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * composer must be a Composer and the second argument an Integer. A null Integer throws
     * NullPointerException in every branch: from getClass in case 0 and the default, and from
     * unboxing in the others.
     */
    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object unused) {
        // Cases 1 to 4 hand the Integer to the callee and return its result. Case 0 and the
        // default only null-check it and return Unit.
        switch (this.opcode) {
            case 0:
                String address = (String) this.first;
                Function5 onSave = (Function5) this.second;
                Function0 onCancel = (Function0) this.third;
                Composer composer2 = (Composer) composer;
                ((Integer) unused).getClass();
                CheckoutScreenKt.addressEditForm(address, onSave, onCancel, this.enabled, composer2, this.changedBits, this.defaultBits);
                return Unit.INSTANCE;
            // No fixed-opcode constructor sets 1, so this branch is reached only through the
            // general constructor, with a BasicTooltipState passed as text. That constructor's
            // Modifier lands in second, where this case reads it.
            case 1:
                BasicTooltipState tooltipState = (BasicTooltipState) this.first;
                Modifier modifier = (Modifier) this.second;
                Function2 brush = (Function2) this.third;
                Composer composer3 = (Composer) composer;
                int changedCount = (Integer) unused;
                return BasicTooltipKt.d(this.enabled, tooltipState, modifier, brush, this.changedBits, this.defaultBits, composer3, changedCount);
            case 2:
                Function0 onDismiss = (Function0) this.third;
                // This case expects the Modifier in first and the Function2 in second. That is the
                // layout the onDismiss constructor builds. The general constructor stores its
                // Modifier in second, which this cast rejects.
                Modifier states = (Modifier) this.first;
                Function2 content = (Function2) this.second;
                Composer composer4 = (Composer) composer;
                int changedCount2 = (Integer) unused;
                return DatePickerKt.m(onDismiss, this.enabled, states, content, this.changedBits, this.defaultBits, composer4, changedCount2);
            case 3:
                // No fixed-opcode constructor builds case 3. It needs the general constructor with
                // a Function1 first, a Modifier second and a Function3 third.
                Function1 menuAnchor = (Function1) this.first;
                Modifier states2 = (Modifier) this.second;
                Function3 content2 = (Function3) this.third;
                Composer composer5 = (Composer) composer;
                int changedCount3 = (Integer) unused;
                return ExposedDropdownMenuKt.c(this.enabled, menuAnchor, states2, content2, this.changedBits, this.defaultBits, composer5, changedCount3);
            case 4:
                SegmentedButtonDefaults icon = (SegmentedButtonDefaults) this.first;
                Function2 label = (Function2) this.second;
                Function2 dropdownMenuItems = (Function2) this.third;
                Composer composer6 = (Composer) composer;
                int changedCount4 = (Integer) unused;
                return SegmentedButtonDefaults.a(icon, this.enabled, label, dropdownMenuItems, this.changedBits, this.defaultBits, composer6, changedCount4);
            // Reached by opcode 5 from the String, Function0 and Modifier constructor. Also
            // reached by any opcode outside 0 to 4 from the general constructor, which likewise
            // puts its Modifier in second.
            default:
                String text = (String) this.first;
                Function0 onClick = (Function0) this.third;
                Modifier trailingContent = (Modifier) this.second;
                Composer composer7 = (Composer) composer;
                ((Integer) unused).getClass();
                // Bit 0 is set first, so a stored changedBits of 6 becomes 7 before
                // updateChangedFlags. defaultBits is passed through untouched.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ApplicationSettingsScreenKt.SelectableRow(text, this.enabled, onClick, trailingContent, composer7, updateChangedFlags, this.defaultBits);
                return Unit.INSTANCE;
        }
    }

    /**
     * The general constructor takes the opcode last. first is untyped, and third accepts any
     * Kotlin function. The branch chosen casts each slot, so the arguments must match that branch.
     */
    public ComposableWrapper(boolean value, Object text, Modifier modifier, Function strings, int changedBits, int defaultBits, int opcode) {
        // Stored without a range check; any value other than 0 to 4 runs the default branch.
        this.opcode = opcode;
        this.enabled = value;
        this.first = text;
        this.second = modifier;
        this.third = strings;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes opcode 0: the address form branch reads text as the address, onSave as a Function5 and
     * onCancel as a Function0.
     */
    public ComposableWrapper(String text, Function5 onSave, Function0 onCancel, boolean enabled, int changedBits, int defaultBits) {
        this.opcode = 0;
        this.first = text;
        this.second = onSave;
        this.third = onCancel;
        this.enabled = enabled;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes opcode 5, which invoke handles in its default branch; onClick goes to third and the
     * Modifier to second.
     */
    public ComposableWrapper(String leadingContent, boolean enabled, Function0 onClick, Modifier trailingContent, int changedBits, int defaultBits) {
        this.opcode = 5;
        this.first = leadingContent;
        this.enabled = enabled;
        this.third = onClick;
        this.second = trailingContent;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes opcode 2; onDismiss is kept in third and is passed as the first argument to
     * DatePickerKt.m.
     */
    public ComposableWrapper(Function0 onDismiss, boolean enabled, Modifier states, Function2 content, int changedBits, int defaultBits) {
        this.opcode = 2;
        this.third = onDismiss;
        this.enabled = enabled;
        this.first = states;
        this.second = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
}
