package app.belsaro.config

import app.ixlatec.ErrorMapping

/** The values BelsaroConfig.Builder collected, from which BelsaroConfig takes its settings. */
class BelsaroConfigSnapshot(
    val linkItems: Array<String>?,
    val excludeLinkItems: Array<String>?,
    val companyName: String?,
    val showCategories: Boolean?,
    val excludeCategories: Array<String>?,
    val cantFindLinkItemTitle: String?,
    val payDistributionItemsOnly: Boolean?,
    val payDistributionAutoTrigger: Boolean?,
    val showBackToSearchButton: Boolean?,
    val showCantFindLinkItemAtTop: Boolean?,
    val backToSearchButtonTitle: String?,
    val exitButtonTitle: String?,
    val searchTitle: String?,
    val searchHint: String?,
    val searchFromDeepLink: Boolean?,
    val firstCircleLoadingSeconds: Int?,
    val secondCircleLoadingCoefficient: Float?,
    val timeout1: Int?,
    val timeout2: Int?,
    val errorMap: Map<String, ErrorMapping>?,
    val customizationId: String?,
    val showLinkItems: Boolean?
)
