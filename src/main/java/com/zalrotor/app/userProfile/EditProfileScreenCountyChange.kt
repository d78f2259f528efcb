/*
 * Binds onCountyChange on this view model to a plain String callback.
 */
package com.zalrotor.app.userProfile

fun EditProfileViewModel.asCountyChangeAction(): (String) -> Unit = ::onCountyChange
