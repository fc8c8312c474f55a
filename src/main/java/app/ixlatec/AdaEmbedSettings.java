/*
 * Holds embed settings parsed from JSON with Gson. Each field is bound to a JSON key by its
 * SerializedName annotation, and the nested static classes mirror the nested JSON objects. The top
 * level splits into a body part and an internal part. LinkInstitutionConfig covers texts,
 * visibility flags, item lists and the flow and forms sub-objects. InternalConfig covers consent
 * texts, error mappings, screen timings and a search flag. Apart from field initializers and the
 * no-arg constructor, nothing here computes values. The one conversion is
 * ConsentConfig.toConsentText, which turns the consent strings into a Consent. No setters exist,
 * so values change only by parsing again.
 */
package app.ixlatec;

import app.consent.Consent;
import java.util.Map;
import com.google.gson.annotations.SerializedName;

/**
 * Top-level object: the JSON keys key, body and internal map onto the three fields, and any of
 * them stays null when the JSON lacks that key.
 */
public final class AdaEmbedSettings {
    @SerializedName("key")
    private String institutionKey;

    @SerializedName("body")
    private LinkInstitutionConfig body;

    @SerializedName("internal")
    private LinkInstitutionConfig.InternalConfig internal;

    public final LinkInstitutionConfig getBody() {
        return this.body;
    }

    public final LinkInstitutionConfig.InternalConfig getInternal() {
        return this.internal;
    }

    /**
     * Body settings. The boxed Boolean fields have three states: null when the key was not sent,
     * otherwise true or false. The primitive fields introSubtitleVisible and
     * searchPopularLinkItemsVisible read false when absent, so for them absent and false cannot be
     * told apart.
     */
    public static final class LinkInstitutionConfig {
        @SerializedName("back_to_search_button_title")
        private final String backToSearchButtonTitle;

        @SerializedName("cant_find_link_item_title")
        private final String cantFindLinkItemTitle;

        @SerializedName("company_name")
        private final String companyName;

        @SerializedName("deep_link_forms_flow")
        private final DeepLinkFormsFlow deepLinkFormsFlow;

        @SerializedName("doc_upload_button_subtitle")
        private final String docUploadButtonSubtitle;

        @SerializedName("doc_upload_button_title")
        private final String docUploadButtonTitle;

        /**
         * String arrays such as this one stay null when the key is absent, which differs from an
         * empty JSON array giving a length-0 array.
         */
        @SerializedName("exclude_categories")
        private final String[] excludeCategories;

        @SerializedName("exclude_link_items")
        private final String[] excludeLinkItems;

        @SerializedName("exit_button_title")
        private final String exitButtonTitle;

        @SerializedName("forms")
        private final FormsConfig forms;

        @SerializedName("intro_primary_button_title")
        private final String introPrimaryButtonTitle;

        @SerializedName("intro_secondary_button_title")
        private final String introSecondaryButtonTitle;

        @SerializedName("intro_secondary_button_visible")
        private final Boolean introSecondaryButtonVisible;

        @SerializedName("intro_subtitle")
        private final String introSubtitle;

        @SerializedName("intro_subtitle_visible")
        private final boolean introSubtitleVisible;

        @SerializedName("intro_title")
        private final String introTitle;

        @SerializedName("intro_visible")
        private final Boolean introVisible;

        @SerializedName("link_items")
        private final String[] linkItems;

        @SerializedName("no_link_item_flow")
        private final NoLinkItemFlow noLinkItemFlow;

        /**
         * The JSON key and the Java name differ here and at calleRenSelectionTitle below. Gson
         * binds by the SerializedName value, so renaming the Java field keeps the JSON mapping,
         * while changing the annotation string does not.
         */
        @SerializedName("other_payroll_provider_title")
        private final String otherCalleRenTitle;

        @SerializedName("pay_distribution_items_only")
        private final Boolean payDistributionItemsOnly;

        @SerializedName("payroll_provider_selection_title")
        private final String calleRenSelectionTitle;

