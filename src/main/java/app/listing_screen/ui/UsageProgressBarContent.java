/*
 * Re-issues a UsageProgressBar call with captured arguments when Compose invokes it with a
 * Composer. Both branches are identical, so mode has no effect on the result.
 */
package app.listing_screen.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalrotor.app.databaseRepositories.product_repository.UsageStats;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UsageProgressBarContent implements Function2 {

    public final int mode;
    
    public final UsageStats usageStats;
    
    public final String label;
    
    public final Function0 onClick;
    
    public final boolean enabled;
    
    /**
     * Flags captured from the original call, which are reused instead of the ones passed to
     * invoke.
     */
    public final int changed;

    /**
     * The argument order differs from the fields: enabled comes second, label third, and the
     * changed flags sit just before mode.
     */
    public UsageProgressBarContent(UsageStats usageStats, boolean z, String str, Function0 callback0, int i2, int i3) {
        this.mode = i3;
        this.usageStats = usageStats;
        this.enabled = z;
        this.label = str;
        this.onClick = callback0;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch(this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                UsageStats usageStats = this.usageStats;
                boolean z = this.enabled;
                String str = this.label;
                Function0 callback0 = this.onClick;
                int i2 = this.changed;
                // Bit 0 is forced before the flags go through updateChangedFlags, while the
                // incoming obj2 flags are read but ignored. For changed 4, the input to
                // updateChangedFlags becomes 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ListingScreenKt.UsageProgressBar(usageStats, z, str, callback0, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Makes the same call as mode 0 and is reached by every other mode value.
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                UsageStats usageStats = this.usageStats;
                boolean z = this.enabled;
                String str = this.label;
                Function0 callback0 = this.onClick;
                int i2 = this.changed;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ListingScreenKt.UsageProgressBar(usageStats, z, str, callback0, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
