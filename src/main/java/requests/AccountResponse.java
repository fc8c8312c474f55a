/*
 * Holds the id, error code, status and account id of an account response, mapped to the keys id,
 * errorCode, status and accountId. Any of them may be null, and only id is exposed, through getId.
 */
package requests;

import com.google.gson.annotations.SerializedName;

public final class AccountResponse {
    @SerializedName("id")
    private final String id;
    @SerializedName("errorCode")
    private final String errorCode;
    @SerializedName("status")
    private final String status;
    @SerializedName("accountId")
    private final String accountId;

    public AccountResponse(String id, String errorCode, String status, String accountId) {
        this.id = id;
        this.errorCode = errorCode;
        this.status = status;
        this.accountId = accountId;
    }

    public String getId() {
        return id;
    }
}
