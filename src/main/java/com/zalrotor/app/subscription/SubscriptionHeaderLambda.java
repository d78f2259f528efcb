/*
 * Runs one of two composables that take text, a long size value and an enabled flag again, as a
 * two-argument lambda. The constructor chosen sets mode: the one taking the boolean first gives
 * mode 0 and compactFeatureRow, and the one taking the text first gives mode 1 and inventoryBadge.
 */
package com.zalrotor.app.subscription;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.selling.myProducts.MyProductsComposables;

public final class SubscriptionHeaderLambda implements Function2 {
	public final String text;
	public final long sizeValue;
	public final int flags;
	public final int changed;
	public final int mode;
	public final boolean enabled;

	/**
	 * end is ignored. The stored flags and changed values are passed on unchanged, with no
	 * updateChangedFlags step.
	 */
	public final Object invoke(Object start, Object  end) {
		int mode = this.mode;
		String text = this.text;
		long sizeValue = this.sizeValue;
		boolean enabled = this.enabled;
		int flags = this.flags;
		int changed = this.changed;
		// Only mode 0 has a case; mode 1 goes to inventoryBadge.
		switch (mode) {
			case 0:
				SubscriptionScreenKt.compactFeatureRow(text, sizeValue, enabled, (Composer) start, flags, changed);
				return Unit.INSTANCE;
		}
		MyProductsComposables.inventoryBadge(text, sizeValue, enabled, (Composer) start, flags, changed);
		return Unit.INSTANCE;
	}

	public SubscriptionHeaderLambda(boolean z, String str, long sizeValue, int $dirty, int $changed) {
		this.mode = 0;
		this.enabled = z;
		this.text = str;
		this.sizeValue = sizeValue;
		this.flags = $dirty;
		this.changed = $changed;
	}

	public SubscriptionHeaderLambda(String str, long sizeValue, boolean z, int $dirty, int $changed) {
		this.mode = 1;
		this.text = str;
		this.sizeValue = sizeValue;
		this.enabled = z;
		this.flags = $dirty;
		this.changed = $changed;
	}
}
