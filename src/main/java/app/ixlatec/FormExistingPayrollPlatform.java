/*
 * Gson model for the existingPlatformInfo block of a UI schema property: a title, a subtitle, a
 * button label and a string-to-string link map, each null when its JSON key is absent. PropertyUi
 * in FormTemplateResponse holds one of these and calls into its equals, hashCode and toString, so
 * these three methods decide how that property compares, hashes and prints by value.
 */
package app.ixlatec;

import java.util.Map;
import java.util.Objects;
import com.google.gson.annotations.SerializedName;

/**
 * form of "existingPlatformInfo" uiSchema property
 */
public final class FormExistingPayrollPlatform {
    @SerializedName("title")
    private String title = null;
    @SerializedName("subtitle")
    private String subtitle = null;
    @SerializedName("formActionButtonLabel")
    private String formActionButtonLabel = null;
    /**
     * Map equality ignores insertion order, so two platforms whose maps hold the same pairs in a
     * different order are equal.
     */
    @SerializedName("linkItemMappings")
    private Map<String, String> linkItemMappings = null;
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FormExistingPayrollPlatform)) {
            return false;
        } else {
            FormExistingPayrollPlatform platform = (FormExistingPayrollPlatform)other;
            if (!Objects.equals(this.title, platform.title)) {
                return false;
            } else if (!Objects.equals(this.subtitle, platform.subtitle)) {
                return false;
            } else if (!Objects.equals(this.formActionButtonLabel, platform.formActionButtonLabel)) {
                return false;
            } else {
                return Objects.equals(this.linkItemMappings, platform.linkItemMappings);
            }
        }
    }

    @Override
    public final int hashCode() {
        String text = this.title;
        int mappingsHash = 0;
        int fieldHash;
        if (text == null) {
            fieldHash = 0;
        } else {
            fieldHash = text.hashCode();
        }

        // With all fields null each step adds 0, so the hash is 0.
        int result = fieldHash * 31;
        text = this.subtitle;
        if (text == null) {
            fieldHash = 0;
        } else {
            fieldHash = text.hashCode();
        }

        result = (result + fieldHash) * 31;
        text = this.formActionButtonLabel;
        if (text == null) {
            fieldHash = 0;
        } else {
            fieldHash = text.hashCode();
        }

        result = (result + fieldHash) * 31;
        // Map.hashCode sums the key hash XOR value hash of each entry, so it is order-free and
        // agrees with map equality; a null map adds 0 because mappingsHash starts at 0.
        Map<String, String> mappings = this.linkItemMappings;
        if (mappings != null) {
            mappingsHash = mappings.hashCode();
        }

        return result + mappingsHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FormExistingPayrollPlatform(title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", formActionButtonLabel=");
        sb.append(this.formActionButtonLabel);
        sb.append(", linkItemMappings=");
        sb.append(this.linkItemMappings);
        sb.append(')');
        return sb.toString();
    }
}
