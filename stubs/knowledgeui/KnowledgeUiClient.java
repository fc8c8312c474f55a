// Stand-in for the help-centre SDK's knowledge UI client: the settings and core client that
// the help-centre screens are opened with.
package knowledgeui;

import android.content.Context;
import android.content.Intent;

import coreclient.CoreClient;

public class KnowledgeUiClient {
    private final KnowledgeSettings settings;
    private final CoreClient coreClient;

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

    /** Opens the help-centre home screen (the SDK's host activity, named by class). */
    public void launch(Context context) {
        Intent intent = new Intent().setClassName(context.getPackageName(), HOME_ACTIVITY);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The help-centre host activity; it comes into the build with the help-centre screens. */
    public static final String HOME_ACTIVITY = "knowledgeui.KnowledgeActivity";
}
