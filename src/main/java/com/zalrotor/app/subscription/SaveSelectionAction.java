/*
 * A no-argument click action that either saves a specialization through AccountsViewModel or
 * writes a minimum and maximum price filter, depending on the constructor used. Four untyped
 * slots, target, callback, minValue and onDone, hold different objects in each mode, and invoke
 * casts them back, so each constructor must keep its own slot layout. flag and state are used in
 * both modes: flag picks the branch inside each mode, and state holds either the displayed
 * selection text or the minimum price text.
 */
package com.zalrotor.app.subscription;

import androidx.compose.runtime.MutableState;

import com.zalrotor.app.accounts_management.AccountsViewModel;
import com.zalrotor.app.filters.filter_data_classes.FilterValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SaveSelectionAction implements Function0<Unit> {
	public final boolean flag;
	public final int mode;
	public final MutableState state;
	public final Object target;
	public final Object callback;
	public final Object minValue;
	public final Object onDone;

	public final Object invoke() {
		int mode = this.mode;
		boolean onSelectClick = flag;
		MutableState selectedDisplay = this.state;
		// Mode 0 saves the chosen specialization; mode 1 applies or clears the price range filter.
		switch (mode) {
			case 0: {
				AccountsViewModel accountsVm = (AccountsViewModel) this.target;
				String specId = (String) this.callback;
				Function1<String, Unit> onSelectSpec = (Function1<String, Unit>) this.minValue;
				Function0<Unit> onSubmitted = (Function0<Unit>) this.onDone;
				// Nothing is saved when the displayed text is null; an empty string is still
				// saved.
				String text = (String) selectedDisplay.getValue();
				if (text != null) {
					// Both paths save first. With flag set, the specialization id then goes to
					// onSelectSpec; otherwise onSubmitted runs.
					if (onSelectClick) {
						accountsVm.saveSpecializationDirectly(specId, text);
						onSelectSpec.invoke(specId);
						return Unit.INSTANCE;
					}
					accountsVm.saveSpecializationDirectly(specId, text);
					onSubmitted.invoke();
				}
				return Unit.INSTANCE;
			}
		}

		// Any mode other than 0 reaches this price branch.
		MutableState<String> tempMaxPrice = (MutableState<String>) this.target;
		Function2<String, FilterValue.DoubleValue, Unit> onFilterSelected = (Function2<String, FilterValue.DoubleValue, Unit>) this.callback;
		Double minPrice = (Double) this.minValue;
		Double maxPrice = (Double) this.onDone;
		boolean clear = onSelectClick;
		// Clearing empties both text fields and sends null for both filter keys.
		if (clear) {
			selectedDisplay.setValue("");
			tempMaxPrice.setValue("");
			onFilterSelected.invoke("min_price", null);
			onFilterSelected.invoke("max_price", null);
		} else {
			// The text keeps only the integer part, because the cast truncates toward zero: 149.99
			// becomes "149" and -2.5 becomes "-2". Values beyond the int range clamp to
			// Integer.MAX_VALUE or MIN_VALUE.
			selectedDisplay.setValue(minPrice != null ? String.valueOf((int) minPrice.doubleValue()) : "");
			tempMaxPrice.setValue(maxPrice != null ? String.valueOf((int) maxPrice.doubleValue()) : "");
			// Each bound is sent on its own: a missing bound sends null for its key while the
			// other still gets a DoubleValue. That DoubleValue holds the full value, not the
			// truncated text.
			FilterValue.DoubleValue doubleValue = minPrice != null ? new FilterValue.DoubleValue(minPrice.doubleValue()) : null;
			onFilterSelected.invoke("min_price", doubleValue);
			onFilterSelected.invoke("max_price", maxPrice != null ? new FilterValue.DoubleValue(maxPrice.doubleValue()) : null);
		}
		return Unit.INSTANCE;
	}

	/**
	 * Mode 1 layout: state holds the minimum price text, target the maximum text, callback the
	 * filter callback, and minValue and onDone the two bounds.
	 */
	public SaveSelectionAction(boolean z, MutableState<String> mutableState, MutableState<String> mutableState2, Function2<? super String, ? super FilterValue.DoubleValue, Unit> function2, Double d, Double d2) {
		this.mode = 1;
		this.flag = z;
		this.state = mutableState;
		this.target = mutableState2;
		this.callback = function2;
		this.minValue = d;
		this.onDone = d2;
	}

	/**
	 * Mode 0 layout: target holds the view model, callback the specialization id, minValue the
	 * selection callback and onDone the completion callback.
	 */
	public SaveSelectionAction(MutableState<String> mutableState, boolean z, AccountsViewModel accountsViewModel, String str, Function1<? super String, Unit> function1, Function0<Unit> function0) {
		this.mode = 0;
		this.state = mutableState;
		this.flag = z;
		this.target = accountsViewModel;
		this.callback = str;
		this.minValue = function1;
		this.onDone = function0;
	}
}
