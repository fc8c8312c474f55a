package app.response;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.annotations.SerializedName;

public final class ChatUrlHolder {
    @SerializedName("newUrl")
    private String newUrl;

    /**
     * Extracts the host part of the chat url
     * i.e : https://chat.example/chat/?conversationId=1 --> "chat.example"
     */
    public final String extractChatPath() {
        // No url yields null rather than an exception.
        if (newUrl == null) {
            return null;
        }

        Pattern pattern = Pattern.compile("https://(.*)/chat");
        Matcher matcher = pattern.matcher(newUrl);

        if (matcher.find()) {
            return matcher.group(1);
        }

        return null;
    }

    public final String getNewUrl() {
        return this.newUrl;
    }
}
