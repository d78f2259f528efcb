/*
 * Wraps the ViewModel's retryFetch as a no-argument function, usable directly as an onClick
 * callback.
 */
package app.technician.find

import com.zalrotor.app.technician.FindTechnicianViewModel

public class RetryFetchAction(
    private val viewModel: FindTechnicianViewModel
) : () -> Unit {
    override operator fun invoke() {
        viewModel.retryFetch()
    }
}
