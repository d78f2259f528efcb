/*
 * Stores the arguments of a call to one of three composables, each taking an object, three
 * booleans and a callback, so the call can be run again as a two-argument lambda. The fields hold
 * the captured arguments and the changed flags from the original call. tier and callback are
 * untyped because their meaning depends on mode. The map-and-colors constructor always sets mode
 * 1, puts the map in tier and puts the colors in callback; the other constructor takes mode as
 * given.
 */
package com.zalrotor.app.subscription;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import community.CreatePostScreenKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.memorygame.CardItemData;
import app.memorygame.MemoryMatchGameKt;

import theme.CommunityColors;

public final class SubscriptionDialogLambda implements Function2 {
	public final boolean flagA;
	public final boolean flagB;
	public final boolean flagC;
	public final int mode;
	public final int changed;
	public final Object tier;
	public final Object callback;

	/**
	 * The second argument, end, is ignored; the stored changed value is used instead.
	 */
	public final Object invoke(Object start, Object end) {
		int mode = this.mode;
		Object tier = this.tier;
		boolean flagA = this.flagA;
		boolean flagB = this.flagB;
		boolean flagC = this.flagC;
		Object callback = this.callback;
		int changed = this.changed;
		switch (mode) {
			case 0:
				// Modes 0 and 1 set the lowest bit of changed and run it through updateChangedFlags.
				SubscriptionScreenKt.dynamicFreeAccessCard((SubscriptionTier) tier, flagA, flagB, flagC, (Function0<Unit>) callback, (Composer) start, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				return Unit.INSTANCE;
			case 1:
        		// tier is cast to a map and callback to CommunityColors here, matching the second
        		// constructor's layout.
        		CreatePostScreenKt.showProcessingOverlay((CommunityColors) callback, flagA, flagB, flagC, (Map<String, String>) tier, (Composer) start, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				return Unit.INSTANCE;
		}
		// This branch also sets the lowest bit of changed and runs it through updateChangedFlags
		// before the call.
		MemoryMatchGameKt.CardItem((CardItemData) tier, flagA, flagB, flagC, (Function0<Unit>) callback, (Composer) start, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
		return Unit.INSTANCE;
	}

	/**
	 * First constructor layout: obj goes to tier and the Function0 goes to callback. Only modes
	 * other than 1 fit this layout, because mode 1 casts callback to CommunityColors.
	 */
	public SubscriptionDialogLambda(Object obj, boolean z, boolean z2, boolean z3, Function0<Unit> function0, int changed, int mode) {
		this.mode = mode;
		this.tier = obj;
		this.flagA = z;
		this.flagB = z2;
		this.flagC = z3;
		this.callback = function0;
		this.changed = changed;
	}

	public SubscriptionDialogLambda(boolean z, boolean z2, boolean z3, Map<String, String> map, CommunityColors colors, int changed) {
		this.mode = 1;
		this.flagA = z;
		this.flagB = z2;
		this.flagC = z3;
		this.tier = map;
		this.callback = colors;
		this.changed = changed;
	}
}
