/*
 * Holds the text for an eligibility error screen, with a built-in fallback value for every string.
 * Each of eight cases (classification, document structure, image quality, soon-expiring license,
 * age, inauthentic, attempts, general) gets a title and a description. The screen name, two footer
 * button labels and a support label complete the set. Every property is mutable and has a default,
 * so an instance can be created empty and then filled in one field at a time.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class BgcEligibilityRemote(
    var screen_name: String = "Eligibility Error",
    var retry_footer_button_title: String = "Retry",
    var done_footer_button_title: String = "Done",
    var title_text_classification: String = "We're Sorry",
    var title_text_doc_structure: String = "Wrong Document",
    var title_text_image_quality: String = "Image Quality Issue",
    var title_text_dl_expires_soon: String = "License Expiration",
    var title_text_too_young: String = "We're Sorry",
    var title_text_inauthentic: String = "Submitted",
    var title_text_attempts: String = "Too Many Attempts",
    var title_text_general: String = "Unexpected Error",
    var description_text_classification: String = "We're sorry. Our systems had a problem reading your images because they could not be recognized\n\nDouble check that you are submitting the correct side of your license when prompted.\n\nIf you believe you received this message in error, please contact Customer Support.",
    var description_text_doc_structure: String = "We found a problem with the identification you submitted. Please try again with a valid driver's license.\n\nIf you believe you received this message in error, please contact Customer Support.",
    var description_text_image_quality: String = "We're sorry, Our systems had a problem reading your images due to a quality issue. This could be due to low lighting, glare, or a camera issue.\n\nPlease capture the images again, noting the shown messages as your image is captured.\n\nIf you believe you received this message in error, please contact Customer Support.",
    var description_text_dl_expires_soon: String = "We discovered that your driver's license has expired or will expire within the next 14 days. Please resubmit an image of a valid license.\n\nWe apologize for the inconvenience.\n\nIf you believe you received this message in error, please contact Customer Support.",
    var description_text_too_young: String = "Our records indicate that you did not receive the green light to rent with us. All drivers must be 21 to rent with us and rideshare services.\n\nWe hope you'll consider renting with us in the future!\n\nIf you believe you received this message in error, please contact Customer Support.",
    var description_text_inauthentic: String = "Thanks for submitting your Background Check. Keep an eye out for your results in email and text.\n\nIn the meantime, you can start browsing our marketplace to find your perfect car.\n\nNeed Help?\nIf you need help while you are waiting for results, please contact Customer Support.",
    var description_text_attempts: String = "We're sorry. It appears that you have submitted too many images to us.\n\nIn order to continue, please contact Customer Support and request more document submissions.",
    var description_text_general: String = "We're sorry. An unexpected error occured when determining your background check eligibility.\n\nPlease try again later.\n\nIf you believe you received this message in error, please contact Customer Support.\n\n\$(server_error)",
    var support_text: String = "Customer Support",
    var _isDefault: Boolean = true
)
