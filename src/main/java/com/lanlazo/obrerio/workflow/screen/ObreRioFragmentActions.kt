package com.lanlazo.obrerio.workflow.screen

/** Requests from the capture view model to the overlay's controls. */
enum class ObreRioFragmentActions {
    RESET_BUTTONS,
    SHOW_COUNTDOWN_TIMER,
    HIDE_COUNTDOWN_TIMER,
    HIDE_CAPTURE_CONTROLS
}
