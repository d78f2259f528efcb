/*
 * Captures every argument of one CompactSpecializationRow call so that the row can be composed
 * again later through the Function2 interface. The constructor stores the title, subtitle, icon,
 * background brush, click callback, the four boolean states and two flag words. invoke replays the
 * stored values against the composer it is given. It forces the call to run by setting bit 0 in
 * the changed flags, and it passes extraFlags through unchanged.
 */
package app.accounts.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.Objects;

public final class CompactSpecializationRowRecomposer implements Function2 {
    public final String title;

    public final String subtitle;
    public final ImageVector icon;
    public final Brush background;
    public final Function0 onClick;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final boolean isHighlighted;
    public final boolean isDestructive;
    public final int changedFlags;
    public final int extraFlags;

    public CompactSpecializationRowRecomposer(String str,
                                              String str2,
                                              ImageVector imageVector,
                                              Brush brush,
                                              Function0 callback0,
                                              boolean z,
                                              boolean z2,
                                              boolean z3,
                                              boolean z4,
                                              int i,
                                              int i2) {

        this.title = str;

        this.subtitle = str2;
        this.icon = imageVector;
        this.background = brush;
        this.onClick = callback0;
        this.isEnabled = z;
        this.isSelected = z2;
        this.isHighlighted = z3;
        this.isDestructive = z4;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;

        // The second argument is the boxed changed int. Its value is never used, but a null still
        // throws here.
        Objects.requireNonNull(obj2);
        // Setting bit 0 before updateChangedFlags marks this call as forced. For example,
        // changedFlags = 6 becomes 7, so CompactSpecializationRow runs instead of skipping.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AccountSettingsKt.CompactSpecializationRow(
                this.title,
                this.subtitle,
                this.icon,
                this.background,
                this.onClick,
                this.isEnabled,
                this.isSelected,
                this.isHighlighted,
                this.isDestructive,
                composer,
                $dirty,
                this.extraFlags);
        return Unit.INSTANCE;
    }
}
