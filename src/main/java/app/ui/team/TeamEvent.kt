package app.ui.team

/**
 * A one-off message from the team management view model for the snackbar: [SuccessResult] or
 * [ErrorEvent].
 */
interface TeamEvent
