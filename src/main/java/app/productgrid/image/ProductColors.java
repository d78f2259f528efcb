/*
 * Defines four color constants for the product grid, each built once at class load from a packed
 * color value.
 */
package app.productgrid.image;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ProductColors {

    public static final long primaryColor;

    public static final long secondaryColor;

    public static final long tertiaryColor;

    public static final long surfaceColor;

    static {
        // Palette entries without a field are built but not kept.
        ColorKt.Color(4278914836L);
        ColorKt.Color(4279638818L);
        ColorKt.Color(4281349693L);
        ColorKt.Color(4293981948L);
        // The fields take the fifth, seventh, eighth and ninth values built in this block.
        primaryColor = ColorKt.Color(4287337630L);
        ColorKt.Color(4280518198L);
        secondaryColor = ColorKt.Color(4291991842L);
        tertiaryColor = ColorKt.Color(4281303543L);
        surfaceColor = ColorKt.Color(4293870660L);
    }
}
