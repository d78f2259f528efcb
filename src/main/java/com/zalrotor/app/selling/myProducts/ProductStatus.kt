/*
 * Lists the three stock states a listed product can have.
 */
package com.zalrotor.app.selling.myProducts

enum class ProductStatus { ACTIVE, LOW_STOCK, OUT_OF_STOCK }
