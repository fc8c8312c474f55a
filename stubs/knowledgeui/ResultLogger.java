// Stand-in for the help-centre SDK's logger of the UI client's creation.
package knowledgeui;

import android.util.Log;

import promise.Promise;

public class ResultLogger implements Promise.ValueListener<Object> {
    @Override
    public void onValue(Promise<?> promise, Object value) {
        Log.d("KnowledgeUI", "Knowledge UI client created");
    }
}
