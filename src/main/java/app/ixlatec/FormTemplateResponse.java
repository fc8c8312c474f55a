/*
 * Describes a form template read from JSON with Gson: the schema is kept as an untyped
 * JsonElement, and a typed UiSchema says how the form is laid out and labelled. JsonSchema and its
 * nested Property, DependencyRule and Dependency model the schema keys properties, required, title
 * and dependencies, where each dependency rule lists oneOf alternatives that each add properties
 * and required names. UiSchema holds groups of field strings and a map of per-key PropertyUi
 * settings, and a PropertyUi can embed a FormExistingPayrollPlatform. Each class compares, hashes
 * and prints itself field by field, delegating to the nested classes, so whole templates compare
 * by value.
 */
package app.ixlatec;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import com.google.gson.annotations.SerializedName;

public final class FormTemplateResponse {
    /**
     * JSON schema
     */
    @SerializedName("json_schema")
    private com.google.gson.JsonElement rawJsonSchema;
    /**
     * UI schema
     */
    @SerializedName("ui_schema")
    private UiSchema uiSchema;

    /**
     * JSON schema
     */
    public final com.google.gson.JsonElement getRawJsonSchema() {
        return this.rawJsonSchema;
    }

    /**
     * UI schema
     */
    public final UiSchema getUiSchema() {
        return this.uiSchema;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FormTemplateResponse)) {
            return false;
        } else {
            FormTemplateResponse response = (FormTemplateResponse)other;
            // JsonElement equality compares the JSON tree by content, so two responses built from
            // the same schema JSON match even when they are separate objects.
            if (!Objects.equals(this.rawJsonSchema, response.rawJsonSchema)) {
                return false;
            } else {
                return Objects.equals(this.uiSchema, response.uiSchema);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes as schemaHash * 31 + uiHash, covering the same two fields
        // that equals compares, so equal responses get equal hashes.
        return this.rawJsonSchema.hashCode() * 31 + this.uiSchema.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FormTemplateResponse(rawJsonSchema=");
        sb.append(this.rawJsonSchema);
        sb.append(", uiSchema=");
        sb.append(this.uiSchema);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Typed shape of a JSON schema object: per-name property schemas, the list of required names,
     * a title and dependency rules. Gson fills it like the other classes and leaves a field null
     * when its key is absent; hashCode combines the fields in the same order that equals checks
     * them.
     */
    public static final class JsonSchema {
        /**
         * map of property names to their JSON schema
         */
        @SerializedName("properties")
        private Map<String, Property> properties;
        /**
         * array of strings containing property names that have to defined in submitted data
         */
        @SerializedName("required")
        private List<String> required;
        /**
         * form title
         */
        @SerializedName("title")
        private String title;

        /**
         * Follows the JSON schema dependencies keyword: each key maps to a rule whose oneOf
         * alternatives may add property schemas and required names. The field is null when the
         * JSON has no dependencies key, and both equals and hashCode accept that.
         */
        @SerializedName("dependencies")
        private Map<String, DependencyRule> dependencies;

        public final Map<String, DependencyRule> getDependencies() {
            return this.dependencies;
        }


        /**
         * map of property names to their JSON schema
         */
        public final Map<String, Property> getProperties() {
            return this.properties;
        }



        /**
         * form title
         */
        public final String getTitle() {
            return this.title;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof JsonSchema)) {
                return false;
            } else {
                JsonSchema schema = (JsonSchema)other;
                if (!Objects.equals(this.title, schema.title)) {
                    return false;
                } else if (!Objects.equals(this.required, schema.required)) {
                    return false;
                } else {
                    if (!Objects.equals(this.properties, schema.properties)) {
                        return false;
                    }
                    // Dependencies are compared last; Map equality ignores entry order but
                    // compares each DependencyRule with its own equals.
                    return Objects.equals(this.dependencies, schema.dependencies);
                }
            }
        }

        @Override
        public final int hashCode() {
            // Starts from the title, then adds required, properties and dependencies, multiplying
            // the running total by 31 between steps. required adds 0 when null through the
            // explicit branch, and dependencies adds 0 when null because dependenciesHash starts
            // at 0 and is replaced only for a non-null map.
            int result = this.title.hashCode() * 31;
            List<String> requiredList = this.required;
            int dependenciesHash = 0;
            int requiredHash;
            if (requiredList == null) {
                requiredHash = 0;
            } else {
                requiredHash = requiredList.hashCode();
            }

            result = (result + requiredHash) * 31;
            Map<String, Property> propertyMap = this.properties;
            result = (propertyMap.hashCode() + result) * 31;
            Map<String, DependencyRule> dependencyMap = this.dependencies;
            if (dependencyMap != null) {
                dependenciesHash = dependencyMap.hashCode();
            }
            return result + dependenciesHash;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("JsonSchema(title=");
            sb.append(this.title);
            sb.append(", required=");
            sb.append(this.required);
            sb.append(", properties=");
            sb.append(this.properties);
            sb.append(", dependencies=");
            sb.append(this.dependencies);
            sb.append(')');
            return sb.toString();
        }

        /**
         * object describing form property field details
         */
        public static final class Property {
            /**
             * Schema of one field: its title and type string, an optional fixed value list under
             * the key enum, and optional minItems and maxItems counts.
             */
            @SerializedName("title")
            private String title;
            @SerializedName("type")
            private String type;

            /**
             * Integer rather than int, so an absent minItems stays null instead of becoming 0;
             * maxItems below is read the same way.
             */
            @SerializedName("minItems")
            private Integer minItems;

            @SerializedName("maxItems")
            private Integer maxItems;

            /**
             * The JSON key is enum, a Java keyword, so the field has another name and the
             * annotation maps the key to it.
             */
            @SerializedName("enum")
            private List<String> enumValues;


            public final String getTitle() {
                return this.title;
            }

            public final String getType() {
                return this.type;
            }

            public final List<String> getEnumValues() {
                return enumValues;
            }

            public final Integer getMaxItems() { return maxItems; }

            public final Integer getMinItems() { return minItems; }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Property)) {
                    return false;
                } else {
                    Property property = (Property)other;
                    // Compares type, title, the value list and both bounds, stopping at the first
                    // difference.
                    if (!Objects.equals(this.type, property.type)) {
                        return false;
                    } else if (!Objects.equals(this.title, property.title)) {
                        return false;
                    } else if (!Objects.equals(this.enumValues, property.enumValues)) {
                        return false;
                    } else if (!Objects.equals(this.minItems, property.minItems)) {
                        return false;
                    } else {
                        return Objects.equals(this.maxItems, property.maxItems);
                    }
                }
            }

            @Override
            public final int hashCode() {
                // Folds type, title, enumValues, minItems and maxItems in the order equals
                // compares them, multiplying by 31 between fields, and the value list and both
                // bounds add 0 when null. An Integer hashes to its own value, so minItems 1 adds 1
                // before the next multiplication and maxItems 3 adds 3 to the final sum.
                int hash = this.type.hashCode() * 31;
                hash = (hash + this.title.hashCode()) * 31;
                List<String> enumValues1 = this.enumValues;
                int enumHash = enumValues1 == null ? 0 : enumValues1.hashCode();
                hash = (hash + enumHash) * 31;
                Integer minItems1 = this.minItems;
                int minHash = minItems1 == null ? 0 : minItems1.hashCode();
                hash = (hash + minHash) * 31;
                Integer maxItems1 = this.maxItems;
                int maxHash = maxItems1 == null ? 0 : maxItems1.hashCode();
                return hash + maxHash;
            }

            @Override
            public final String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("Property(type=");
                sb.append(this.type);
                sb.append(", title=");
                sb.append(this.title);
                sb.append(", enum=");
                sb.append(this.enumValues);
                sb.append(", minItems=");
                sb.append(this.minItems);
                sb.append(", maxItems=");
                sb.append(this.maxItems);
                sb.append(')');
                return sb.toString();
            }
        }

        /**
         * One value of the dependencies map: its oneOf list holds alternative Dependency branches
         * in JSON order.
         */
        public static final class DependencyRule {
            @SerializedName("oneOf")
            private List<Dependency> oneOf;

            public final List<Dependency> getOneOf() { return oneOf; }

            @Override
            public final int hashCode() {
                List<Dependency> list = oneOf;
                // A null oneOf hashes to 0. Otherwise List.hashCode depends on element order, as
                // List equality does, so two rules with the same branches in a different order are
                // unequal and may hash differently.
                return list == null ? 0 : list.hashCode();
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof DependencyRule)) return false;
                DependencyRule that = (DependencyRule) other;
                return Objects.equals(oneOf, that.oneOf);
            }

            @Override
            public final String toString() {
                return "DependencyRule(oneOf=" + oneOf + ')';
            }
        }

        /**
         * One oneOf branch: the property schemas it brings in and the names it makes required.
         */
        public static final class Dependency {
            @SerializedName("properties")
            private Map<String, Property> properties;

            @SerializedName("required")
            private List<String> required;

            public final Map<String, Property> getProperties() { return properties; }

            @Override
            public final int hashCode() {
                // required enters first and is multiplied by 31 before the properties map hash is
                // added; these are the same two fields that equals compares, and a null required
                // adds 0.
                int hash = required == null ? 0 : required.hashCode();
                return hash * 31 + properties.hashCode();
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Dependency)) return false;
                Dependency that = (Dependency) other;
                if (!Objects.equals(required, that.required)) return false;
                return Objects.equals(properties, that.properties);
            }

            @Override
            public final String toString() {
                return "Dependency(required=" + required + ", properties=" + properties + ')';
            }
        }

    }

    /**
     * Layout part of the template: groups in JSON order, a per-key map of PropertyUi settings and
     * a successTitle that may be null.
     */
    public static final class UiSchema {
        @SerializedName("groups")
        private List<Group> groups;

        @SerializedName("properties")
        private Map<String, PropertyUi> properties;

        @SerializedName("successTitle")
        private String successTitle;

        public final List<Group> getGroups() { return groups; }

        public final Map<String, PropertyUi> getProperties() { return properties; }

        public final String getSuccessTitle() { return successTitle; }

        @Override
        public final int hashCode() {
            // Adds groups, then properties, then successTitle, multiplying by 31 between them.
            // With an empty group list (hash 1), an empty properties map (hash 0) and no
            // successTitle, the steps give 1, then 1 * 31 + 0 = 31, then 31 * 31 = 961, and 961
            // plus 0 is returned.
            int hash = groups.hashCode();
            hash = hash * 31 + properties.hashCode();
            hash *= 31;
            return hash + (successTitle == null ? 0 : successTitle.hashCode());
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof UiSchema)) return false;
            UiSchema that = (UiSchema) other;
            if (!Objects.equals(groups, that.groups)) return false;
            if (!Objects.equals(properties, that.properties)) return false;
            return Objects.equals(successTitle, that.successTitle);
        }

        @Override
        public final String toString() {
            return "UiSchema(groups=" + groups + ", properties=" + properties + ", successTitle=" + successTitle + ')';
        }
    }

    /**
     * One group of the layout: a title, an optional description, the list of field strings it
     * covers and an optional label for its action button.
     */
    public static final class Group {
        @SerializedName("title")
        private String title;

        @SerializedName("description")
        private String description;

        /**
         * Kept in JSON array order; that order counts in both equals and hashCode because List
         * compares position by position.
         */
        @SerializedName("fields")
        private List<String> fields;

        @SerializedName("actionButtonTitle")
        private String actionButtonTitle;

        public final String getActionButtonTitle() { return actionButtonTitle; }

        public final String getDescription() { return description; }

        public final List<String> getFields() { return fields; }

        public final String getTitle() { return title; }

        @Override
        public final int hashCode() {
            // description and actionButtonTitle add 0 when null; title and fields are added
            // through their own hashCode.
            int hash = title.hashCode();
            hash = hash * 31 + (description == null ? 0 : description.hashCode());
            hash = hash * 31 + fields.hashCode();
            return hash * 31 + (actionButtonTitle == null ? 0 : actionButtonTitle.hashCode());
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Group)) return false;
            Group that = (Group) other;
            if (!Objects.equals(title, that.title)) return false;
            if (!Objects.equals(description, that.description)) return false;
            if (!Objects.equals(fields, that.fields)) return false;
            return Objects.equals(actionButtonTitle, that.actionButtonTitle);
        }

        @Override
        public final String toString() {
            return "Group(title=" + title + ", description=" + description + ", fields=" + fields + ", actionButtonTitle=" + actionButtonTitle + ')';
        }
    }

    /**
     * Display settings for one entry of UiSchema properties: help and description texts, a short
     * title, a preview image and text, button labels, a list of image strings and an optional
     * nested FormExistingPayrollPlatform. Each field is null when its key is missing.
     */
    public static final class PropertyUi {
        /**
         * The JSON key contains a colon, which a Java identifier cannot hold, so the annotation
         * supplies the key for this field.
         */
        @SerializedName("ui:help")
        private String uiHelp;

        @SerializedName("shortTitle")
        private String shortTitle;

        @SerializedName("description")
        private String description;

        @SerializedName("previewImage")
        private String previewImage;

        @SerializedName("previewDescription")
        private String previewDescription;


        @SerializedName("actionButtonLabel")
        private String actionButtonLabel;

        @SerializedName("docAddAnotherButtonTitle")
        private String docAddAnotherButtonTitle;

        @SerializedName("docDoneButtonTitle")
        private String docDoneButtonTitle;

        /**
         * List of strings in JSON order; the order matters for equals and hashCode.
         */
        @SerializedName("enumImages")
        private List<String> enumImages;

        /**
         * Compared and hashed through the equals and hashCode of FormExistingPayrollPlatform,
         * which look at its title, subtitle, button label and link map.
         */
        @SerializedName("existingPlatformInfo")
        private FormExistingPayrollPlatform existingPlatformInfo;

        public final String getActionButtonLabel() { return actionButtonLabel; }

        public final String getDescription() { return description; }

        public final String getDocAddAnotherButtonTitle() { return docAddAnotherButtonTitle; }

        public final String getDocDoneButtonTitle() { return docDoneButtonTitle; }

        public final List<String> getEnumImages() { return enumImages; }


        @Override
        public final int hashCode() {
            // Each of the ten fields is null-checked, so a PropertyUi read from an empty JSON
            // object hashes to 0. The fields are folded in the same order that equals checks them,
            // which starts with uiHelp and enumImages and differs from the declaration order. When
            // adding a field, add it to both methods.
            int hash = uiHelp == null ? 0 : uiHelp.hashCode();
            hash = hash * 31 + (enumImages == null ? 0 : enumImages.hashCode());
            hash = hash * 31 + (shortTitle == null ? 0 : shortTitle.hashCode());
            hash = hash * 31 + (previewDescription == null ? 0 : previewDescription.hashCode());
            hash = hash * 31 + (previewImage == null ? 0 : previewImage.hashCode());
            hash = hash * 31 + (actionButtonLabel == null ? 0 : actionButtonLabel.hashCode());
            hash = hash * 31 + (description == null ? 0 : description.hashCode());
            hash = hash * 31 + (docAddAnotherButtonTitle == null ? 0 : docAddAnotherButtonTitle.hashCode());
            hash = hash * 31 + (docDoneButtonTitle == null ? 0 : docDoneButtonTitle.hashCode());
            return hash * 31 + (existingPlatformInfo == null ? 0 : existingPlatformInfo.hashCode());
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PropertyUi)) return false;
            PropertyUi that = (PropertyUi) other;
            if (!Objects.equals(uiHelp, that.uiHelp)) return false;
            if (!Objects.equals(enumImages, that.enumImages)) return false;
            if (!Objects.equals(shortTitle, that.shortTitle)) return false;
            if (!Objects.equals(previewDescription, that.previewDescription)) return false;
            if (!Objects.equals(previewImage, that.previewImage)) return false;
            if (!Objects.equals(actionButtonLabel, that.actionButtonLabel)) return false;
            if (!Objects.equals(description, that.description)) return false;
            if (!Objects.equals(docAddAnotherButtonTitle, that.docAddAnotherButtonTitle)) return false;
            if (!Objects.equals(docDoneButtonTitle, that.docDoneButtonTitle)) return false;
            return Objects.equals(existingPlatformInfo, that.existingPlatformInfo);
        }

        public final String getPreviewDescription() {
            return this.previewDescription;
        }

        public final String getPreviewImage() {
            return this.previewImage;
        }

        public final String getShortTitle() {
            return this.shortTitle;
        }

        public final String getUiHelp() {
            return this.uiHelp;
        }

        /**
         * Prints the fields in the same order that equals and hashCode use.
         */
        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("PropertyUi(uiHelp=");
            sb.append(this.uiHelp);
            sb.append(", enumImages=");
            sb.append(this.enumImages);
            sb.append(", shortTitle=");
            sb.append(this.shortTitle);
            sb.append(", previewDescription=");
            sb.append(this.previewDescription);
            sb.append(", previewImage=");
            sb.append(this.previewImage);
            sb.append(", actionButtonLabel=");
            sb.append(this.actionButtonLabel);
            sb.append(", description=");
            sb.append(this.description);
            sb.append(", docAddAnotherButtonTitle=");
            sb.append(this.docAddAnotherButtonTitle);
            sb.append(", docDoneButtonTitle=");
            sb.append(this.docDoneButtonTitle);
            sb.append(", existingPlatformInfo=");
            sb.append(this.existingPlatformInfo);
            sb.append(')');
            return sb.toString();
        }
    }
}
