/*
 * Lists the two payment intents: full payment or commitment fee.
 */
package com.zalrotor.app.order_and_checkout

enum class PaymentIntent { FULL_PAYMENT, COMMITMENT_FEE }
