/*
 * Represents a window size class as a pair of minimum width and minimum height in dp, rejecting
 * negative values. Equality and hashing use both dimensions, which SizeClassCombiner relies on
 * when it collects pairs into a set. Static setup builds two breakpoint grids: base with 3 widths
 * by 3 heights, and expanded with 5 widths by the same 3 heights.
 */
package app.windowsize;

import app.font.ColorListFactory;

import app.ui.graphics.UiPathHelpers;

import app.util.Preconditions;


import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Set;

public final class WindowSizeClass {

    /**
     * Declared before the static block, so it is already set when that block calls combine.
     */
    public static final SizeClassCombiner combiner = new SizeClassCombiner();
    public static final List heightBreakpoints;
    /**
     * Refers to the same list object as heightBreakpoints.
     */
    public static final List heightBreakpointsCopy;
    public static final List widthBreakpoints;
    public static final Set baseSizeClasses;
    public static final Set expandedSizeClasses;
    public final int minWidthDp;
    public final int minHeightDp;

    /**
     * The fields are assigned before validation; a negative width or height makes the constructor
     * abort through Preconditions.fail.
     */
    public WindowSizeClass(int minWidthDp, int minHeightDp) {
        this.minWidthDp = minWidthDp;
        this.minHeightDp = minHeightDp;
        if (minWidthDp < 0) {
            Preconditions.fail(("Expected minWidthDp to be at least 0, minWidthDp: " + minWidthDp + '.'));
            throw null;
        }
        if (minHeightDp < 0) {
            Preconditions.fail(("Expected minHeightDp to be at least 0, minHeightDp: " + minHeightDp + '.'));
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class cls = other.getClass();
            // Requires the exact same runtime class, then compares width and then height.
            if (WindowSizeClass.class == cls) {
                WindowSizeClass that = (WindowSizeClass) other;
                if (this.minWidthDp != that.minWidthDp) {
                    return false;
                }
                return this.minHeightDp == that.minHeightDp;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: (600, 480) hashes to 600*31 + 480 = 19080; equal objects always produce equal
        // hashes because both methods use the same two fields.
        return (this.minWidthDp * 31) + this.minHeightDp;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WindowSizeClass(minWidthDp=");
        sb.append(this.minWidthDp);
        sb.append(", minHeightDp=");
        return UiPathHelpers.appendIntChar(sb, this.minHeightDp, ')');
    }

    static {
        List widths = ColorListFactory.of(new Integer[]{0, 600, 840});
        widthBreakpoints = widths;
        // Appends 1200 and 1600 to the base widths, giving five values: 0, 600, 840, 1200, 1600.
        List expandedWidths = CollectionsKt.plus(widths, ColorListFactory.of(new Integer[]{1200, 1600}));
        List<Integer> heights = ColorListFactory.of(new Integer[]{0, 480, 900});
        heightBreakpoints = heights;
        List<Integer> expandedHeights = heights;
        heightBreakpointsCopy = expandedHeights;


        // Three widths times three heights yields nine distinct classes.
        baseSizeClasses = SizeClassCombiner.combine(combiner, widthBreakpoints, expandedHeights);
        // Five widths times three heights yields fifteen classes, including all nine base classes.
        expandedSizeClasses = SizeClassCombiner.combine(combiner, expandedWidths, expandedHeights);
    }
}
