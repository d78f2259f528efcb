package app.coroutines

/**
 * What the payouts screen's content area shows: [LoadingState], [PayoutsContent] or [ErrorDetail].
 */
interface ScreenContent

data object LoadingState : ScreenContent
