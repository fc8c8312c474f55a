/*
 * A mutable node of a captured view tree, holding parent and child links, element id and type,
 * bounds, the view, screen name, screenshot data and JSON properties.
 */
package app.viewhierarchy;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ViewHierarchyInfo {
    /**
     * Starts empty rather than null, so children can be appended directly.
     */
    public ArrayList<ViewHierarchyInfo> children = new ArrayList<>();
    public String elementId;
    public String elementType;
    public boolean hasScreenshot;
    public boolean isRoot;
    public ViewHierarchyInfo parent;
    public Rect boundsInParent;
    public Rect boundsInScreen;
    public View view;
    public String screenName;
    public Bitmap screenshot;
    public Uri screenshotUri;
    public JSONObject properties;
    public JSONObject hierarchyJson;
    public int sampleSize = 1;
}
