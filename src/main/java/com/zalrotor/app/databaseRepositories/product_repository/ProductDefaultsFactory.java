/*
 * Supplies one of five serializer factories through a single Function0. The int given to the
 * constructor fixes which static accessor invoke calls, and it never changes afterwards.
 */
package com.zalrotor.app.databaseRepositories.product_repository;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument factories; {@code field} selects which one runs.
 */
public final class ProductDefaultsFactory implements Function0 {
    public final int field;
    public ProductDefaultsFactory(int i) {
        this.field = i;
    }
    @Override
    public final Object invoke() {
        switch (field) {
            case 0: return VectorizeResponse.childSerializer();
            case 1: return CategoryPageRequest.dynamicFiltersSerializer();
            case 2: return ListProductParams.descriptionEmbeddingSerializer();
            case 3: return ProductImageUpload.secondChildSerializer();
            // Any field value other than 0 to 3 lands here, negative values included.
            default: return ProductImageUpload.childSerializer();
        }
    }
}
