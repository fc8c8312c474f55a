package model

/**
 * The image-quality failure texts of the eligibility screen, read as JSON from remote config: the
 * title, description, link caption (with the character ranges [start, end] of its retry and help
 * links), the footer button and the help label. Missing values take the built-in texts.
 */
data class EligibilityMessages(
    val title: String = "Image Quality Issue",
    val description: String = "We're sorry, Our systems had a problem reading your images due to a quality issue. This could be due to low lighting, glare, or a camera issue.",
    val linkText: String = "Please try again, or get help.",
    val retryLinkRange: List<Int> = listOf(7, 16),
    val helpLinkRange: List<Int> = listOf(21, 29),
    val footerButtonTitle: String = "Retry",
    val helpLabel: String = "Get help"
)
