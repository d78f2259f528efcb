/*
 * Holds two MutableState objects and, when invoked with no arguments, writes fixed values into
 * them according to the class id, then returns Unit. The id decides both the values and their
 * types. Ids 0, 1, 13 and every id above 15 write Booleans. Ids 2 to 10 write an Int and a flag
 * through CommunityScreenKt helpers. Ids 11, 12, 14 and 15 write Strings. Each write happens
 * synchronously, and where both states change, the first is written before the second.
 */
package app.home.ui;

import androidx.compose.runtime.MutableState;

import app.community.presentation.CommunityScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterResetAction implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    /**
     * Its value type depends on the id, so only a state that holds a Boolean can be used with id
     * 1, whose cast would otherwise throw ClassCastException.
     */
    public final MutableState filterValue;
    public final MutableState resetFlag;

    /**
     * The id comes last here, after the two states.
     */
    public FilterResetAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.classId = i;
        this.filterValue = mutableState;
        this.resetFlag = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.filterValue.setValue(Boolean.FALSE);
                this.resetFlag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                // Toggles by reading, negating and writing. The check below reads the state again
                // and therefore sees the new value: true becomes false and the second state is
                // then reset, while false becomes true and the second state keeps its value.
                this.filterValue.setValue(Boolean.valueOf(!((Boolean) this.filterValue.getValue()).booleanValue()));
                if (!((Boolean) this.filterValue.getValue()).booleanValue()) {
                    // Toggled off: reset to an empty collection.
                    this.resetFlag.setValue(ia.a0.i);
                }
                return Unit.INSTANCE;
            case 2:
                // Ids 2 and 3 write the same values, as do 4, 5 and 8, 6 and 9, and 7 and 10. Each
                // writes an Int from 0 to 3 through the helper, then sets the second state's flag
                // to true.
                CommunityScreenKt.setStateInt(this.filterValue, 3);
                CommunityScreenKt.setStateFlag(this.resetFlag, true);
                return Unit.INSTANCE;
            case 3:
                CommunityScreenKt.setStateInt(this.filterValue, 3);
                CommunityScreenKt.setStateFlag(this.resetFlag, true);
                return Unit.INSTANCE;
            case 4:
                CommunityScreenKt.setStateInt(this.filterValue, 0);
                CommunityScreenKt.setStateFlag(this.resetFlag, true);
                return Unit.INSTANCE;
            case 5:
                CommunityScreenKt.setStateInt(this.filterValue, 0);
                CommunityScreenKt.setStateFlag(this.resetFlag, true);
                return Unit.INSTANCE;
            case 6:
                CommunityScreenKt.setStateInt(this.filterValue, 1);
                CommunityScreenKt.setStateFlag(this.resetFlag, true);
                return Unit.INSTANCE;
            case 7:
                CommunityScreenKt.setStateInt(this.filterValue, 2);
                CommunityScreenKt.setStateFlag(this.resetFlag, true);
                return Unit.INSTANCE;
            case 8:
                CommunityScreenKt.setStateInt(this.filterValue, 0);
                CommunityScreenKt.setStateFlag(this.resetFlag, true);
                return Unit.INSTANCE;
            case 9:
                CommunityScreenKt.setStateInt(this.filterValue, 1);
                CommunityScreenKt.setStateFlag(this.resetFlag, true);
                return Unit.INSTANCE;
            case 10:
                CommunityScreenKt.setStateInt(this.filterValue, 2);
                CommunityScreenKt.setStateFlag(this.resetFlag, true);
                return Unit.INSTANCE;
            case 11:
                // Ids 11 and 14 write the literal "county" and ids 12 and 15 write "area". Each of
                // them clears the second state to an empty string.
                this.filterValue.setValue("county");
                this.resetFlag.setValue("");
                return Unit.INSTANCE;
            case 12:
                this.filterValue.setValue("area");
                this.resetFlag.setValue("");
                return Unit.INSTANCE;
            case 13:
                this.filterValue.setValue(Boolean.FALSE);
                this.resetFlag.setValue(null);
                return Unit.INSTANCE;
            case 14:
                this.filterValue.setValue("county");
                this.resetFlag.setValue("");
                return Unit.INSTANCE;
            case 15:
                this.filterValue.setValue("area");
                this.resetFlag.setValue("");
                return Unit.INSTANCE;
            default:
                // Reached by id 16 and any other unmatched id, with the same writes as id 13.
                this.filterValue.setValue(Boolean.FALSE);
                this.resetFlag.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
