/*
 * Turns a click callback that returns a Job into a Unit function by calling it and ignoring the
 * returned Job.
 */
package com.zalrotor.app.databaseRepositories

import kotlinx.coroutines.Job

internal class ProductClickAction(
    private val onProductClick: () -> Job
) : () -> Unit {

    override fun invoke() {
        onProductClick()
    }
}
