/*
 * Binds onAreaChange on this view model to a plain String callback.
 */
package com.zalrotor.app.userProfile

fun EditProfileViewModel.asAreaChangeAction(): (String) -> Unit = ::onAreaChange
