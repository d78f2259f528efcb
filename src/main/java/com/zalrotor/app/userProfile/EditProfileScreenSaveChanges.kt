/*
 * Binds onSaveChanges on this view model to a no-argument callback.
 */
package com.zalrotor.app.userProfile

fun EditProfileViewModel.asSaveChangesAction(): () -> Unit = ::onSaveChanges
