// Stand-in (help-centre SDK, not served; it builds the knowledge UI client, which names the tree's KnowledgeManager, so it sits in src/main/java).
// Stand-in for the help-centre SDK's mapper from the core client to the knowledge UI client.
package knowledgeui;

import coreclient.CoreClient;

import java.util.function.Function;

public class ClientMapper implements Function<CoreClient, KnowledgeUiClient> {
    private final KnowledgeClient client;

    public ClientMapper(KnowledgeClient client) {
        this.client = client;
    }

    @Override
    public KnowledgeUiClient apply(CoreClient coreClient) {
        return new KnowledgeUiClient(client.getSettings(), coreClient);
    }
}