        /**
         * Exposed through getSearchPopularLinkItems, whose name drops the List suffix of the
         * field.
         */
        @SerializedName("search_popular_link_items")
        private final String[] searchPopularLinkItemsList;

        @SerializedName("search_popular_link_items_visible")
        private final boolean searchPopularLinkItemsVisible;

        @SerializedName("search_from_deep_link")
        private final Boolean searchFromDeepLink;


        @SerializedName("search_input_placeholder")
        private final String searchInputPlaceholder;

        @SerializedName("show_back_to_search_button")
        private final Boolean showBackToSearchButton;

        @SerializedName("show_cant_find_link_item_at_top")
        private final Boolean showCantFindLinkItemAtTop;

        @SerializedName("show_categories")
        private final Boolean showCategories;

        @SerializedName("square_logo_url")
        private final String squareLogoUrl;

        /**
         * Has the same three keys as NoLinkItemFlow (behaviour, enabled, template) but is a
         * separate type. Because enabled is a primitive, a missing enabled key reads as false,
         * while behaviour and template read as null.
         */
        public static final class DeepLinkFormsFlow {
            @SerializedName("behaviour")
            private String behaviour;

            @SerializedName("enabled")
            private boolean enabled;

            @SerializedName("template")
            private String template;

            public final String getBehaviour() {
                return this.behaviour;
            }

            public final boolean isEnabled() {
                return this.enabled;
            }

            public final String getTemplate() {
                return this.template;
            }
        }

        /**
         * Both fields start as null through their initializers, so a forms object sent without
         * these keys yields null from both getters.
         */
        public static final class FormsConfig {
            @SerializedName("failed_login_form_enabled")
            private final Boolean failedLoginFormEnabled = null;

            @SerializedName("failed_login_form_template")
            private final String failedLoginFormTemplate = null;

            public final Boolean getFailedLoginFormEnabled() {
                return this.failedLoginFormEnabled;
            }

            public final String getFailedLoginFormTemplate() {
                return this.failedLoginFormTemplate;
            }
        }

        /**
         * Internal settings. Each object-valued field here is null when its key is absent, and
         * useSearchV2Api is primitive, so it falls back to false.
         */
        public static final class InternalConfig {
            @SerializedName("consent")
            private ConsentConfig consent;

            @SerializedName("customization_id")
            private String customizationId;

            /**
             * Error mappings keyed by the string keys of the JSON errors object; the field is
             * null, not empty, when the key is missing.
             */
            @SerializedName("errors")
            private Map<String, ErrorMapping> errors;

            @SerializedName("scannerless_items_income_source_form_template")
            private String scannerlessItemsIncomeSourceFormTemplate;

            @SerializedName("screens")
            private InternalScreens screens;

            @SerializedName("use_search_v2_api")
            private boolean useSearchV2Api;

            public final ConsentConfig getConsent() {
                return this.consent;
            }

            public final String getCustomizationId() {
                return this.customizationId;
            }

            public final Map<String, ErrorMapping> getErrors() {
                return this.errors;
            }

            public final String getScannerlessItemsIncomeSourceFormTemplate() {
                return this.scannerlessItemsIncomeSourceFormTemplate;
            }

            public final InternalScreens getScreens() {
                return this.screens;
            }

            public final boolean isUseSearchV2Api() {
                return this.useSearchV2Api;
            }

            /**
             * Per-screen settings. connecting and search are independent, so either may be null
             * while the other is set.
             */
            public static final class InternalScreens {
                @SerializedName("connecting")
                private final ConnectingTimeouts connecting = null;

                @SerializedName("search")
                private final SearchScreenConfig search = null;

                public final ConnectingTimeouts getConnecting() {
                    return this.connecting;
                }

                public final SearchScreenConfig getSearch() {
                    return this.search;
                }

                /**
                 * Loading timings for the connecting screen. All four values are boxed and start
                 * as null, so a caller must supply its own fallback for each missing value before
                 * unboxing. Unboxing a null Integer or Float throws NullPointerException.
                 */
                public static final class ConnectingTimeouts {
                    @SerializedName("first_circle_loading_seconds")
                    private final Integer firstCircleLoadingSeconds = null;

