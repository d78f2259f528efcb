/*
 * Memberless marker interface, so different error types share one common supertype.
 */
package com.zalrotor.app.public_product_section.product_upload_section.data

interface Error
