/*
 * Supplies the dashboard's colors during composition. Each of the eight getters looks up the
 * account module's color set through the composer and returns one entry from it as a packed
 * Compose color long. The getters keep no state of their own, and every call repeats the lookup,
 * so the value is whatever that lookup yields in the current composition. Each getter wraps its
 * work in a trace event only while tracing is active, and the changed flags it receives are used
 * only for that trace event.
 */
package app.chart;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.account.theme.AccountModuleColorsKt;

public final class DashboardColors {
    @Composable
    public final long getBackground(Composer composer, int changed) {
        // Start and end are guarded by the same tracing check, so a trace section is opened only
        // when it will also be closed. The fixed key tags this getter in the trace, and changed is
        // recorded with it.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1707022371, changed, -1, "com.zalrotor.app.selling.sellerDashboard.SellerDashboardColors.<no name provided>.<get-Background> (Seller Dashboard Screen.kt:142)");
        }
        // The lookup is itself composable, so it needs the caller's composer and must run inside
        // composition. It is passed 0 as its changed flags, and only the background entry is kept.
        long it = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getBackground();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return it;
    }

    @Composable
    public final long getSurface(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1684901643, changed, -1, "com.zalrotor.app.selling.sellerDashboard.SellerDashboardColors.<no name provided>.<get-Surface> (Seller Dashboard Screen.kt:145)");
        }
        long it = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getSurface();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return it;
    }

    @Composable
    public final long getBorder(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1695234333, changed, -1, "com.zalrotor.app.selling.sellerDashboard.SellerDashboardColors.<no name provided>.<get-Border> (Seller Dashboard Screen.kt:148)");
        }
        long it = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getBorder();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return it;
    }

    @Composable
    public final long getTextPrimary(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1007855963, changed, -1, "com.zalrotor.app.selling.sellerDashboard.SellerDashboardColors.<no name provided>.<get-TextPrimary> (Seller Dashboard Screen.kt:151)");
        }
        long it = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getTextPrimary();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return it;
    }

    @Composable
    public final long getTextSecondary(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-928695167, changed, -1, "com.zalrotor.app.selling.sellerDashboard.SellerDashboardColors.<no name provided>.<get-TextSecondary> (Seller Dashboard Screen.kt:154)");
        }
        long it = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getTextSecondary();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return it;
    }

    @Composable
    public final long getAccent(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-966573917, changed, -1, "com.zalrotor.app.selling.sellerDashboard.SellerDashboardColors.<no name provided>.<get-Accent> (Seller Dashboard Screen.kt:157)");
        }
        // Accent is read as a field of the color set, not through a getter like most entries here.
        // The returned value is the same kind of packed long either way.
        long it = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).accent;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return it;
    }

    @Composable
    public final long getSuccess(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(464243657, changed, -1, "com.zalrotor.app.selling.sellerDashboard.SellerDashboardColors.<no name provided>.<get-Success> (Seller Dashboard Screen.kt:160)");
        }
        // Success is also read directly from its field.
        long it = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).success;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return it;
    }

    @Composable
    public final long getDanger(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1658994883, changed, -1, "com.zalrotor.app.selling.sellerDashboard.SellerDashboardColors.<no name provided>.<get-Danger> (Seller Dashboard Screen.kt:163)");
        }
        // Danger follows the common pattern: the same lookup, the entry read through its getter,
        // and the result returned after the trace section closes.
        long it = AccountModuleColorsKt.zalrotorAccountModuleColors(composer, 0).getDanger();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return it;
    }
}
