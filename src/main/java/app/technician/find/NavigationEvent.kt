package app.technician.find

/** Events the technician list sends to its screen; NavigateToChatEvent is one. */
interface NavigationEvent
