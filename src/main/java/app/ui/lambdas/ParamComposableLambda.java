/*
 * Passes two strings, a long and a stored flags int to one of two composables chosen by caseId,
 * and always returns NoValue.INSTANCE rather than anything from the target.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.NoValue;
import kotlin.jvm.functions.Function2;
import listing.helpers.DeliveryPreviewKt;

// Composable lambda for a labelled row with two strings and a long value.
public final class ParamComposableLambda implements Function2 {
	public final int caseId;
	public final long amount;
	public final String detail;
	public final String label;
	public final int flags;

	/**
	 * Parameter order differs from field order: caseId is the fourth parameter and detail the
	 * last, so (5L, "a", 0, 1, "b") selects the default branch with label a, detail b, amount 5
	 * and flags 0.
	 */
	public ParamComposableLambda(long j, String str, int i, int i2, String str2) {
		this.caseId = i2;
		this.label = str;
		this.detail = str2;
		this.amount = j;
		this.flags = i;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (this.caseId) {
			case 0:
				Composer composer = (Composer) obj;
				((Integer) obj2).intValue();
				// Case 0 ignores the incoming int, ORs 1 into the stored flags and passes them
				// through updateChangedFlags; the default branch passes the stored flags
				// unchanged.
				int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
				TetrisScreensKt.SideInfoItem_XO_JAsU(this.label, this.detail, this.amount, composer, updateChangedFlags);
				break;
			default:
				Composer composer2 = (Composer) obj;
				((Integer) obj2).intValue();
				DeliveryPreviewKt.showEarningsRow(this.label, this.detail, this.amount, composer2, this.flags);
				break;
		}
		return NoValue.INSTANCE;
	}
}
