/*
 * Holds the display text for a rental details screen: one title, description and button label per
 * rental state, plus shared date labels, time units, action titles and notes. Most header fields
 * end in a state suffix such as applied, pending_pickup, active, late, quasilate, completed or
 * other; the choice between them is made outside this class. Tokens such as $(time), $(numDays)
 * and $(numHours) are stored as plain text, so whatever reads these strings has to replace them
 * before display. Every property is a var with a default, so a no-argument instance is fully
 * filled in and starts with _isDefault set to true.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class RentalDetailsRemote(
    var screen_name: String = "Rental Details",

    var header_title_applied: String = "Waiting for Approval",
    var header_title_applied_not_verified: String = "Not yet verified",
    var header_title_pending_insurance: String = "Pending Insurance",
    var header_title_pending_pickup: String = "Pending Pickup",
    var header_title_cancelled: String = "Cancelled",
    var header_title_active: String = "\$(time) Remaining",
    var header_title_late: String = "\$(time) Overdue",
    var header_title_completed: String = "Completed",
    var header_title_quasilate: String = "You are Late",
    var header_title_other: String = "Closed Request",

    var header_description_applied: String = "Your request was sent to the owner. This request will expire 24 hours from the request date. The owner has \$(time) left to accept.",
    var header_description_applied_not_verified: String = "Your request has not yet been sent to the owner. Your request will be submitted as soon as your background check is successfully completed.\n\nIf you have questions regarding the status of your background check, contact support for more information.",
    var header_description_pending_insurance: String = "The owner accepted your request!\n\nBefore you may pick up the rental, we need to generate your insurance. Thank you for your patience as we do this for you.",
    var header_description_pending_pickup: String = "Your rental is ready to be picked up! Contact the owner to verify the pickup location and time, or, you may use the in-app chat for different arrangements.\n\nYour start time may change when pickup is confirmed.",
    var header_description_cancelled: String = "This rental was cancelled. You may send another request for this rental if you wish.",
    var header_description_active: String = "You have \$(time) remaining. Stay ahead and extend your rental now to avoid possible late fees.",
    var header_description_late: String = "Your rental is \$(time) late. You will be auto charged the daily rental cost and a \$15 late fee. Extend by \$(numDays) days to remain current.\n\nExtend your rental or return the car to the owner.",
    var header_description_completed: String = "You have completed this rental. You may request this rental again if the car is available or view your previous documents on the rental.\n\nThis rental ended on \$(time).",
    var header_description_quasilate: String = "Your rental was due \$(numHours) ago. If the owner allows, extend your rental now to avoid any late fees.\n\nIf the owner does not allow extensions, please return the vehicle now to the owner.",
    var header_description_other: String = "This rental has expired. You may request this rental again if the vehicle is still available.",

    var header_button_title_applied: String = "Cancel Rental",
    var header_button_title_applied_not_verified: String = "Contact Support",
    var header_button_title_pending_insurance: String = "Contact Support",
    var header_button_title_pending_pickup: String = "Message Owner",
    var header_button_title_cancelled: String = "Request Again",
    var header_button_title_active: String = "Extend Rental",
    var header_button_title_late: String = "Extend Rental",
    var header_button_title_completed: String = "Request Again",
    var header_button_title_other: String = "Request Again",

    var date_view_pickup_time_text: String = "Pickup",
    var date_view_return_title_default: String = "Return",
    var date_view_return_title_late: String = "Overdue",
    var date_view_return_title_active: String = "Due by",
    var date_view_return_title_complete: String = "Returned",

    var days_singular: String = "day",
    var days_plural: String = "days",
    var hours_singular: String = "hour",
    var hours_plural: String = "hours",
    var under_minute_text: String = "Due Now",
    var minutes_singular: String = "minute",
    var minutes_plural: String = "minutes",
    var late_text: String = "late",

    var miles_per_date_text: String = "Miles / Day",
    var per_day_text: String = "/ Day",
    var extensions_disabled_text: String = "Owner Disabled Extensions",

    var contact_owner_title: String = "Contact Owner",
    var direction_button_title: String = "Directions",
    var call_owner_button_title: String = "Call Owner",
    var message_owner_button_title: String = "Message",
    var cancel_action_title: String = "Cancel",
    var rate_owner_title: String = "Rate Owner",

    var active_note_text: Note = Note("Happy Driving!", "Your car is due at the time noted above, at the original pickup location unless otherwise noted by the owner. \n\nIf you wish to extend your rental, please do so as soon as possible to ensure a seamless experience."),
    var applied_note_text: Note = Note("Note", "This request has been sent to the owner. You will not be charged until the owner accepts the request. \n\nWhen an owner accepts the request, all other requests will automatically be cancelled. \n\nThe shown pickup time will change, based on the time the owner confirmed pickup. You may use the in-app chat to communicate with the owner to arrange a pickup time."),
    var applied_not_verified_note_text: Note = Note("Background Check Required", "Your request will be sent to the owner when your background check is complete. Your pickup time will be updated when the owner confirms pickup."),
    var default_note_text: Note = Note("Note", "Your application is no longer visible. You may request this car again to resubmit the request."),
    var auto_rejected_note_text: Note = Note("Note", "This application was cancelled due to another rental acceptance or the owner took too long to respond. You may request this car again to resubmit the appliction to the owner. You were not charged for this request."),
    var cancelled_note_text: Note = Note("Request Cancelled", "Your request was cancelled. If you belive this was done in error, please contact support."),
    var completed_note_text: Note = Note("Rental Complete", "Your rental was successfully completed. You may request this car again, or view other cars available near you."),
    var late_note_text: Note = Note("Return Vehicle", "Please return the car to the owner immediately! If the owner allows extensions, you may extend your rental now. Failure to return the vehicle soon may result in additional fees."),
    var pending_insurance_note_text: Note = Note("Insurance Pending", "Your insurance is being generated. Please note that the pickup time will be updated when the owner confirms pickup. You may reach out to them on the in-app chat to arrange a time."),
    var pending_pickup_note_text: Note = Note("All Set!", "You are all set to pick up your vehicle! Your pickup time may reflect when you may pickup the car. \n\nIf you wish to change this time, please reach out to the owner using the in-app chat."),
    var quasilate_note_text: Note = Note("Hmm", "Looks like you are late. Extend now or return the vechilce to the owner."),

    var estimated_cost_title: String = "Estimated Cost",
    var total_cost_title: String = "Total Cost",

    var help_title: String = "Get Help",
    var submit_bgc_title: String = "Submit Background Check",
    var check_bgc_title: String = "Check Status",
    var submit_claim_title: String = "Report Accident",

    var _isDefault: Boolean = true
)
