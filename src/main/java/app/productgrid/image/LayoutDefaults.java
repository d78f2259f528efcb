/*
 * Holds zero default width and height and one shared ComponentFactory instance, created once at
 * class load.
 */
package app.productgrid.image;

import app.di.ComponentFactory;

public abstract class LayoutDefaults {

    public static final int defaultWidth = 0;
    public static final int defaultHeight = 0;

    public static final ComponentFactory imageWaterMarkerFactory = new ComponentFactory(1);
}
