package app.belvorix;

import android.content.Context;

public final class ActivityNavigator implements CacheDirProvider {
    public final Context context;

    public ActivityNavigator(Context context) {
        this.context = context;
    }

    @Override
    public final String provideCacheDirPath() {
        // The app's private cache directory; downloads are placed under a BelvoRix folder inside
        // it.
        String path = this.context.getCacheDir().getPath();
        return path;
    }
}
