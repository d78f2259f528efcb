/*
 * Forwards each ProductEvent it receives straight to the view model's onEvent, so it can be passed
 * wherever a (ProductEvent) -> Unit callback is expected.
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_screen

import com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel.ProductEvent
import com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel.ProductUploadViewModel

class MainSuccessContentOnEvent(val viewModel: ProductUploadViewModel) :
    (ProductEvent) -> Unit {
    override fun invoke(p1: ProductEvent) {
        viewModel.onEvent(p1)
    }
}
