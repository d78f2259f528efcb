package com.zalrotor.app.authentication.welcome_screen

/**
 * The authentication view model is built once, in authViewmodel; callers that name this package
 * reach that class.
 */
typealias AuthenticationViewModel = com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel
