/*
 * Binds a Specialization to a selection callback so it can be passed around as a no-argument
 * action.
 */
package app.listing_screen.ui;

import com.zalrotor.app.databaseRepositories.Specialization;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SpecializationSelectAction implements Function0 {

    public final int mode;
    
    /**
     * Receives the same specialization on every invoke.
     */
    public final Function1 onSelect;
    
    public final Specialization specialization;
    
    public SpecializationSelectAction(Function1 onSelect, Specialization specialization, int mode) {
        this.mode = mode;
        this.onSelect = onSelect;
        this.specialization = specialization;
    }

    @Override
    public final Object invoke() {
        // Both branches pass the stored specialization to onSelect and return Unit, so the mode
        // does not change behaviour.
        switch (this.mode) {
            case 0: {
                this.onSelect.invoke(this.specialization);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                this.onSelect.invoke(this.specialization);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