                    @SerializedName("second_circle_loading_coefficient")
                    private final Float secondCircleLoadingCoefficient = null;

                    @SerializedName("timeout1")
                    private final Integer timeout1 = null;

                    @SerializedName("timeout2")
                    private final Integer timeout2 = null;

                    public final Integer getFirstCircleLoadingSeconds() {
                        return this.firstCircleLoadingSeconds;
                    }

                    public final Float getSecondCircleLoadingCoefficient() {
                        return this.secondCircleLoadingCoefficient;
                    }

                    public final Integer getTimeout1() {
                        return this.timeout1;
                    }

                    public final Integer getTimeout2() {
                        return this.timeout2;
                    }
                }

                /**
                 * Holds one nullable count; null means the JSON gave no threshold.
                 */
                public static final class SearchScreenConfig {
                    @SerializedName("pin_missing_employer_item_at_top_min_character_count")
                    private final Integer pinMissingEmployerItemAtTopMinCharacterCount = null;

                    public final Integer getPinMissingEmployerItemAtTopMinCharacterCount() {
                        return this.pinMissingEmployerItemAtTopMinCharacterCount;
                    }
                }
            }

            
            /**
             * Consent texts and links. Every field is a plain String and may be null, which
             * toConsentText smooths over.
             */
            public static final class ConsentConfig {

                
                @SerializedName("auth")
                private String auth;

                @SerializedName("disclaimers_label")
                private String disclaimersLabel;

                @SerializedName("disclaimers_url")
                private String disclaimersUrl;

                @SerializedName("doc_upload")
                private String docUpload;

                @SerializedName("privacy_notice_label")
                private String privacyNoticeLabel;

                @SerializedName("privacy_notice_url")
                private String privacyNoticeUrl;

                @SerializedName("terms_label")
                private String termsLabel;

                @SerializedName("terms_url")
                private String termsUrl;
                
                /**
                 * Builds a Consent by passing eight strings in a fixed order: auth, docUpload,
                 * then the URL before the label for terms, privacy notice and disclaimers. This
                 * order differs from the field order above, so a change to the Consent constructor
                 * must be matched here position by position. Each null becomes an empty string.
                 * For example, JSON with only auth set to "Agree" yields a Consent holding "Agree"
                 * followed by seven empty strings.
                 */
                public final Consent toConsentText() {
                    return new Consent(
                            auth != null ? auth : "",
                            docUpload != null ? docUpload : "",
                            termsUrl != null ? termsUrl : "",
                            termsLabel != null ? termsLabel : "",
                            privacyNoticeUrl != null ? privacyNoticeUrl : "",
                            privacyNoticeLabel != null ? privacyNoticeLabel : "",
                            disclaimersUrl != null ? disclaimersUrl : "",
                            disclaimersLabel != null ? disclaimersLabel : ""
                    );
                }
            }
        }

        /**
         * Mirrors DeepLinkFormsFlow key for key, but the two are kept as separate types, so an
         * edit to one does not carry over to the other.
         */
        public static final class NoLinkItemFlow {
            @SerializedName("behaviour")
            private String behaviour;

            @SerializedName("enabled")
            private boolean enabled;

            @SerializedName("template")
            private String template;

            public final String getBehaviour() {
                return this.behaviour;
            }

            public final boolean isEnabled() {
                return this.enabled;
            }

            public final String getTemplate() {
                return this.template;
            }
        }

