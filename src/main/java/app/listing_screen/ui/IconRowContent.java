/*
 * Captures the arguments of an identity row and re-issues the call when Compose invokes it with a
 * Composer. Mode 0 calls ListingContextSheetKt.showIdentityCard and any other mode calls
 * AccountKt.RenderIdentityRow. Both targets receive the same title, subtitle, icon, selection flag
 * and click handler.
 */
package app.listing_screen.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.accounts.ui.AccountKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconRowContent implements Function2 {

    public final int mode;
    
    public final String title;
    
    public final String subtitle;
    
    public final ImageVector icon;
    
    public final boolean selected;
    
    public final Function0 onClick;
    
    public final int changed;
    
    /**
     * Note the argument order: the changed flags come before mode, which is the last argument.
     */
    public IconRowContent(String str, String str2, ImageVector imageVector, boolean z, Function0 callback0, int i2, int i3) {
        this.mode = i3;
        this.title = str;
        this.subtitle = str2;
        this.icon = imageVector;
        this.selected = z;
        this.onClick = callback0;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch(this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The incoming flag is ignored, and the captured changed value is passed through
                // with the force bit set.
                ListingContextSheetKt.showIdentityCard(this.title, this.subtitle, this.icon, this.selected, this.onClick, composer, this.changed | 1);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Uses the same flag handling as mode 0: the stored changed value with bit 0 set,
                // so 4 becomes 5.
                AccountKt.RenderIdentityRow(this.title, this.subtitle, this.icon, this.selected, this.onClick, composer, this.changed | 1);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
