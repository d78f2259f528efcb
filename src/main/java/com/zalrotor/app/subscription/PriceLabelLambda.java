/*
 * Holds the data for one subscription price card and renders it as a three-argument column content
 * lambda that takes a ColumnScope, a Composer and a changed int. The constructor used fixes mode.
 * The form that takes a Function1 sets mode 0 and renders advancedTierCard, and the form that
 * takes a Function0 sets mode 1 and renders pioneerHeroCardContent. invoke copies every field,
 * casts its arguments, and passes onSelect back as the type its constructor accepted.
 */
package com.zalrotor.app.subscription;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import java.text.NumberFormat;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PriceLabelLambda implements Function3 {
	public final long durationValue;
	public final boolean selected;
	/**
	 * Typed only as Function so both constructors can store their callback here. Its real type
	 * follows mode: a Function1 of String for mode 0 and a Function0 for mode 1. The casts in
	 * invoke rely on that pairing.
	 */
	public final Function<?> onSelect;
	public final SubscriptionTier tier;
	public final String durationLabel;
	public final boolean enabled;
	public final NumberFormat formatter;
	public final double price;
	public final String currency;
	public final int mode;

	public final Object invoke(Object colScope, Object composer, Object changedValue) {
		int mode = this.mode;
		long durationValue = this.durationValue;
		boolean selected = this.selected;
		Function<?> onSelect = this.onSelect;
		SubscriptionTier tier = this.tier;
		String durationLabel = this.durationLabel;
		boolean enabled = this.enabled;
		NumberFormat formatter = this.formatter;
		double price = this.price;
		String currency = this.currency;
		ColumnScope columnscope = (ColumnScope) colScope;
		Composer composer2 = (Composer) composer;
		// intValue on a null changed value throws a NullPointerException.
		int i = ((Integer) changedValue).intValue();
		// Only mode 0 has a case; mode 1 reaches pioneerHeroCardContent below.
		switch (mode) {
			case 0:
				return SubscriptionScreenKt.advancedTierCard(durationValue, selected, (Function1<? super String, Unit>) onSelect, tier, durationLabel, enabled, formatter, price, currency, columnscope, composer2, i);
		}
	   return SubscriptionScreenKt.pioneerHeroCardContent(tier, durationValue, selected, (Function0<Unit>) onSelect, enabled, durationLabel, formatter, price, currency, columnscope, composer2, i);
	}

	/**
	 * Mode 1 layout: the tier comes first and onSelect takes no argument.
	 */
	public PriceLabelLambda(SubscriptionTier subscriptionTier, long j, boolean z, Function0<Unit> function0, boolean z2, String str, NumberFormat numberFormat, double d, String str2) {
		this.mode = 1;
		this.tier = subscriptionTier;
		this.durationValue = j;
		this.selected = z;
		this.onSelect = function0;
		this.enabled = z2;
		this.durationLabel = str;
		this.formatter = numberFormat;
		this.price = d;
		this.currency = str2;
	}

	/**
	 * Mode 0 layout: the duration comes first and onSelect takes the selected String.
	 */
	public PriceLabelLambda(long j, boolean z, Function1<? super String, Unit> function1, SubscriptionTier subscriptionTier, String str, boolean z2, NumberFormat numberFormat, double d, String str2) {
		this.mode = 0;
		this.durationValue = j;
		this.selected = z;
		this.onSelect = function1;
		this.tier = subscriptionTier;
		this.durationLabel = str;
		this.enabled = z2;
		this.formatter = numberFormat;
		this.price = d;
		this.currency = str2;
	}
}
