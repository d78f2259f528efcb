/*
 * Stores the arguments of one of two composable calls and replays that call when invoked with a
 * Composer and an int. The Function2-first constructor sets classId 0 and targets
 * ButtonsKt.SocialLoginButton. The Function0-first constructor sets classId 1 and targets
 * CreatePostScreenKt.ModernMediaPickerEntry. $selectedMedia and $selectedMediaType are typed
 * loosely so both shapes fit, and invoke casts them back according to classId.
 */
package com.zalrotor.app.databaseRepositories.product_repository;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import community.CreatePostScreenKt;

import core.Function;
import kotlin.Unit;

import functions.Function0;
import functions.Function2;

import theme.CommunityColors;

public final class SocialLoginButtonComposable implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final boolean $content;
    public final Function0 $onCustomClick;
    public final int classId;
    /**
     * Holds a Function2 when classId is 0 and a Function0 when classId is 1; invoke casts it on
     * that basis, so the pairing with classId must hold.
     */
    public final Function $selectedMedia;
    /**
     * Holds a String when classId is 0 and a CommunityColors when classId is 1, cast back in
     * invoke accordingly.
     */
    public final Object $selectedMediaType;
    public final boolean $selectedTag;

    public SocialLoginButtonComposable(Function0 function0, Function0 function02, boolean z, boolean z2, int i, CommunityColors communityColors, int i2) {
        this.classId = 1;
        this.$onCustomClick = function0;
        this.$selectedMedia = function02;
        this.$selectedTag = z;
        this.$content = z2;
        this.$$changed = i;
        this.$selectedMediaType = communityColors;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Function2 function2 = (Function2) this.$selectedMedia;
                String str = (String) this.$selectedMediaType;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of the saved flags is set before updateChangedFlags, and the result is
                // passed after the Composer, followed by $$default.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ButtonsKt.SocialLoginButton(function2, str, this.$selectedTag, this.$content, this.$onCustomClick, composer, i, this.$$default);
                break;
            default:
                Function0 function0 = (Function0) this.$selectedMedia;
                CommunityColors communityColors = (CommunityColors) this.$selectedMediaType;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here $$changed is the constructor's fifth argument, forwarded as the fifth
                // parameter without updateChangedFlags, while $$default fills the slot after the
                // Composer.
                CreatePostScreenKt.ModernMediaPickerEntry(this.$onCustomClick, function0, this.$selectedTag, this.$content, this.$$changed, communityColors, composer2, this.$$default);
                break;
        }
        return Unit.INSTANCE;
    }

    public SocialLoginButtonComposable(Function2 function2, String str, boolean z, boolean z2, Function0 function0, int i, int i2) {
        this.classId = 0;
        this.$selectedMedia = function2;
        this.$selectedMediaType = str;
        this.$selectedTag = z;
        this.$content = z2;
        this.$onCustomClick = function0;
        this.$$changed = i;
        this.$$default = i2;
    }
}
