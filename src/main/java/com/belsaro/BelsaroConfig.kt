package com.belsaro

import app.belsaro.config.ConfigSnapshot
import app.consent.Consent
import app.ixlatec.ErrorMapping
import org.json.JSONArray
import org.json.JSONObject

class BelsaroConfig(
    val linkKey: String,
    val apiHost: String,
    var userToken: String?,
    val payDistributionConfig: String?,
    val onBelsaroResultListener: Belsaro.BelsaroResultListener,
    val onCantFindLinkItemClicked: ((String) -> Unit)?,
    /*
     * This flag is true when the update pay distribution flow is initiated.
     */
    val payDistributionUpdateFlow: Boolean,
    val source: ConfigSnapshot
) {
    class Builder {
        private var linkKey = ""
        private var apiHost: String? = null
        private var userToken: String? = null
        private lateinit var onBelsaroResultListener: Belsaro.BelsaroResultListener
        private var onCantFindLinkItemClicked: ((String) -> Unit)? = null

        private var companyName: String? = null

        private var customizationId: String? = null

        private var linkItems: Array<String>? = null

        private var excludeLinkItems: Array<String>? = null

        private var cantFindLinkItemTitle: String? = null

        private var showCantFindLinkItemAtTop: Boolean? = null

        /**
         * raw json string of config
         */
        private var jsonConfiguration = ""

        private var payDistributionConfig: String? = null

        private var payDistributionItemsOnly: Boolean? = null

        private var payDistributionAutoTrigger: Boolean? = null

        private var pdScreenTitle: String? = null

        private var pdScreenSubtitle: String? = null

        private var showBackToSearchButton: Boolean? = null

        private var backToSearchButtonTitle: String? = null

        private var exitButtonTitle: String? = null

        /**
         * This defaults to true, so the update flow is assumed unless turned off by the setter or
         * by the JSON key.
         */
        private var payDistributionUpdateFlow = true

        private var showCategories: Boolean? = null

        private var excludeCategories: Array<String>? = null

        /**
         * These fields, along with errorMap, have no setter and are not read from the JSON, so
         * they are always passed as null. The config then falls back to its own defaults for them.
         */
        private var searchFromDeepLink: Boolean? = null
        private var firstCircleLoadingSeconds: Int? = null
        private var secondCircleLoadingCoefficient: Float? = null
        private var timeout1: Int? = null
        private var timeout2: Int? = null
        private var errorMap: Map<String, ErrorMapping>? = null
        private var onCantFindLinkItemClickedIfSet: ((String) -> Unit)? = null

        private var isReactNative = false

        /**
         * Set this property to override the json configuration of "on_cant_find_link_item_clicked"
         * @param onCantFindLinkItemClickedIfSet the function to be called
         * @param jsonConfiguration the raw json configuration of config
         * @return the current [Builder] object for chaining calls.
         */
        fun internalJsonConfiguration(
            jsonConfiguration: String,
            onCantFindLinkItemClickedIfSet: ((String) -> Unit)? = null
        ): Builder {
            this.jsonConfiguration = jsonConfiguration
            this.onCantFindLinkItemClickedIfSet = onCantFindLinkItemClickedIfSet
            return this
        }

        /**
         * link_items.
         *
         * @param linkItems link items
         * @return the current [Builder] object for chaining calls.
         */
        fun linkItems(linkItems: Array<String>?): Builder {
            // An empty array is stored as null, so the config later falls back to an empty array
            // either way. excludeLinkItems stores its array as given, and the JSON path likewise
            // keeps an empty array.
            this.linkItems = if (linkItems.isNullOrEmpty()) null else linkItems
            return this
        }

        /**
         * Login credentials.
         *
         * @param apiHost The host
         * @param linkKey The link key
         * @param userToken Optional user token
         * @return the current [Builder] object for chaining calls.
         */
        fun loginWith(linkKey: String, apiHost: String? = null, userToken: String? = null): Builder {
            this.linkKey = linkKey
            this.apiHost = apiHost
            this.userToken = userToken
            return this
        }

        /**
         * On cant find link item clicked.
         *
         * @param onCantFindLinkItemClicked on cant find link item clicked
         * @return the current [Builder] object for chaining calls.
         */
        fun onCantFindLinkItemClicked(onCantFindLinkItemClicked: ((String) -> Unit)?): Builder {
            this.onCantFindLinkItemClicked = onCantFindLinkItemClicked
            return this
        }

        /**
         * Pay distribution items only.
         *
         * @param payDistributionItemsOnly pay distribution items only
         * @return the current [Builder] object for chaining calls.
         */
        fun payDistributionItemsOnly(payDistributionItemsOnly: Boolean?): Builder {
            // A null argument is stored as false, not null, so calling this always overrides the
            // default with an explicit value.
            this.payDistributionItemsOnly = payDistributionItemsOnly == true
            return this
        }

        /**
         * Pay distribution config.
         *
         * @param payDistributionConfig pay distribution config
         * @return the current [Builder] object for chaining calls.
         */
        fun payDistributionConfig(payDistributionConfig: String?): Builder {
            this.payDistributionConfig = payDistributionConfig
            return this
        }

        /**
         * Sets the callback listener function.
         *
         * @param onBelsaroResultListener: The callback listener function to set.
         * @return the current [Builder] object for chaining calls.
         */
        fun setCallbackListener(onBelsaroResultListener: Belsaro.BelsaroResultListener): Builder {
            // This must be called before build(), because onBelsaroResultListener is lateinit and
            // reading it in build() throws UninitializedPropertyAccessException otherwise.
            this.onBelsaroResultListener = onBelsaroResultListener
            return this
        }

        /**
         * Customization id.
         *
         * @param value customization id
         * @return the current [Builder] object for chaining calls.
         */
        fun customizationId(value: String): Builder {
            this.customizationId = value
            return this
        }

        /**
         * Exclude link items.
         *
         * @param value exclude link items, an array of link item ids
         */
        fun excludeLinkItems(value: Array<String>): Builder {
            this.excludeLinkItems = value
            return this
        }

        /**
         * Exit button title.
         *
         * @param exitButtonTitle exit button title
         * @return the current [Builder] object for chaining calls.
         */
        fun exitButtonTitle(exitButtonTitle: String): Builder {
            this.exitButtonTitle = exitButtonTitle
            return this
        }

        /**
         * Back to search button title.
         *
         * @param backToSearchButtonTitle back to search button title
         * @return the current [Builder] object for chaining calls.
         */
        fun backToSearchButtonTitle(backToSearchButtonTitle: String): Builder {
            this.backToSearchButtonTitle = backToSearchButtonTitle
            return this
        }

        /**
         * Can't find link item title.
         *
         * @param value cantFindLinkItemTitle
         * @return the current [Builder] object for chaining calls.
         */
        fun cantFindLinkItemTitle(value: String): Builder {
            this.cantFindLinkItemTitle = value
            return this
        }

        /**
         * company name
         */
        fun companyName(companyName: String): Builder {
            this.companyName = companyName
            return this
        }

        /**
         * Show back to search button.
         */
        fun showBackToSearchButton(value: Boolean): Builder {
            this.showBackToSearchButton = value
            return this
        }

        /**
         * The pay distribution screen title
         */
        fun payDistributionReviewScreenTitle(value: String): Builder {
            this.pdScreenTitle = value
            return this
        }

        /**
         * The pay distribution screen subtitle
         */
        fun payDistributionReviewScreenSubtitle(value: String): Builder {
            this.pdScreenSubtitle = value
            return this
        }

        /**
         * Whether to show the can't find link item at top in the search screen
         */
        fun showCantFindLinkItemAtTop(value: Boolean): Builder {
            this.showCantFindLinkItemAtTop = value
            return this
        }

        /**
         * Whether the search page should show categories.
         */
        fun showCategories(value: Boolean): Builder {
            this.showCategories = value
            return this
        }

        fun excludeCategories(value: Array<String>): Builder {
            this.excludeCategories = value
            return this
        }

        /**
         * Config is_react_native
         */
        fun internalIsReactNative(value: Boolean): Builder {
            this.isReactNative = value
            return this
        }

        /**
         * Pay distribution auto trigger.
         *
         * @param value pay distribution auto trigger
         * @return the current [Builder] object for chaining calls.
         */
        fun payDistributionAutoTrigger(value: Boolean): Builder {
            this.payDistributionAutoTrigger = value
            return this
        }

        /**
         * Distinguishes the update flow from the normal pay distribution flow.
         */
        fun payDistributionUpdateFlow(value: Boolean): Builder {
            this.payDistributionUpdateFlow = value
            return this
        }

        /**
         * Each element is read with getString, so non-string elements are converted to their
         * string form rather than rejected.
         */
        private fun parseJsonElementsFromArray(arrayToParse: JSONArray): Array<String> = buildList {
                    for (i in 0 until arrayToParse.length()) add(arrayToParse.getString(i))
                }.toTypedArray()

        /**
         * Parse the json configuration to define the values here
         */
        private fun configureFromJsonString() {
            // Each key is read only when present, so a partial JSON object changes only the fields
            // it names. A key present with a value of the wrong type makes getString or getBoolean
            // throw a JSONException, which propagates out of build().
            JSONObject(jsonConfiguration).also {
                if (it.has("link_key")) linkKey = it.getString("link_key")
                if (it.has("api_host")) apiHost = it.getString("api_host")
                if (it.has("customization_id")) customizationId = it.getString("customization_id")
                if (it.has("company_name")) companyName = it.getString("company_name")
                if (it.has("exit_button_title")) exitButtonTitle = it.getString("exit_button_title")
                if (it.has("back_to_search_button_title")) backToSearchButtonTitle =
                    it.getString("back_to_search_button_title")
                if (it.has("show_back_to_search_button")) showBackToSearchButton =
                    it.getBoolean("show_back_to_search_button")
                if (it.has("show_categories")) showCategories = it.getBoolean("show_categories")
                // If the key exists but its value is not an array, optJSONArray returns null and
                // the list is cleared to null rather than keeping the builder value.
                if (it.has("exclude_categories"))
                    excludeCategories = it.optJSONArray("exclude_categories")?.let { array -> parseJsonElementsFromArray(array) }
                if (it.has("link_items"))
                    linkItems = it.optJSONArray("link_items")?.let { array -> parseJsonElementsFromArray(array) }
                if (it.has("exclude_link_items"))
                    excludeLinkItems = it.optJSONArray("exclude_link_items")?.let { array -> parseJsonElementsFromArray(array) }
                if (it.has("pay_distribution_update_flow")) payDistributionUpdateFlow =
                    it.getBoolean("pay_distribution_update_flow")
                if (it.has("pay_distribution_items_only")) payDistributionItemsOnly =
                    it.getBoolean("pay_distribution_items_only")
                if (it.has("pay_distribution_auto_trigger")) payDistributionAutoTrigger =
                    it.getBoolean("pay_distribution_auto_trigger")
                if (it.has("pay_distribution_config")) payDistributionConfig =
                    it.getString("pay_distribution_config")
                if (it.has("pay_distribution_review_screen_title")) pdScreenTitle =
                    it.getString("pay_distribution_review_screen_title")
                if (it.has("pay_distribution_review_screen_subtitle")) pdScreenSubtitle =
                    it.getString("pay_distribution_review_screen_subtitle")
                // The JSON can only switch the callback on, and then only to the function passed
                // to internalJsonConfiguration. A false value, or an absent key, leaves any
                // callback set through onCantFindLinkItemClicked in place. If no function was
                // passed there, true replaces the existing callback with null.
                if (it.has("on_cant_find_link_item_clicked") && it.getBoolean("on_cant_find_link_item_clicked"))
                    onCantFindLinkItemClicked = onCantFindLinkItemClickedIfSet
                if (it.has("cant_find_link_item_title")) cantFindLinkItemTitle =
                    it.getString("cant_find_link_item_title")
                if (it.has("show_cant_find_link_item_at_top")) showCantFindLinkItemAtTop =
                    it.getBoolean("show_cant_find_link_item_at_top")
                // This overrides the token passed to loginWith, so the JSON may supply credentials
                // on its own.
                if (it.has("user_token")) userToken = it.getString("user_token")
            }
        }

        /**
         * Builds and returns a Config object with the specified properties.
         *
         * @return Config object.
         */
        fun build(): BelsaroConfig {
            // JSON values are applied only inside build(), after every setter has run, so any key
            // present in the JSON overrides the value set through the matching builder method,
            // whatever order the calls were made in. Keys absent from the JSON leave the builder
            // values untouched.
            if (jsonConfiguration.isNotEmpty()) {
                configureFromJsonString()
            }

            // When no host was given by loginWith or by the JSON, the default host is used.
            return BelsaroConfig(
                linkKey = linkKey,
                apiHost = apiHost ?: "https://api.income-link.example/v1/",
                userToken = userToken,
                payDistributionConfig = payDistributionConfig,
                onBelsaroResultListener = onBelsaroResultListener,
                onCantFindLinkItemClicked = onCantFindLinkItemClicked,
                payDistributionUpdateFlow = payDistributionUpdateFlow,
                source = ConfigSnapshot(
                    linkItems = linkItems,
                    excludeLinkItems = excludeLinkItems,
                    companyName = companyName,
                    showCategories = showCategories,
                    excludeCategories = excludeCategories,
                    cantFindLinkItemTitle = cantFindLinkItemTitle,
                    payDistributionItemsOnly = payDistributionItemsOnly,
                    payDistributionAutoTrigger = payDistributionAutoTrigger,
                    showBackToSearchButton = showBackToSearchButton,
                    showCantFindLinkItemAtTop = showCantFindLinkItemAtTop,
                    backToSearchButtonTitle = backToSearchButtonTitle,
                    exitButtonTitle = exitButtonTitle,
                    searchTitle = pdScreenTitle,
                    searchHint = pdScreenSubtitle,
                    searchFromDeepLink = searchFromDeepLink,
                    firstCircleLoadingSeconds = firstCircleLoadingSeconds,
                    secondCircleLoadingCoefficient = secondCircleLoadingCoefficient,
                    timeout1 = timeout1,
                    timeout2 = timeout2,
                    errorMap = errorMap,
                    customizationId = customizationId,
                    showLinkItems = isReactNative
                )
            )
        }
    }

    var consent: Consent? = null

    var defaultCompanyName: String = ""
    var pdScreenTitle: String? = source.searchTitle
        internal set
    var pdScreenSubtitle: String? = source.searchHint
        internal set
    var calleRenSelectionTitle: String = ""
        internal set
    var otherCalleRenTitle: String = ""
        internal set
    var introVisible: Boolean = true
        internal set
    var introTitle: String = ""
        internal set
    var introSubtitle: String = ""
        internal set
    var introSubtitleVisible: Boolean = true
        internal set
    var introPrimaryButtonTitle: String = ""
        internal set
    var introSecondaryButtonTitle: String = ""
        internal set
    var introSecondaryButtonVisible: Boolean = false
        internal set
    var searchInputPlaceholder: String? = ""
        internal set
    var searchPopularLinkItems: Array<String> = emptyArray()
        internal set
    var searchPopularLinkItemsVisible: Boolean = false
        internal set
    var squareLogoUrl: String? = null
        internal set
    private var overriddenCompanyName : String? = null

    /**
     * The company name
     */
    var companyName: String
        get() = overriddenCompanyName ?: source.companyName ?: defaultCompanyName
        internal set(value) {
            overriddenCompanyName = value
        }
    var errorMap: Map<String, ErrorMapping> = source.errorMap ?: emptyMap()
        internal set
    /**
     * A null value in the snapshot means false here. The config-level defaults differ from field
     * to field: showBackToSearchButton and showCategories default to true, while
     * showCantFindLinkItemAtTop defaults to false.
     */
    var payDistributionItemsOnly: Boolean = source.payDistributionItemsOnly == true
        internal set
    var payDistributionAutoTrigger: Boolean = source.payDistributionAutoTrigger == true
        internal set
    var showBackToSearchButton: Boolean = source.showBackToSearchButton ?: true
        internal set
    var showCantFindLinkItemAtTop: Boolean = source.showCantFindLinkItemAtTop ?: false
        internal set
    var backToSearchButtonTitle: String? = source.backToSearchButtonTitle
        internal set
    var exitButtonTitle: String? = source.exitButtonTitle
        internal set
    var searchFromDeepLink: Boolean? = source.searchFromDeepLink ?: false
        internal set
    /**
     * These fallbacks are used for every config made by the builder, since it never sets these
     * values.
     */
    var firstCircleLoadingSeconds: Int? = source.firstCircleLoadingSeconds ?: 2
        internal set
    var secondCircleLoadingCoefficient: Float? = source.secondCircleLoadingCoefficient ?: 0.5f
        internal set
    var timeout1: Int? = source.timeout1 ?: 30
        internal set
    var timeout2: Int? = source.timeout2 ?: 90
        internal set

    /** base customization id of default setup */
    private val BASE_CUSTOMISATION_ID = "00000000"

    /**
     * The customizationId
     */
    var customizationId = source.customizationId ?: BASE_CUSTOMISATION_ID
        internal set

    var isReactNative = source.showLinkItems ?: false
        internal set

    var useSearchV2Api: Boolean = false
        internal set

    /**
     * The nullable arrays from the snapshot become empty arrays here, so readers never see null.
     */
    var linkItems: Array<String> = source.linkItems ?: emptyArray()
        internal set

    var excludeLinkItems: Array<String> = source.excludeLinkItems ?: emptyArray()
        internal set

    /**
     * Determines whether the search page should display categories
     */
    var showCategories: Boolean = source.showCategories ?: true
        internal set

    /**
     * Categories excluded from the search page
     */
    var excludeCategories: Array<String> = source.excludeCategories ?: emptyArray()
        internal set

    /**
     * Can't find link item title
     */
    var cantFindLinkItemTitle: String? = source.cantFindLinkItemTitle ?: "Can't find your income source?"
        internal set
}
