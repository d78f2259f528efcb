package app.coroutines

/**
 * A one-off message for the payouts screen's snackbar: [SuccessState] or [ErrorState].
 */
interface ResultState
