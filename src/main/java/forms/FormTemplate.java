/*
 * Bundles a typed JSON schema, a raw Gson JSON tree and the UI schema into one value object, with
 * equality, hashing and toString over all three. rawJsonSchema and uiSchema must be non-null and
 * are checked in the constructor, while jsonSchema may be null.
 */
package forms;

import com.google.gson.JsonElement;

import app.ixlatec.FormTemplateResponse;

import kotlin.jvm.internal.Intrinsics;

public final class FormTemplate {
    public final FormTemplateResponse.JsonSchema jsonSchema;
    /**
     * This is Gson's JsonElement, not this program's json.JsonElement class of the same name.
     */
    public final JsonElement rawJsonSchema;
    public final FormTemplateResponse.UiSchema uiSchema;

    public FormTemplate(FormTemplateResponse.JsonSchema jsonSchema,
                        JsonElement rawJsonSchema,
                        FormTemplateResponse.UiSchema uiSchema) {
        Intrinsics.checkNotNullParameter(rawJsonSchema, "rawJsonSchema");
        Intrinsics.checkNotNullParameter(uiSchema, "uiSchema");

        this.jsonSchema = jsonSchema;
        this.rawJsonSchema = rawJsonSchema;
        this.uiSchema = uiSchema;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof FormTemplate)) {
                return false;
            } else {
                FormTemplate that = (FormTemplate) other;
                if (!Intrinsics.areEqual(this.jsonSchema, that.jsonSchema)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.rawJsonSchema, that.rawJsonSchema)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.uiSchema, that.uiSchema)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * jsonSchema adds 0 when null, and the two required fields are hashed directly. Example: a
     * null schema, raw hash r and UI hash u give r*31 + u.
     */
    public int hashCode() {
        int result = this.jsonSchema == null ? 0 : this.jsonSchema.hashCode();
        return (result * 31 + this.rawJsonSchema.hashCode()) * 31 + this.uiSchema.hashCode();
    }

    public String toString() {
        return "FormTemplate(jsonSchema=" + this.jsonSchema + ", rawJsonSchema=" + this.rawJsonSchema + ", uiSchema=" + this.uiSchema + ")";
    }

}
