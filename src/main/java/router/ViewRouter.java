// Stand-in (help-centre SDK, not served; beside the tree files it names, so it sits in src/main/java): the
// knowledge UI's router: the manager the scenes are opened for.
package router;

import knowledge.ui.KnowledgeManager;

public final class ViewRouter {
    public final KnowledgeManager host;
    public final KnowledgeManager manager;
    public final KnowledgeManager settings;

    public ViewRouter(KnowledgeManager manager) {
        this.host = manager;
        this.manager = manager;
        this.settings = manager;
    }
}
