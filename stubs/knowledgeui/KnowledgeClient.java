// Stand-in for the help-centre SDK's knowledge client: holds the settings the UI client is
// made from.
package knowledgeui;

public class KnowledgeClient {
    private final KnowledgeSettings settings;

    public KnowledgeClient(KnowledgeSettings settings) {
        this.settings = settings;
    }

    public KnowledgeSettings getSettings() {
        return settings;
    }
}
