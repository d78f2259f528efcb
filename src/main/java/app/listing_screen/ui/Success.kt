/*
 * An UploadState that holds a whole Product in its productId field.
 */
package app.listing_screen.ui

import com.zalrotor.app.database.data_classes.Product
import com.zalrotor.app.listing_screen.listing_screen.UploadState

data class Success(val productId: Product) : UploadState()
