/*
 * Binds onNameChange on this view model to a plain String callback.
 */
package com.zalrotor.app.userProfile

fun EditProfileViewModel.asNameChangeAction(): (String) -> Unit = ::onNameChange
