/*
 * Packs a boolean and two untyped objects into a two-argument lambda. The lambda passes them,
 * together with its own two arguments, to one of four functions chosen by mode. Both constructors
 * take mode explicitly and differ only in parameter order, so the caller must place objects of the
 * right type in first and second for the chosen mode.
 */
package com.zalrotor.app.subscription;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.zalrotor.app.databaseRepositories.Specialization;

import io.ktor.util.StringValuesBuilder;
import io.ktor.util.StringValuesKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.priberex.ui.AddNeededPostScreenKt;

import app.accounts.ui.SpecializationUiMetadata;

import app.ui.team.TeamManagementScreenKt;

import app.account.theme.NeededColors;

public final class SubscriptionLambda implements Function2 {
	public final boolean flag;
	public final int mode;
	public final Object first;
	public final Object second;

	public final Object invoke(Object start, Object end) {
		int mode = this.mode;
		boolean flag = this.flag;
		Object first = this.first;
		Object second = this.second;
		// Mode 1 receives a header name and its values instead of a composer.
		switch (mode) {
			case 0:
				return SpecializationScreenKt.invokeEnhancedSpecCardContent(flag, (SpecializationUiMetadata) first, (Specialization) second, (Composer) start, (Integer) end);
			case 1:
				// This mode needs first to be a StringValuesBuilder and second a Function2.
				return StringValuesKt.a(flag, (StringValuesBuilder) first, (Function2) second, (String) start, (List) end);
			case 2:
				// Unlike mode 0, first is the String and second is a Function1 of String.
				return TeamManagementScreenKt.inviteEmailField((String) first, flag, (Function1<? super String, Unit>) second, (Composer) start, (Integer) end);
		}
		// Any mode other than 0 to 2 casts first to NeededColors and second to MutableState.
		return AddNeededPostScreenKt.expandableSectionContent((NeededColors) first, flag, (MutableState) second, (Composer) start, (Integer) end);
	}

	public SubscriptionLambda(Object obj, boolean z, Object obj2, int mode) {
		this.mode = mode;
		this.first = obj;
		this.flag = z;
		this.second = obj2;
	}

	public SubscriptionLambda(boolean z, Object obj, Object obj2, int mode) {
		this.mode = mode;
		this.flag = z;
		this.first = obj;
		this.second = obj2;
	}
}
