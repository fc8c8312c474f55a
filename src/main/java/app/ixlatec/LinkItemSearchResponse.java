/*
 * Describes a search reply parsed with Gson: a results list of LinkItem entries. Each entry
 * carries display texts, flags, optional hints, a features block and a map of authentication
 * fields. Only AuthField defines value equality, hashing and a text form; the other nested classes
 * are plain holders read through getters. Fields left out of the JSON stay null for object types,
 * false for booleans and 0 for ints.
 */
package app.ixlatec;

import ad.HashCombiner;
import ae.StringBuilders;
import be0.ConcatHelper;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Map;
import com.google.gson.annotations.SerializedName;

public final class LinkItemSearchResponse {

    /**
     * Null when the reply has no results key, as opposed to an empty list for an empty JSON array.
     */
    @SerializedName("results")
    private List<LinkItem> results;

    public final List<LinkItem> getResults() {
        return this.results;
    }


    
    /**
     * One search hit. It defines no equals or hashCode, so two LinkItems compare by identity even
     * when they share an id.
     */
    public static final class LinkItem {
        
        @SerializedName("alternate_link_item")
        private String alternateLinkItem;
        
        /**
         * Authentication fields keyed by the JSON object's keys. Each AuthField carries its own
         * order value for sorting, separate from the map key.
         */
        @SerializedName("auth_requirements")
        private Map<String, AuthField> authRequirements;

        @SerializedName("custom_behavior")
        private String customBehavior;

        @SerializedName("disabled_message")
        private String disabledMessage;

        @SerializedName("disabled_title")
        private String disabledTitle;

        @SerializedName("features")
        private LinkItemFeatures features;

        @SerializedName("grouping_description")
        private String groupingDescription;

        /**
         * Primitive flags like this one read false when the key is missing; the getter for this
         * one is hasIntegration.
         */
        @SerializedName("has_integration")
        private boolean hasIntegration;

        @SerializedName("hint_shown_in_search")
        private boolean hintShownInSearch;

        @SerializedName("hints")
        private List<LinkItemHint> hints;

        @SerializedName("id")
        private String id;

        @SerializedName("is_disabled")
        private boolean isDisabled;

        @SerializedName("is_grouping")
        private boolean isGrouping;

        @SerializedName("kind_label")
        private String kindLabel;

        @SerializedName("login_url")
        private String loginUrl;

        @SerializedName("logo_url")
        private String logoUrl;

        @SerializedName("long_name")
        private String longName;

        @SerializedName("name")
        private String name;

        @SerializedName("shows_connected_badge")
        private boolean showsConnectedBadge;

        public final String getId() {
            return this.id;
        }

        public final String getAlternateLinkItem() {
            return this.alternateLinkItem;
        }

        public final Map<String, AuthField> getAuthRequirements() {
            return this.authRequirements;
        }

        public final String getCustomBehavior() {
            return this.customBehavior;
        }

        public final String getDisabledMessage() {
            return this.disabledMessage;
        }

        public final String getDisabledTitle() {
            return this.disabledTitle;
        }

        public final LinkItemFeatures getFeatures() {
            return this.features;
        }

        public final String getGroupingDescription() {
            return this.groupingDescription;
        }

        public final boolean hasIntegration() {
            return this.hasIntegration;
        }

        public final boolean isHintShownInSearch() {
            return this.hintShownInSearch;
        }

        public final List<LinkItemHint> getHints() {
            return this.hints;
        }

        public final String getKindLabel() {
            return this.kindLabel;
        }

        public final String getLoginUrl() {
            return this.loginUrl;
        }

        public final String getLogoUrl() {
            return this.logoUrl;
        }

        public final String getLongName() {
            return this.longName;
        }

        public final String getName() {
            return this.name;
        }

        public final boolean isDisabled() {
            return this.isDisabled;
        }

        public final boolean isGrouping() {
            return this.isGrouping;
        }

        public final boolean showsConnectedBadge() {
            return this.showsConnectedBadge;
        }

        
        public static final class LinkItemHint {
            @SerializedName("connector_label")
            private String connectorLabel;

            @SerializedName("image_url")
            private String imageUrl;

            @SerializedName("key_label")
            private String keyLabel;

            public final String getConnectorLabel() {
                return this.connectorLabel;
            }

            public final String getKeyLabel() {
                return this.keyLabel;
            }

            public final String getImageUrl() {
                return this.imageUrl;
            }
        }
        
