/*
 * Binds onBioChange on this view model to a plain String callback.
 */
package com.zalrotor.app.userProfile

fun EditProfileViewModel.asBioChangeAction(): (String) -> Unit = ::onBioChange
