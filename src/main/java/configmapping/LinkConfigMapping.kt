package configmapping

import app.ixlatec.AdaEmbedSettings
import com.belsaro.BelsaroConfig

/**
 * Takes the screen settings of the customization the link API returned into the config; a value
 * the customization leaves out keeps the config's own.
 */
fun BelsaroConfig.applyLinkConfig(envelope: AdaEmbedSettings?) {
    val body = envelope?.body ?: return
    body.introVisible?.let { introVisible = it }
    body.introTitle?.let { introTitle = it }
    body.introSubtitle?.let { introSubtitle = it }
    introSubtitleVisible = body.isIntroSubtitleVisible
    body.introPrimaryButtonTitle?.let { introPrimaryButtonTitle = it }
    body.introSecondaryButtonTitle?.let { introSecondaryButtonTitle = it }
    body.introSecondaryButtonVisible?.let { introSecondaryButtonVisible = it }
    body.searchInputPlaceholder?.let { searchInputPlaceholder = it }
    body.searchPopularLinkItems?.let { searchPopularLinkItems = it }
    searchPopularLinkItemsVisible = body.isSearchPopularLinkItemsVisible
    body.squareLogoUrl?.let { squareLogoUrl = it }
    body.otherCalleRenTitle?.let { otherCalleRenTitle = it }
    envelope.internal?.let { useSearchV2Api = it.isUseSearchV2Api }
    // The consent texts and legal links: the login's consent line and the document forms' label.
    envelope.internal?.consent?.toConsentText()?.let { consent = it }
}
