/*
 * Gson-mapped error payload. hasError looks only at whether the "error" string is present and
 * ignores the isSuccess flag.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

public final class ErrorResult {
    @SerializedName("error")
    private String error;
    @SerializedName("isSuccess")
    private boolean isSuccess;

    public final String getError() {
        return this.error;
    }

    public final boolean hasError() {
        return this.error != null;
    }
}