        /**
         * No-arg constructor that sets every final field explicitly: reference fields to null and
         * the two primitive flags to false. Gson uses a no-arg constructor when one exists, so
         * these are the values a field keeps when its key is absent from the JSON.
         */
        public LinkInstitutionConfig() {
            this.linkItems = null;
            this.excludeLinkItems = null;
            this.companyName = null;
            this.showCategories = null;
            this.excludeCategories = null;
            this.backToSearchButtonTitle = null;
            this.cantFindLinkItemTitle = null;
            this.searchFromDeepLink = null;
            this.payDistributionItemsOnly = null;
            this.showBackToSearchButton = null;

            this.exitButtonTitle = null;
            this.noLinkItemFlow = null;
            this.docUploadButtonTitle = null;
            this.docUploadButtonSubtitle = null;
            this.forms = null;
            this.showCantFindLinkItemAtTop = null;

            this.deepLinkFormsFlow = null;

            this.squareLogoUrl = null;

            this.introVisible = null;
            this.introTitle = null;
            this.introSubtitle = null;
            this.introPrimaryButtonTitle = null;

            this.introSecondaryButtonTitle = null;
            this.introSecondaryButtonVisible = null;

            this.calleRenSelectionTitle = null;

            this.otherCalleRenTitle = null;
            this.searchPopularLinkItemsList = null;

            // The only two primitives; they cannot hold null, so false is their value when absent.
            this.searchPopularLinkItemsVisible = false;
            this.introSubtitleVisible = false;

            this.searchInputPlaceholder = null;
        }

        public final Boolean getSearchFromDeepLink() {
            return this.searchFromDeepLink;
        }

        public final String getSearchInputPlaceholder() {
            return this.searchInputPlaceholder;
        }

        /**
         * Returns the held array itself, not a copy, so a caller that writes into it changes what
         * later callers see. The same holds for the other array getters.
         */
        public final String[] getSearchPopularLinkItems() {
            return this.searchPopularLinkItemsList;
        }

        public final boolean isSearchPopularLinkItemsVisible() {
            return this.searchPopularLinkItemsVisible;
        }

        public final Boolean getShowBackToSearchButton() {
            return this.showBackToSearchButton;
        }

        public final Boolean getShowCantFindLinkItemAtTop() {
            return this.showCantFindLinkItemAtTop;
        }

        public final Boolean getShowCategories() {
            return this.showCategories;
        }

        public final String getSquareLogoUrl() {
            return this.squareLogoUrl;
        }

        public final String getBackToSearchButtonTitle() {
            return this.backToSearchButtonTitle;
        }

        public final String getCantFindLinkItemTitle() {
            return this.cantFindLinkItemTitle;
        }

        public final String getCompanyName() {
            return this.companyName;
        }

        public final DeepLinkFormsFlow getDeepLinkFormsFlow() {
            return this.deepLinkFormsFlow;
        }

        public final String getDocUploadButtonSubtitle() {
            return this.docUploadButtonSubtitle;
        }

        public final String getDocUploadButtonTitle() {
            return this.docUploadButtonTitle;
        }

        public final String[] getExcludeCategories() {
            return this.excludeCategories;
        }

        public final String[] getExcludeLinkItems() {
            return this.excludeLinkItems;
        }

        public final String getExitButtonTitle() {
            return this.exitButtonTitle;
        }

        public final FormsConfig getForms() {
            return this.forms;
        }

        public final String getIntroPrimaryButtonTitle() {
            return this.introPrimaryButtonTitle;
        }

        public final String getIntroSecondaryButtonTitle() {
            return this.introSecondaryButtonTitle;
        }

        public final Boolean getIntroSecondaryButtonVisible() {
            return this.introSecondaryButtonVisible;
        }

        public final String getIntroSubtitle() {
            return this.introSubtitle;
        }

        public final boolean isIntroSubtitleVisible() {
            return this.introSubtitleVisible;
        }

        public final String getIntroTitle() {
            return this.introTitle;
        }

        public final Boolean getIntroVisible() {
            return this.introVisible;
        }

        public final String[] getLinkItems() {
            return this.linkItems;
        }

        public final NoLinkItemFlow getNoLinkItemFlow() {
            return this.noLinkItemFlow;
        }

        public final String getOtherCalleRenTitle() {
            return this.otherCalleRenTitle;
        }

        public final Boolean getPayDistributionItemsOnly() {
            return this.payDistributionItemsOnly;
        }

        public final String getCalleRenSelectionTitle() {
            return this.calleRenSelectionTitle;
        }
    }
}
