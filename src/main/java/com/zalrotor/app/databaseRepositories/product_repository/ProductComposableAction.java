/*
 * Replays one of two composables over a stored list when Compose invokes it. A classId of 0
 * renders the list with ButtonsKt.HyperlinkText, and any other value renders it with
 * ProductDetailComposables.CompactSpecGrid. Both calls receive the saved changed flags with bit 0
 * set.
 */
package com.zalrotor.app.databaseRepositories.product_repository;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import functions.Function2;

import java.util.List;

import productdetail.ProductDetailComposables;

public final class ProductComposableAction implements Function2 {
    public final int classId;
    public final List $components;
    public final int $$changed;

    /**
     * Mind the argument order: the second parameter is the changed flags and the third selects the
     * target composable.
     */
    public ProductComposableAction(List list, int i, int i2) {
        this.classId = i2;
        this.$components = list;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.classId) {
            case 0:
                i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ButtonsKt.HyperlinkText(this.$components, composer, i);
                break;
            default:
                i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ProductDetailComposables.CompactSpecGrid(this.$components, composer, i);
                break;
        }
        return Unit.INSTANCE;
    }
}
