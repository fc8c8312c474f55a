// Stand-in (help-centre SDK, not served; beside the tree files it names, so it sits in src/main/java): the
// knowledge UI's host activity. The knowledge manager binds it when it is created and, when it
// starts, adds the scene views and the knowledge fragment that shows the scene on top; the back
// key goes back one scene (closing the UI after the last).
package com.salesforce.android.knowledge.ui.internal.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import com.salesforce.android.cases.ui.internal.features.caselist.CaseListActivity;

import knowledge.ui.KnowledgeManager;

public class KnowledgeActivity extends AppCompatActivity {
    /** The start flags of the activity: no animation, so scenes switch in place. */
    public static int b = Intent.FLAG_ACTIVITY_NO_ANIMATION;

    /** The manager that bound this activity. */
    public WeakReference<KnowledgeManager> a = new WeakReference<>(null);

    @Override
    public void onBackPressed() {
        KnowledgeManager manager = a.get();
        if (manager == null) {
            super.onBackPressed();
        } else {
            manager.sceneStack.goBack();
        }
    }

    /** The home scene's "My cases" button (android:onClick): the signed-in driver's support cases. */
    public void openCases(View button) {
        startActivity(new Intent(this, CaseListActivity.class));
    }
}
