// Stand-in for the help-centre SDK's knowledge UI settings: the core configuration and the
// category group and root category the home screen shows.
package knowledgeui;

import coreconfig.CoreConfiguration;

public class KnowledgeSettings {
    private final CoreConfiguration configuration;
    private final String categoryGroupName;
    private final String rootCategoryName;

    public KnowledgeSettings(CoreConfiguration configuration) {
        this(configuration, "Help", "All");
    }

    public KnowledgeSettings(CoreConfiguration configuration, String categoryGroupName, String rootCategoryName) {
        this.configuration = configuration;
        this.categoryGroupName = categoryGroupName;
        this.rootCategoryName = rootCategoryName;
    }

    public CoreConfiguration getConfiguration() {
        return configuration;
    }

    public String getCategoryGroupName() {
        return categoryGroupName;
    }

    public String getRootCategoryName() {
        return rootCategoryName;
    }
}
