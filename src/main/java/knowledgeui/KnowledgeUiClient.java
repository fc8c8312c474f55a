// Stand-in (help-centre SDK, not served; it names the tree's KnowledgeManager, so it sits in src/main/java).
// Stand-in for the help-centre SDK's knowledge UI client: the settings and core client that
// the help-centre screens are opened with. launch() starts the tree's knowledge manager for the
// settings' category group and root category, with a user session on the core client's
// connection (the help-centre server).
package knowledgeui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;

import coreclient.CoreClient;
import knowledge.ui.DefaultSdkOptions;
import knowledge.ui.KnowledgeManager;
import sdk.SdkSettings;
import session.UserSession;

public class KnowledgeUiClient {
    private final KnowledgeSettings settings;
    private final CoreClient coreClient;
    /** The manager of the last launch. */
    public KnowledgeManager manager;

    public KnowledgeUiClient(KnowledgeSettings settings, CoreClient coreClient) {
        this.settings = settings;
        this.coreClient = coreClient;
    }

    public KnowledgeSettings getSettings() {
        return settings;
    }

    public CoreClient getCoreClient() {
        return coreClient;
    }

    /** Opens the help-centre home screen. */
    public void launch(Context context) {
        if (!(context instanceof Activity)) {
            Intent intent = new Intent().setClassName(context.getPackageName(), HOME_ACTIVITY);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        SdkSettings sdkSettings = new SdkSettings(settings.getCategoryGroupName(), settings.getRootCategoryName());
        UserSession session = new UserSession(coreClient.getServices().getConnection().baseUrl);
        manager = new KnowledgeManager(sdkSettings, session, new HashSet<>(), new DefaultSdkOptions());
        manager.launch((Activity) context);
    }

    /** The help-centre host activity. */
    public static final String HOME_ACTIVITY = "com.salesforce.android.knowledge.ui.internal.activity.KnowledgeActivity";
}
