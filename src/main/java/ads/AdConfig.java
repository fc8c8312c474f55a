/*
 * Bundles an Android Context and AdSettings into one value whose fields are fixed at construction.
 */
package ads;

import android.content.Context;

import ads2.AdSettings;

public final class AdConfig {
    public final Context context;
    public final AdSettings settings;

    public AdConfig(Context context, AdSettings settings) {
        this.context = context;
        this.settings = settings;
    }
}
