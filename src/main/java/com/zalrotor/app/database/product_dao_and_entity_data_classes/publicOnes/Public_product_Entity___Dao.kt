/*
 * Converts a Product into the ProductEntity row for the local database, copying most fields
 * straight across.
 */
package com.zalrotor.app.database.product_dao_and_entity_data_classes.publicOnes

import com.zalrotor.app.database.data_classes.Product

/**
 * categoryId is converted with toLong() for the entity, and profileImageId takes the value of
 * profileImageUrl; the remaining fields copy across under the same names.
 */
fun Product.toProductEntity(): ProductEntity {
    // A missing description becomes "" and a missing price becomes 0.0, so a stored 0.0 can mean
    // no price.
    return ProductEntity(
        id = this.id,
        title = this.title,
        description = this.description ?: "",
        price = this.price ?: 0.0,
        productTypeId = this.productTypeId,
        condition = this.condition,
        createdAt = this.createdAt,
        sellerId = this.sellerId,
        availableQuantity = this.availableQuantity,
        county = this.county,
        area = this.area,
        profileImageId = this.profileImageUrl,
        isNegotiable = this.isNegotiable,
        categoryId = this.categoryId.toLong(),
        subcategoryId = this.subcategoryId,
        brandId = this.brandId
    )
}
