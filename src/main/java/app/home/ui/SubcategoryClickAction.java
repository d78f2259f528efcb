/*
 * Runs one of three click behaviours, chosen by the constructor that built it. Variant 0 picks
 * between selecting a subcategory and a plain click. Variant 1 reports a category, then resets two
 * pieces of state. Variant 2 reports a category and a value, then clicks. The untyped fields hold
 * different types per variant and are cast back in invoke.
 */
package app.home.ui;

import androidx.compose.runtime.MutableState;

import com.zalrotor.app.database.data_classes.SubcategoryWithProductTypes;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Click actions; {@code variant} selects which one runs.
 */
public final class SubcategoryClickAction implements Function0 {
    public final int variant;
    public final Object onSelect;
    public final Function onClick;
    public final Object subcategory;
    public final String category;

    /**
     * Sets variant 0; this is the form the subcategory grid item builds.
     */
    public SubcategoryClickAction(final String category, final Function0 onClick, final Function1 onSelect, final SubcategoryWithProductTypes subcategory) {
        this.variant = 0;
        this.category = category;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.subcategory = subcategory;

    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                // A null or whitespace-only category, such as "  ", hands the subcategory to
                // onSelect; any other category only runs onClick.
                if (category == null || StringsKt.isBlank(category)) {
                    ((Function1) onSelect).invoke((SubcategoryWithProductTypes) subcategory);
                } else {
                    ((Function0) onClick).invoke();
                }
                return Unit.INSTANCE;
            }
            // Passes the category with a null second value, then sets the onSelect state to an
            // empty string and the subcategory state to "area".
            case 1: {
                ((Function2) onClick).invoke(category, null);
                ((MutableState) onSelect).setValue("");
                ((MutableState) subcategory).setValue("area");
                return Unit.INSTANCE;
            }
            default: {
                Function2 select = (Function2) onSelect;
                String value = (String) subcategory;
                select.invoke(category, value);
                ((Function0) onClick).invoke();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets variant 1; onSelect and subcategory must be MutableState objects for invoke's casts to
     * succeed.
     */
    public SubcategoryClickAction(final Function2 onClick, final String category, final MutableState onSelect, final MutableState subcategory) {
        this.variant = 1;
        this.onClick = onClick;
        this.category = category;
        this.onSelect = onSelect;
        this.subcategory = subcategory;
    }

    /**
     * Sets variant 2; subcategory holds a plain String that is passed to onSelect before onClick
     * runs.
     */
    public SubcategoryClickAction(final Function2 onSelect, final String category, final String subcategory, final Function0 onClick) {
        this.variant = 2;
        this.onSelect = onSelect;
        this.category = category;
        this.subcategory = subcategory;
        this.onClick = onClick;
    }
}
