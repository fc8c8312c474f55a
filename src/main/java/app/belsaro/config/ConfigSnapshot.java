/*
 * Holds one set of configuration values as public final fields that the constructor fills in
 * parameter order, and that the getter functions in this package each read one at a time. Every
 * field has an object type, so any of them may be null, and the constructor checks nothing. Arrays
 * and the map are stored by reference, so their contents can still change through whoever else
 * holds them.
 */
package app.belsaro.config;

import java.util.Map;

import app.ixlatec.ErrorMapping;

public final class ConfigSnapshot {
    /**
     * linkItems, excludeCategories and excludeLinkItems keep the caller's arrays, not copies.
     */
    public final String[] linkItems;
    public final String[] excludeCategories;
    public final String companyName;
    public final Boolean showCategories;
    public final String[] excludeLinkItems;
    public final String cantFindLinkItemTitle;
    public final Boolean searchFromDeepLink;
    /**
     * showBackToSearchButtonFlag is a field of its own, separate from showBackToSearchButton
     * below; each is set from its own constructor argument.
     */
    public final Boolean showBackToSearchButtonFlag;
    public final Boolean showCantFindLinkItemAtTop;
    public final Boolean payDistributionItemsOnly;
    public final String exitButtonTitle;
    public final String backToSearchButtonTitle;
    public final String backToSearchButtonTitleField;
    public final String backToSearchButtonTitleField2;
    public final Boolean showBackToSearchButton;
    /**
     * Boxed numbers: reading timeout1, timeout2, firstCircleLoadingSeconds or
     * secondCircleLoadingCoefficient into a primitive throws NullPointerException when the value
     * is null.
     */
    public final Integer timeout2;
    public final Float secondCircleLoadingCoefficient;
    public final Integer timeout1;
    public final Integer firstCircleLoadingSeconds;
    public final Map<String, ErrorMapping> errorMap;
    public final String errorUrl;
    public final Boolean showDismissButton;
    public final String searchTitle;
    public final String searchHint;
    public final String customizationId;
    public final Boolean showLinkItems;
    public final Boolean payDistributionAutoTrigger;

    /**
     * All 27 arguments are positional, and several neighbours share a type, such as
     * backToSearchButtonTitle, backToSearchButtonTitleField and backToSearchButtonTitleField2, so
     * swapping two compiles without error and silently moves values between fields.
     */
    public ConfigSnapshot(String[] linkItems, String[] excludeCategories, String companyName,
                          Boolean showCategories, String[] excludeLinkItems, String cantFindLinkItemTitle,
                          Boolean searchFromDeepLink, Boolean showBackToSearchButtonFlag,
                          Boolean showCantFindLinkItemAtTop, Boolean payDistributionItemsOnly,
                          String exitButtonTitle, String backToSearchButtonTitle,
                          String backToSearchButtonTitleField, String backToSearchButtonTitleField2,
                          Boolean showBackToSearchButton, Integer timeout2, Float secondCircleLoadingCoefficient,
                          Integer timeout1, Integer firstCircleLoadingSeconds,
                          Map<String, ErrorMapping> errorMap, String errorUrl, Boolean showDismissButton,
                          String searchTitle, String searchHint, String customizationId,
                          Boolean showLinkItems, Boolean payDistributionAutoTrigger) {
        this.linkItems = linkItems;
        this.excludeCategories = excludeCategories;
        this.companyName = companyName;
        this.showCategories = showCategories;
        this.excludeLinkItems = excludeLinkItems;
        this.cantFindLinkItemTitle = cantFindLinkItemTitle;
        this.searchFromDeepLink = searchFromDeepLink;
        this.showBackToSearchButtonFlag = showBackToSearchButtonFlag;
        this.showCantFindLinkItemAtTop = showCantFindLinkItemAtTop;
        this.payDistributionItemsOnly = payDistributionItemsOnly;
        this.exitButtonTitle = exitButtonTitle;
        this.backToSearchButtonTitle = backToSearchButtonTitle;
        this.backToSearchButtonTitleField = backToSearchButtonTitleField;
        this.backToSearchButtonTitleField2 = backToSearchButtonTitleField2;
        this.showBackToSearchButton = showBackToSearchButton;
        this.timeout2 = timeout2;
        this.secondCircleLoadingCoefficient = secondCircleLoadingCoefficient;
        this.timeout1 = timeout1;
        this.firstCircleLoadingSeconds = firstCircleLoadingSeconds;
        this.errorMap = errorMap;
        this.errorUrl = errorUrl;
        this.showDismissButton = showDismissButton;
        this.searchTitle = searchTitle;
        this.searchHint = searchHint;
        this.customizationId = customizationId;
        this.showLinkItems = showLinkItems;
        this.payDistributionAutoTrigger = payDistributionAutoTrigger;
    }
}
