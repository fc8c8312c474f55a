package app.ixlatec;

import com.google.gson.annotations.SerializedName;

/**
 * Kind of one login field a link item asks for (the "type" of an auth requirement); the login form
 * picks its input (text, e-mail, number, password, phone, selector) from it.
 */
public enum FieldType {
    @SerializedName("text")
    TEXT,
    @SerializedName("email")
    EMAIL,
    @SerializedName("number")
    NUMBER,
    @SerializedName("password")
    PASSWORD,
    @SerializedName("phone")
    PHONE,
    @SerializedName("select")
    SELECT
}
