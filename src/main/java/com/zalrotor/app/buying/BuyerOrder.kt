package com.zalrotor.app.buying

import com.zalrotor.app.authentication.model.ZalrotorUser
import com.zalrotor.app.database.data_classes.Order
import com.zalrotor.app.database.data_classes.OrderStatus
import kotlinx.serialization.Serializable

/**
 * ZalrotorUser, Order and OrderStatus need serializers too. Fields with defaults may be absent when
 * decoding, and Json leaves them out when encoding unless encodeDefaults is set.
 */
@Serializable
data class BuyerOrder(
    val orderId: String,
    val productName: String,
    val quantity: Int,
    val totalPrice: Double,
    val orderDate: Long,
    val status: OrderStatus,
    val seller: ZalrotorUser,
    val items: List<Order>,
    val total: Int = 1200,
    val dateLabel: String = "12/12/2021",  // date of order
    val timeLabel: String = "12:00 PM",  // time of order
    val deliveryDate: String = "12/12/2021",  // date of delivery
    val deliveryTime: String = "12:00 PM",  // time of delivery
    val deliveryAddress: String = "1234 Main St, Anytown, CA 91234",  // address of delivery
    val deliveryStatus: String = "Delivered"  // status of delivery
)
