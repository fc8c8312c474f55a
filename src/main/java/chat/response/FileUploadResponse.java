/*
 * Holds the upload details returned as JSON: a type, a file token and two servlet URLs, each bound
 * by Gson's @SerializedName. Getters return values as parsed, null for absent keys.
 */
package chat.response;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class FileUploadResponse {
    private static final String KEY_TYPE = "type";
    private static final String KEY_UPLOAD_SERVLET_URL = "uploadServletUrl";
    // Despite the constant's name, the JSON key is cdmServletUrl.
    private static final String KEY_CDM_FILE_SERVLET_URL = "cdmServletUrl";
    private static final String KEY_FILE_TOKEN = "fileToken";

    @SerializedName(KEY_TYPE)
    private String type;

    @SerializedName(KEY_CDM_FILE_SERVLET_URL)
    private String cdmServletUrl;

    @SerializedName(KEY_UPLOAD_SERVLET_URL)
    private String uploadServletUrl;

    @SerializedName(KEY_FILE_TOKEN)
    private String fileToken;

    public String getType() {
        return type;
    }

    public String getFileToken() {
        return fileToken;
    }

    public String getUploadServletUrl() {
        return uploadServletUrl;
    }
}
