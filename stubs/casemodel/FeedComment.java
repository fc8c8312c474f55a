// Stand-in (help-centre case SDK, not served): a post of a case's feed.
package casemodel;

import org.json.JSONObject;

public class FeedComment {
    public final String id;
    public final String author;
    public final String text;
    public final String createdDate;
    /** Posted by the contact the feed is shown to. */
    public final boolean mine;

    public FeedComment(String id, String author, String text, String createdDate, boolean mine) {
        this.id = id;
        this.author = author;
        this.text = text;
        this.createdDate = createdDate;
        this.mine = mine;
    }

    public static FeedComment fromJson(JSONObject json, String contactName) {
        JSONObject actor = json.optJSONObject("actor");
        JSONObject body = json.optJSONObject("body");
        String author = actor == null ? "" : actor.optString("displayName");
        return new FeedComment(json.optString("id"), author, body == null ? "" : body.optString("text"), json.optString("createdDate"),
                author.equals(contactName));
    }
}
