/*
 * Wraps a key string and a one-argument callback as a two-argument lambda and passes them to one
 * of four composables by mode. The callback is stored as a Function1 of Object and narrowed for
 * each mode: to Integer for the duration toggle, to Boolean for the market toggle, and left as it
 * is for the other two.
 */
package com.zalrotor.app.subscription;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.selling.myProducts.MyProductsComposables;

import app.ordermanagement.OrderManagementKt;

public final class SubscriptionSectionLambda implements Function2 {
	public final String key;
	public final int mode;
	public final Function1<Object, Unit> onClick;

	public final Object invoke(Object start, Object end) {
		int mode = this.mode;
		String key = this.key;
		Function1<Object, Unit> onClick = this.onClick;
		Composer composer = (Composer) start;
		int i = (Integer) end;
		// Mode values other than 0 to 2, negative ones included, fall through to searchField.
		switch (mode) {
			case 0:
				return SubscriptionScreenKt.globalDurationToggleContent(key, (Function1<? super Integer, Unit>) onClick, composer, i);
			case 1:
				return SubscriptionScreenKt.marketToggle(key, (Function1<? super Boolean, Unit>) onClick, composer, i);
			case 2:
				return MyProductsComposables.myProductsTopBar(key, onClick, composer, i);
		}
		return OrderManagementKt.searchField(key, onClick, composer, i);
	}

	public SubscriptionSectionLambda(String str, Function1 function1, int mode) {
		this.mode = mode;
		this.key = str;
		this.onClick = (Function1<Object, Unit>) function1;
	}
}
