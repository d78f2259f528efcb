/*
 * Gives the order-management screens their palette by forwarding to the account module's color
 * scheme, so these colors follow that scheme and define no values of their own. Each getter takes
 * the current Composer and a change mask, and opens a Compose trace section around its lookup when
 * tracing is active. Each getter returns a packed color as a long. The getters share no state;
 * each fetches the scheme on its own call.
 */
package app.ordermanagement;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.account.theme.AccountModuleColorsKt;

public final class AppColors {

    /**
     * Returns the scheme's background color; the changed mask only feeds the trace event and never
     * affects the returned value.
     */
    public final long getBackground(Composer composer, int changed) {
        // Both trace calls check isTraceInProgress, so an untraced composition pays only that
        // check; the key and label only identify this section in trace output.
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                306959296,
                changed,
                -1,
                "com.zalrotor.app.selling.orderManagement.OrderColors.<no name provided>.<get-Background> (OrderManagement.kt:107)"
        );
        // The scheme lookup receives a change mask of 0 rather than this getter's own mask, and
        // nothing is cached here, so every call reads the scheme afresh.
        long v = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getBackground();
        // The end call must pair with the start above; an early return between them would leave
        // the trace section open.
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        return v;
    }

    /**
     * Returns the scheme's surface color with the same trace pairing and the same 0 mask passed to
     * the lookup.
     */
    public final long getSurface(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                -374596334,
                changed,
                -1,
                "com.zalrotor.app.selling.orderManagement.OrderColors.<no name provided>.<get-Surface> (OrderManagement.kt:110)"
        );
        long v = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getSurface();
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        return v;
    }

    /**
     * Returns the scheme's border color; as in every getter here, the change mask is not forwarded
     * to the scheme lookup.
     */
    public final long getBorder(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                -223104384,
                changed,
                -1,
                "com.zalrotor.app.selling.orderManagement.OrderColors.<no name provided>.<get-Border> (OrderManagement.kt:113)"
        );
        long v = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getBorder();
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        return v;
    }

    /**
     * Returns the scheme's primary text color through its getter, bracketed by its own trace
     * section.
     */
    public final long getTextPrimary(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                -518123838,
                changed,
                -1,
                "com.zalrotor.app.selling.orderManagement.OrderColors.<no name provided>.<get-TextPrimary> (OrderManagement.kt:116)"
        );
        long v = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getTextPrimary();
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        return v;
    }

    /**
     * Returns the scheme's secondary text color; the pattern matches the primary text getter apart
     * from its trace key and label.
     */
    public final long getTextSecondary(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                -10816610,
                changed,
                -1,
                "com.zalrotor.app.selling.orderManagement.OrderColors.<no name provided>.<get-TextSecondary> (OrderManagement.kt:119)"
        );
        long v = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getTextSecondary();
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        return v;
    }

    /**
     * Unlike the other six getters, accent, success and warning read public fields of the scheme
     * rather than getter methods; tracing and lookup are otherwise the same.
     */
    public final long getAccent(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                897653824,
                changed,
                -1,
                "com.zalrotor.app.selling.orderManagement.OrderColors.<no name provided>.<get-Accent> (OrderManagement.kt:122)"
        );
        long v = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).accent;
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        return v;
    }

    /**
     * Reads the success field directly from the scheme, inside its own paired trace section.
     */
    public final long getSuccess(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                -1295498010,
                changed,
                -1,
                "com.zalrotor.app.selling.orderManagement.OrderColors.<no name provided>.<get-Success> (OrderManagement.kt:125)"
        );
        long v = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).success;
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        return v;
    }

    /**
     * Reads the warning field directly from the scheme, inside its own paired trace section.
     */
    public final long getWarning(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                -1342110348,
                changed,
                -1,
                "com.zalrotor.app.selling.orderManagement.OrderColors.<no name provided>.<get-Warning> (OrderManagement.kt:128)"
        );
        long v = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).warning;
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        return v;
    }

    /**
     * Returns the scheme's danger color through its getter, like background and surface.
     */
    public final long getDanger(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                -850008992,
                changed,
                -1,
                "com.zalrotor.app.selling.orderManagement.OrderColors.<no name provided>.<get-Danger> (OrderManagement.kt:131)"
        );
        long v = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getDanger();
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        return v;
    }
}