        /**
         * One selectable value of an AuthField. order reads 0 when absent, so values without an
         * order all land at 0 if a caller sorts by it.
         */
        public static final class AuthFieldValue {

            @SerializedName("image")
            private String image;

            @SerializedName("order")
            private int order;

            @SerializedName("value")
            private String value;

            public final String getImage() {
                return this.image;
            }

            public final int getOrder() {
                return this.order;
            }

            public final String getValue() {
                return this.value;
            }
        }
        
        /**
         * Boxed Integers let null mark a missing timing, so callers must check before unboxing.
         */
        public static final class LinkItemFeatures {

            @SerializedName("auth_eta_seconds")
            private Integer authEtaSeconds;

            @SerializedName("auth_timeout_seconds")
            private Integer authTimeoutSeconds;

            @SerializedName("pay_distribution_write")
            private PayDistributionWrite payDistributionWrite;

            public final Integer getAuthEtaSeconds() {
                return this.authEtaSeconds;
            }

            public final Integer getAuthTimeoutSeconds() {
                return this.authTimeoutSeconds;
            }

            public final PayDistributionWrite getPayDistributionWrite() {
                return this.payDistributionWrite;
            }
        }

        /**
         * supported is a Boolean, so null (not sent) is distinct from false.
         */
        public static final class PayDistributionWrite {

            @SerializedName("supported")
            private Boolean supported;

            public final Boolean getSupported() {
                return this.supported;
            }
        }

        /**
         * One authentication field. equals and hashCode cover all six fields, including itemType.
         */
        public static final class AuthField {
            @SerializedName("label")
            private String label;
            @SerializedName("order")
            private int order;
            /**
             * Condition map from a key to a list of strings. It takes part in equality through
             * Map.equals, so two fields with the same entries inserted in a different order are
             * still equal.
             */
            @SerializedName("show_when")
            private Map<String, List<String>> showWhen;
            @SerializedName("type")
            private FieldType type;
            @SerializedName("values")
            private Map<String, AuthFieldValue> values;

            @SerializedName("item_type")
            private String itemType;

            public final String getLabel() {
                return this.label;
            }

            public final int getOrder() {
                return this.order;
            }

            public final Map<String, List<String>> getShowWhen() {
                return this.showWhen;
            }

            public final FieldType getType() {
                return this.type;
            }

            public final Map<String, AuthFieldValue> getValues() {
                return this.values;
            }

            /**
             * Compares type by reference (==), then label, order, values, showWhen and itemType,
             * stopping at the first difference. Intrinsics.areEqual treats two nulls as equal.
             */
            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof AuthField)) {
                    return false;
                }
                AuthField other = (AuthField) o;
                if (this.type != other.type) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.label, other.label)) {
                    return false;
                }
                if (this.order != other.order) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.values, other.values)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.showWhen, other.showWhen)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.itemType, other.itemType)) {
                    return false;
                }
                return true;
            }

            /**
             * Folds the fields in equals order with the usual multiply-by-31 scheme, counting null
             * as 0; the label step goes through HashCombiner.combine with the running value.
             * Example: with values, showWhen and itemType all null, the result is (order +
             * labelHash) * 31 * 31 * 31, that is (order + labelHash) * 29791 under int wraparound.
             */
            @Override
            public final int hashCode() {
                FieldType type = this.type;
                int result = (type == null ? 0 : type.hashCode()) * 31;
                int labelHash = HashCombiner.combine(this.label, result);
                result = (this.order + labelHash) * 31;
                Map<String, AuthFieldValue> values = this.values;
                result = (result + (values == null ? 0 : values.hashCode())) * 31;
                Map<String, List<String>> showWhen = this.showWhen;
                result = (result + (showWhen != null ? showWhen.hashCode() : 0)) * 31;
                // Like the other fields, a null itemType contributes 0.
                String itemType = this.itemType;
                return (itemType == null ? 0 : itemType.hashCode()) + result;
            }

            /**
             * Builds the text up to "itemType=", then passes the builder with itemType to
             * ConcatHelper.appendLast for the last part.
             */
            @Override
            public final String toString() {
                return ConcatHelper.appendLast(StringBuilders.create("AuthField(type=").append(this.type)
                        .append(", label=").append(this.label).append(", order=").append(this.order)
                        .append(", values=").append(this.values).append(", showWhen=").append(this.showWhen)
                        .append(", itemType="), this.itemType);
            }
        }

        
    }
}
