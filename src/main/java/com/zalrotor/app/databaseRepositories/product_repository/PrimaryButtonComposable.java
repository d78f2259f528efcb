/*
 * Stores the arguments of one of three composable calls and replays that call when Compose invokes
 * it with a Composer and an int. The constructor that is used fixes classId: the first targets
 * ButtonsKt.PrimaryButton, the second IdVerificationScreenKt.PrimaryButton and the third
 * CategoryScreenKt.EmptySearchState. Each target takes the same stored values in a different
 * parameter order. invoke casts the Composer, unboxes the int without using it, sets bit 0 of the
 * saved changed flags and forwards everything, returning Unit.
 */
package com.zalrotor.app.databaseRepositories.product_repository;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.category.ui.CategoryScreenKt;

import kotlin.Unit;

import functions.Function0;
import functions.Function2;

import app.idverification.IdVerificationScreenKt;

public final class PrimaryButtonComposable implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final boolean $isTakePhotoEnabled;
    /**
     * Selects the composable that invoke calls: 0 for ButtonsKt.PrimaryButton, 1 for the
     * identity-verification button, and any other value for EmptySearchState; only the
     * constructors set it.
     */
    public final int classId;
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final boolean $onContinue;
    public final String $title;

    public PrimaryButtonComposable(String str, Function0 function0, Modifier modifier, boolean z, boolean z2, int i, int i2) {
        this.classId = 0;
        this.$title = str;
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$onContinue = z;
        this.$isTakePhotoEnabled = z2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing 1 sets bit 0 of the saved flags before updateChangedFlags adjusts them;
                // the result goes into the call's flags parameter, with $$default passed after it.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ButtonsKt.PrimaryButton(this.$title, this.$onClick, this.$modifier, this.$onContinue, this.$isTakePhotoEnabled, composer, i, this.$$default);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                IdVerificationScreenKt.PrimaryButton(this.$title, this.$onClick, this.$onContinue, this.$isTakePhotoEnabled, this.$modifier, composer2, i2, this.$$default);
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // In this branch $onContinue and $isTakePhotoEnabled fill EmptySearchState's
                // second and third parameters, and $onClick comes after them.
                CategoryScreenKt.EmptySearchState(this.$title, this.$onContinue, this.$isTakePhotoEnabled, this.$onClick, this.$modifier, composer3, i3, this.$$default);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * classId 1 variant: the two booleans come before the modifier, matching
     * IdVerificationScreenKt.PrimaryButton's parameter order.
     */
    public PrimaryButtonComposable(String str, Function0 function0, boolean z, boolean z2, Modifier modifier, int i, int i2) {
        this.classId = 1;
        this.$title = str;
        this.$onClick = function0;
        this.$onContinue = z;
        this.$isTakePhotoEnabled = z2;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    /**
     * classId 2 variant: the booleans come before the click callback, matching EmptySearchState's
     * parameter order.
     */
    public PrimaryButtonComposable(String str, boolean z, boolean z2, Function0 function0, Modifier modifier, int i, int i2) {
        this.classId = 2;
        this.$title = str;
        this.$onContinue = z;
        this.$isTakePhotoEnabled = z2;
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }
}
