package app.util;

import android.content.res.Resources;
import android.view.View;

import text.StringConcat;

/**
 * Static helpers for view description formatting.
 */
public final class ViewDescriber {
    /**
     * Build a description string for any View: ClassName.tag#resourceId
     */
    public static String describe(View v) {
        String cls = v.getClass().getSimpleName();
        String tag = (v.getTag() instanceof String) ? (String) v.getTag() : null;
        String tagStr = tag != null ? StringConcat.concat(".", tag) : "";
        String resName = getResourceIdName(v);
        String resStr = !resName.isEmpty() ? StringConcat.concat("#", resName) : "";
        // Joins the class name, the ".tag" part and the "#id" part; absent parts are empty
        // strings, e.g. "Button.ok#submit".
        return ads.StringUtils.concatThree(cls, tagStr, resStr);
    }

    /**
     * Returns the resource ID name (e.g. "ad_space_layout") or empty string.
     */
    public static String getResourceIdName(View v) {
        int id = v.getId();
        // View.NO_ID is -1, so only views with an assigned id are looked up.
        if (id > View.NO_ID) {
            try {
                String fullName = v.getResources().getResourceName(id);
                // A full name like "pkg:id/ad_space_layout" splits into exactly two parts; any
                // other shape yields an empty string.
                String[] parts = fullName.split(":id/");
                if (parts.length == 2) return parts[1];
            } catch (Resources.NotFoundException e) {
                // ignore
            }
        }
        return "";
    }
}
