/*
 * Maps a SubscriptionTier to the result of planActionLabel, passing the captured index, enabled
 * flag and two states together with the tier's rank.
 */
package com.zalrotor.app.subscription;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

public final class TierRankFilterLambda implements Function1 {
	public final int index;
	public final boolean enabled;
	public final State first;
	public final State second;

	public final Object invoke(Object value) {
		SubscriptionTier tier = (SubscriptionTier) value;
		// getClass() throws a NullPointerException for a null tier before planActionLabel is
		// called.
		tier.getClass();
		return SubscriptionScreenKt.planActionLabel(index, enabled, first, second, tier.getTierRank());
	}

	public TierRankFilterLambda(int index, boolean enabled, State first, State second) {
		this.index = index;
		this.enabled = enabled;
		this.first = first;
		this.second = second;
	}
}
