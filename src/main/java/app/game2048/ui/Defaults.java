package app.game2048.ui;

import app.di.ComponentFactory;

/**
 * Both starting counts are zero, and defaultAction is built with argument 9.
 */
public abstract class Defaults {
    public static final int initialCountA = 0;
    public static final int initialCountB = 0;
    public static final ComponentFactory defaultAction = new ComponentFactory(9);
}
