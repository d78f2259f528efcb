/*
 * Value object that pairs a chosen tier with a duration key and its price, with equality and
 * hashing over all three fields.
 */
package com.zalrotor.app.subscription;

/**
 * Represents the specific selection made by the user on the subscription screen.
 */
public final class SelectedSubscriptionOption {
	public final SubscriptionTier tier;
	public final String durationKey;
	public final double price;

	public SelectedSubscriptionOption(SubscriptionTier tier, String durationKey, final double price) {
		super();
		this.tier = tier;
		this.durationKey = durationKey;
		this.price = price;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof SelectedSubscriptionOption)) {
			return false;
		}
		// Price is compared with Double.compare, so two NaN prices are equal and 0.0 differs from
		// -0.0. A null tier or durationKey throws a NullPointerException.
		return tier.equals(((SelectedSubscriptionOption) other).tier) && durationKey.equals(((SelectedSubscriptionOption) other).durationKey) && Double.compare(this.price, ((SelectedSubscriptionOption) other).price) == 0;
	}

	@Override
	public int hashCode() {
		// Computed as (tier hash times 31 plus durationKey hash) times 31 plus the price hash.
		// Double.hashCode uses the same bit-level view as Double.compare, so it stays consistent
		// with equals.
		int i = (tier.hashCode() * 31 + durationKey.hashCode()) * 31;
		return (Double.hashCode(price) + i);
	}

	public String toString() {
		return "SelectedSubscriptionOption(tier=" + tier + ", durationKey=" + durationKey + ", price=" + price + ")";
	}
}
