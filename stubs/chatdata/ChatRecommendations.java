// Stand-in for the support-chat SDK (not served): articles an agent recommends.
package chatdata;

import java.util.List;

public final class ChatRecommendations {
    public final List<String> articles;

    public ChatRecommendations(List<String> articles) {
        this.articles = articles;
    }
}
