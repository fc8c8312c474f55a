/*
 * Interface exposing a Context and an Activity to its callers.
 */
package ads2;

import android.app.Activity;
import android.content.Context;

public interface ActivityProvider {

    Context getContext();

    Activity getActivity();
}
