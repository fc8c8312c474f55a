package app.belsaro.config

import app.ixlatec.ErrorMapping

/**
 * Builds a [ConfigSnapshot] from the values BelsaroConfig.Builder collected, by the argument names
 * its build() passes (Kotlin takes no named arguments for a Java constructor). The snapshot fields
 * the builder never collects stay null.
 */
fun ConfigSnapshot(
    linkItems: Array<String>?,
    excludeLinkItems: Array<String>?,
    companyName: String?,
    showCategories: Boolean?,
    excludeCategories: Array<String>?,
    cantFindLinkItemTitle: String?,
    payDistributionItemsOnly: Boolean?,
    payDistributionAutoTrigger: Boolean?,
    showBackToSearchButton: Boolean?,
    showCantFindLinkItemAtTop: Boolean?,
    backToSearchButtonTitle: String?,
    exitButtonTitle: String?,
    searchTitle: String?,
    searchHint: String?,
    searchFromDeepLink: Boolean?,
    firstCircleLoadingSeconds: Int?,
    secondCircleLoadingCoefficient: Float?,
    timeout1: Int?,
    timeout2: Int?,
    errorMap: Map<String, ErrorMapping>?,
    customizationId: String?,
    showLinkItems: Boolean?
): ConfigSnapshot = ConfigSnapshot(
    linkItems, excludeCategories, companyName, showCategories, excludeLinkItems, cantFindLinkItemTitle,
    searchFromDeepLink, null, showCantFindLinkItemAtTop, payDistributionItemsOnly,
    exitButtonTitle, backToSearchButtonTitle, null, null,
    showBackToSearchButton, timeout2, secondCircleLoadingCoefficient, timeout1, firstCircleLoadingSeconds,
    errorMap, null, null,
    searchTitle, searchHint, customizationId, showLinkItems, payDistributionAutoTrigger
)
