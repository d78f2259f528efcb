/*
 * Builds bottom-sheet column content in one of two forms, chosen by which constructor was used.
 * Mode 0 passes a title, option list and current selection to AttributesKt.sheetContent. Mode 1
 * passes a dismiss action, location result and specialization to
 * ListingScreenKt.specializationSheetContent. Both modes share the three long values and
 * itemsSlot, and both pass the column scope, composer and mask last.
 */
package listing.helpers;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.zalrotor.app.databaseRepositories.Specialization;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.listing_screen.ui.ListingScreenKt;
import ui.LocationsUiResult;

public final class SwitchableColumnLambda implements Function3 {
    /**
     * The three Object fields change type with mode. In mode 0 they hold the title String,
     * selected String and option List; in mode 1, the dismiss Function0, LocationsUiResult and
     * Specialization. Reading them as the other mode's types throws ClassCastException.
     */
    public final Object firstObject;

    public final long colorValue;

    public final Object thirdObject;

    public final Object secondObject;

    public final Function1 itemsSlot;

    public final long paddingValue;

    public final long extraValue;

    /**
     * Mode 1 constructor. Its parameter order (colorValue, paddingValue, firstObject, extraValue,
     * then the rest) mirrors the argument order of specializationSheetContent.
     */
    public SwitchableColumnLambda(long colorValue, long paddingValue, Function0 firstObject, long extraValue, LocationsUiResult secondObject, Specialization thirdObject, Function1 itemsSlot) {
        mode = 1;
        this.colorValue = colorValue;
        this.paddingValue = paddingValue;
        this.firstObject = firstObject;
        this.extraValue = extraValue;
        this.secondObject = secondObject;
        this.thirdObject = thirdObject;
        this.itemsSlot = itemsSlot;
    }

    /**
     * Mode 0 constructor. The option list lands in thirdObject and the selected string in
     * secondObject, the reverse of their positions in this parameter list.
     */
    public SwitchableColumnLambda(String firstObject, long colorValue, List thirdObject, String secondObject, Function1 itemsSlot, long paddingValue, long extraValue) {
        mode = 0;
        this.firstObject = firstObject;
        this.colorValue = colorValue;
        this.thirdObject = thirdObject;
        this.secondObject = secondObject;
        this.itemsSlot = itemsSlot;
        this.paddingValue = paddingValue;
        this.extraValue = extraValue;
    }

    // 0: sheet built from a string list, 1: specialization sheet
    public final int mode;

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        switch (mode) {
        case 0: {
            String title = (String)this.firstObject;
            List options = (List)this.thirdObject;
            String selected = (String)this.secondObject;
            ColumnScope columnScope = (ColumnScope)p1;
            Composer composer = (Composer)p2;
            int i = ((Integer)p3).intValue();
            // sheetContent receives the options before the selected value, and the long values sit
            // on both sides of itemsSlot.
            return AttributesKt.sheetContent(title, this.colorValue, options, selected, this.itemsSlot, this.paddingValue, this.extraValue, columnScope, composer, i);
        }
        // Handles mode 1; mode is only ever 0 or 1, since only the two constructors assign it.
        default: {
            Function0 onDismiss = (Function0)this.firstObject;
            LocationsUiResult locationsUiResult = (LocationsUiResult)this.secondObject;
            Specialization specialization = (Specialization)this.thirdObject;
            ColumnScope columnScope = (ColumnScope)p1;
            Composer composer = (Composer)p2;
            int i = ((Integer)p3).intValue();
            return ListingScreenKt.specializationSheetContent(this.colorValue, this.paddingValue, onDismiss, this.extraValue, locationsUiResult, specialization, this.itemsSlot, columnScope, composer, i);
        }
        }
    }
}
