/*
 * Models a reply that lists forms, read from JSON with Gson: results holds one Form per entry,
 * each with an id, a status, a template, a version and a free-form data map. Both classes compare
 * and hash by value. The outer class delegates to the results list, which compares its Forms
 * position by position.
 */
package app.ixlatec;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import com.google.gson.annotations.SerializedName;

public final class FormsResponse {
    /**
     * Keeps the JSON array order, and that order counts in equals and hashCode.
     */
    @SerializedName("results")
    private List<Form> results;

    public final List<Form> getResults() {
        return this.results;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FormsResponse)) {
            return false;
        } else {
            FormsResponse response = (FormsResponse)other;
            return Objects.equals(this.results, response.results);
        }
    }

    @Override
    public final int hashCode() {
        // List.hashCode starts at 1 and folds in each Form hash in order as 31 * h + elementHash,
        // so an empty results list hashes to 1.
        return this.results.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FormsResponse(results=");
        sb.append(this.results);
        sb.append(')');
        return sb.toString();
    }
    /**
     * One form record; template and version stay plain strings and are not parsed here.
     */
    public static final class Form {
        /**
         * form id
         */
        @SerializedName("id")
        private String id;
        /**
         * [string, any] map with key-value pairs defining form data
         */
        @SerializedName("data")
        private Map<String, Object> data;
        /**
         * form status
         */
        @SerializedName("status")
        private String status;
        /**
         * form template
         */
        @SerializedName("template")
        private String template;
        /**
         * form version
         */
        @SerializedName("version")
        private String version;

        /**
         * [string, any] map with key-value pairs defining form data
         */
        public final Map<String, Object> getData() {
            // Values are whatever Gson builds for an Object target: JSON objects become maps,
            // arrays become lists and numbers become Double, so an integer 3 comes back as 3.0.
            return this.data;
        }

        /**
         * form id
         */
        public final String getId() {
            return this.id;
        }

        /**
         * form status
         */
        public final String getStatus() {
            return this.status;
        }

        /**
         * form template
         */
        public final String getTemplate() {
            return this.template;
        }

        /**
         * form version
         */
        public final String getVersion() {
            return this.version;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Form)) {
                return false;
            } else {
                Form form = (Form)other;
                if (!Objects.equals(this.id, form.id)) {
                    return false;
                } else if (!Objects.equals(this.status, form.status)) {
                    return false;
                } else if (!Objects.equals(this.template, form.template)) {
                    return false;
                } else if (!Objects.equals(this.version, form.version)) {
                    return false;
                } else {
                    // The data map is compared entry by entry with each value's own equals,
                    // regardless of entry order.
                    return Objects.equals(this.data, form.data);
                }
            }
        }

        @Override
        public final int hashCode() {
            // Folds id, status, template, version and data, the same fields that equals checks,
            // multiplying by 31 between steps.
            int result = this.id.hashCode() * 31;
            result = (this.status.hashCode() + result) * 31;
            result = (this.template.hashCode() + result) * 31;
            result = (this.version.hashCode() + result) * 31;
            return this.data.hashCode() + result;
        }

        /**
         * Prints the whole data map, so the text holds every value of the form.
         */
        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Form(id=");
            sb.append(this.id);
            sb.append(", status=");
            sb.append(this.status);
            sb.append(", template=");
            sb.append(this.template);
            sb.append(", version=");
            sb.append(this.version);
            sb.append(", data=");
            sb.append(this.data);
            sb.append(')');
            return sb.toString();
        }
    }
}
