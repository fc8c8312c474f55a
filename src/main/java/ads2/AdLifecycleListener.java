/*
 * Callbacks for activity creation, start and destruction, each given a Context.
 */
package ads2;

import android.content.Context;

public interface AdLifecycleListener {
	void onActivityCreated(Context context);

	void onActivityStarted(Context context);

	void onActivityDestroyed(Context context);
}
