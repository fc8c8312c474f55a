/*
 * Serves several callback interfaces, but the int type picks behaviour only in get(); every other
 * method assumes target already holds the object it needs. For type 4, get() reads a two-column
 * content query into a String map. For any other type it treats target as a context provider and
 * wraps its Context. The remaining methods install an ad listener, derive a key pair from a
 * SecureRandom, forward a resume to a video view, or replace target through init.
 */
package app.camera2;

import android.content.Context;
import android.database.Cursor;
import android.view.MotionEvent;

import app.parcel2.AdCallbacks;
import ads.AdEventListener;

import app.measurement.proto.ContentQueryTask;
import app.measurement.proto.CursorLoader;

import contexts.ContextAdapter;
import contexts.ContextProvider;

import crypto.RandomPrivateKey;

import ads2.ContextHolder;
import ads2.GeneratedKeyPair;
import ads2.MediaViewHolder;
import ads2.OverlayTouchListener;
import ads2.TypedCallback;
import ads2.VideoMediaView;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import maps.SizeLimitedMap;

import org.json.JSONObject;

import providers.MotionListener;

public final class ContentLoader implements keys.ContentAware, CursorLoader, MotionListener, OverlayTouchListener, TypedCallback {

    /**
     * Set to 6 by the no-argument constructor and to 3 by the ContextHolder one; get() treats only
     * 4 specially.
     */
    public int type;
    public Object target;

    /**
     * target stays null until init supplies it.
     */
    public ContentLoader() {
        this.type = 6;
    }

    public ContentLoader(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object get() {
        Map<String, String> map;
        switch (this.type) {
            case 4:
                ContentQueryTask contentQueryTask = (ContentQueryTask) this.target;
                // The projection comes from ContentQueryTask, with no selection or sort order; a
                // null cursor yields an immutable empty map.
                Cursor cursor = contentQueryTask.resolver.query(contentQueryTask.uri, ContentQueryTask.PROJECTION, null, null, null);
                if (cursor == null) {
                    return Collections.emptyMap();
                }
                try {
                    int count = cursor.getCount();
                    if (count == 0) {
                        map = Collections.emptyMap();
                    } else {
                        // Small results use a SizeLimitedMap sized to the row count. Larger ones
                        // use a HashMap with load factor 1.0, so 300 rows get a 512-bucket table
                        // whose resize threshold of 512 is never reached while filling.
                        if (count <= 256) {
                            map = new SizeLimitedMap<>(count);
                        } else {
                            map = new HashMap<>(count, 1.0f);
                        }
                        while (cursor.moveToNext()) {
                            // Column 0 is the key and column 1 the value; a repeated key keeps the
                            // last row's value.
                            map.put(cursor.getString(0), cursor.getString(1));
                        }
                    }
                    return map;
                } finally {
                    // Closes the cursor after the map is built, and also when reading a row
                    // throws.
                    cursor.close();
                }
            default:
                // Reached for every type other than 4, including the default 6 and the 3 set by
                // the ContextHolder constructor; target must implement both MotionListener and
                // ContextProvider.
                Context context = ((ContextProvider) (MotionListener) this.target).getContext();
                return new ContextAdapter(context);
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Passes target, as an ad listener, to the callbacks object supplied by the caller.
        AdEventListener adListener = (AdEventListener) this.target;
        ((AdCallbacks) obj).setAdListener(adListener);
    }

    @Override
    public final JSONObject getJsonData() {
        return null;
    }

    @Override
    public final GeneratedKeyPair generateKeyPair() {
        // target must be a SecureRandom; the public key is derived from the freshly generated
        // private key.
        RandomPrivateKey privateKey = new RandomPrivateKey((SecureRandom) this.target);
        return new GeneratedKeyPair(privateKey.getPublicKey(), privateKey);
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
    }

    @Override
    public final void onResume() {
        if (((MediaViewHolder) this.target).videoMediaView != null) {
            VideoMediaView videoMediaView = ((MediaViewHolder) this.target).videoMediaView;
            // Holds the view's monitor while dispatching, so the handler does not run alongside
            // other code synchronized on the same view.
            synchronized (videoMediaView) {
                videoMediaView.callbacks.handle("_videoMediaView");
            }
        }
    }

    @Override
    public final void init(keys.ContentHolder contentHolder) {
        // Replaces target with the holder's value, whatever type was set at construction.
        this.target = contentHolder.value;
    }

    public ContentLoader(ContextHolder contextHolder) {
        this(contextHolder, 3);
    }
}
