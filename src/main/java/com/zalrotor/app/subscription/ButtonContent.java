/*
 * Adapts a label and a click callback to Compose's two-argument content lambda of a Composer and a
 * changed-flags int, and picks which composable to render from an integer mode. invoke reads the
 * three stored fields, casts its two arguments to Composer and Integer, and passes all four values
 * to exactly one target function. The two constructors store the same fields and differ only in
 * argument order.
 */
package com.zalrotor.app.subscription;

import androidx.compose.runtime.Composer;

import com.zalrotor.app.navigation.AppNavGraph;

import app.obteTec.presentation.ObteTecComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.selling.myProducts.MyProductsComposables;

import app.technician.find.FindTechnicianScreenKt;
import app.technician.find.SpecializationPickerKt;

public final class ButtonContent implements Function2 {
	public final String text;
	public final Function0<Unit> content;
	public final int mode;

	public ButtonContent(final String text, final Function0<Unit> function0, int mode) {
		this.mode = mode;
		this.text = text;
		this.content = function0;
	}

	@Override
	public final Object invoke(Object start, Object end) {
		int mode = this.mode;
		String s = this.text;
		Function0<Unit> onClick = this.content;
		Composer composer = (Composer) start;
		// The second argument must be a boxed Integer; a null fails unboxing with a
		// NullPointerException before any composable runs.
		int i = (Integer) end;
		// Modes 0 to 7 each choose one target. Any other value, negative ones included, falls
		// through to fullScreenImageContent, so a mode of 8 renders the same content as a mode of
		// 42.
		switch (mode) {
			case 0:
				return SpecializationScreenKt.invokeTopAppBar(s, onClick, composer, i);
			case 1:
				return SubscriptionSuccessScreenKt.actionButton(s, onClick, composer, i);
			case 2:
				return SubscriptionSuccessScreenKt.bottomBar(s, onClick, composer, i);
			case 3:
				return MyProductsComposables.searchEmptyState(s, onClick, composer, i);
			case 4:
				return MyProductsComposables.showProductRefreshWarning(s, onClick, composer, i);
			case 5:
				return FindTechnicianScreenKt.loadMoreErrorCardContent(s, onClick, composer, i);
			case 6:
				return SpecializationPickerKt.topBarContent(s, onClick, composer, i);
			case 7:
				return AppNavGraph.showPlaceholderRoute(s, onClick, composer, i);
		}
		return ObteTecComposables.fullScreenImageContent(s, onClick, composer, i);
	}

	/**
	 * Same three fields as the first constructor, with the callback given first; the caller still
	 * supplies mode.
	 */
	public ButtonContent(final Function0<Unit> function0, final String text, int mode) {
		this.mode = mode;
		this.content = function0;
		this.text = text;
	}
}
