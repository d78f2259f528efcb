/*
 * Passes captured screen state to one of three composables as a two-argument lambda. Modes 0 and 1
 * come from the AccountsViewModel constructor and pass the same seven values to
 * invokeConfirmButton or invokeAnimatedVisibilityContent. Mode 2 comes from the review constructor
 * and calls reviewCardRowContent. target, query and extra are untyped slots, and the casts in
 * invoke depend on which constructor filled them.
 */
package com.zalrotor.app.subscription;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.zalrotor.app.accounts_management.AccountsViewModel;
import com.zalrotor.app.reviews.data.MyReview;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.reviews.screen.ReviewScreenKt;

import app.account.theme.AccountModuleColors;

public final class SubscriptionScreenLambda implements Function2 {
	public final MutableState state;
	public final boolean enabled;
	public final Object target;
	public final Object query;
	/**
	 * Typed as Function because it holds a Function1 of String in modes 0 and 1 and a Function0 in
	 * mode 2.
	 */
	public final Function<?> onSelect;
	public final Function0<Unit> onCancel;
	public final Object extra;
	public final int mode;

	public final Object invoke(Object start, Object end) {
		int mode = this.mode;
		MutableState state = this.state;
		boolean enabled = this.enabled;
		Object target = this.target;
		Object query = this.query;
		Function<?> onSelect = this.onSelect;
		Function0<Unit> onCancel = this.onCancel;
		Object extra = this.extra;
		Composer composer = (Composer) start;
		// A null changed value fails unboxing before any branch runs.
		int i = (Integer) end;
		switch (mode) {
			case 0:
				return SpecializationScreenKt.invokeConfirmButton(state, enabled, (AccountsViewModel) target, (String) query, (Function1<String, Unit>) onSelect, onCancel, (String) extra, composer, i);
			case 1:
				return SpecializationScreenKt.invokeAnimatedVisibilityContent(state, enabled, (AccountsViewModel) target, (String) query, (Function1<String, Unit>) onSelect, onCancel, (String) extra, composer, i);
		}
		// In mode 2, onCancel holds the constructor's first callback and onSelect its second. They
		// are passed in that order, onCancel before onSelect.
		return ReviewScreenKt.reviewCardRowContent((MyReview) target, (AccountModuleColors) query, (Context) extra, enabled, state, this.onCancel, (Function0) onSelect, composer, i);
	}

	public SubscriptionScreenLambda(MyReview myReview, AccountModuleColors accountModuleColors, Context context, boolean z, MutableState mutableState, Function0<Unit> function0, Function0<Unit> function02) {
		this.mode = 2;
		this.target = myReview;
		this.query = accountModuleColors;
		this.extra = context;
		this.enabled = z;
		this.state = mutableState;
		this.onCancel = function0;
		this.onSelect = function02;
	}

	/**
	 * Only modes 0 and 1 fit this layout; any other value reaches the review branch and casts
	 * target to MyReview.
	 */
	public SubscriptionScreenLambda(MutableState mutableState, boolean z, AccountsViewModel accountsViewModel, String str, Function1<? super String, Unit> function1, Function0<Unit> function0, String str2, int mode) {
		this.mode = mode;
		this.state = mutableState;
		this.enabled = z;
		this.target = accountsViewModel;
		this.query = str;
		this.onSelect = function1;
		this.onCancel = function0;
		this.extra = str2;
	}
}
