// Stand-in (part P6): the animation library's default network-cache provider as the tree's copy
// names it: the application context whose cache folder holds the downloaded animations.
package appcontext;

import android.content.Context;

import app.download.ContextProvider;

public final class ContextHolder implements ContextProvider {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context.getApplicationContext();
    }
}
