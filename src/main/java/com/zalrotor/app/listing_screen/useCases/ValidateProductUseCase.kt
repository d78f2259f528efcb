/*
 * Provided through injection by its parameterless @Inject constructor.
 */
package com.zalrotor.app.listing_screen.useCases

class ValidateProductUseCase @javax.inject.Inject constructor()
