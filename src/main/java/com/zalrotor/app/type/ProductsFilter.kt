package com.zalrotor.app.type

import app.community.state.g_2
import app.community.state.h_2

/**
 * Every field defaults to g_2.a, so a caller passes only the fields it sets. As a data class, two
 * filters are equal only when every field matches, and copy() can change single fields.
 */
data class ProductsFilter(
    val id: h_2<*> = g_2.a,
    val title: h_2<String> = g_2.a,
    val description: h_2<String?> = g_2.a,
    val price: h_2<Double> = g_2.a,
    val product_type_id: h_2<Int> = g_2.a,
    val created_at: h_2<Any> = g_2.a,
    val seller_id: h_2<String> = g_2.a,
    val ai_verification_status: h_2<String?> = g_2.a,
    val human_verification_status: h_2<String?> = g_2.a,
    val is_zalrotor_delivery: h_2<Boolean> = g_2.a,
    val condition: h_2<String?> = g_2.a,
    val seller_pays_zalrotor_delivery: h_2<Boolean?> = g_2.a,
    val is_locked_for_zalrotor_delivery: h_2<Boolean?> = g_2.a,
    val delivery_method: h_2<String> = g_2.a,
    val order_id: h_2<String?> = g_2.a,
    val available_quantity: h_2<Int?> = g_2.a,
    val county: h_2<String> = g_2.a,
    val area: h_2<String> = g_2.a,
    val profileImage: h_2<String?> = g_2.a,
    val rating: h_2<Double> = g_2.a,
    val review_count: h_2<Int> = g_2.a,
    val is_negotiable: h_2<Boolean?> = g_2.a,
    val profile_image_id: h_2<String?> = g_2.a,
    val nodeId: h_2<*> = g_2.a,
)
