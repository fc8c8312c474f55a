/*
 * Gson model of a reply that carries only a form id; two responses are equal when their ids are
 * equal, and toString prints the id.
 */
package app.ixlatec;

import java.util.Objects;
import com.google.gson.annotations.SerializedName;

public final class FormResponse {
    /**
     * form id
     */
    @SerializedName("id")
    private String id;

    /**
     * form id
     */
    public final String getId() {
        return this.id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FormResponse)) {
            return false;
        } else {
            FormResponse response = (FormResponse)other;
            // Objects.equals treats two null ids as equal.
            return Objects.equals(this.id, response.id);
        }
    }

    @Override
    public final int hashCode() {
        // Hashing tolerates a null id, as equals does.
        return Objects.hashCode(this.id);
    }

    @Override
    public final String toString() {
        // A null id prints as FormResponse(id=null).
        StringBuilder sb = new StringBuilder();
        sb.append("FormResponse(id=");
        sb.append(this.id);
        sb.append(')');
        return sb.toString();
    }
}
