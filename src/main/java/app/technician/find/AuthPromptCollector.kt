package app.technician.find

object AuthPromptCollector {
    /**
     * Auth-prompt events from the ViewModel, forwarded to [onShowAuthPrompt]
     * as the technician's name and initials.
     */
    suspend fun collect(
        viewModel: com.zalrotor.app.technician.FindTechnicianViewModel,
        onShowAuthPrompt: (technicianName: String, initials: String) -> Unit,
    ) {
        // The emitted value is destructured by position: the first component is the name and the
        // second is the initials.
        viewModel.showAuthPrompt.collect { (technicianName, initials) ->
            onShowAuthPrompt(technicianName, initials)
        }
    }
}
