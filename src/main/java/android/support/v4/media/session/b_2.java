package android.support.v4.media.session;

import android.app.Activity;
import android.content.res.Resources;

import com.apollographql.apollo.api.ResponseField;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helpers R8 outlined from several callers into one class: an activity's resources, and an Apollo
 * object field with one variable argument.
 */
public final class b_2 {
    private b_2() {
    }

    /** The activity's resources, after the null checks the callers' Kotlin made. */
    public static Resources a(Activity activity, String paramName, String expression) {
        Intrinsics.checkNotNullParameter(activity, paramName);
        Resources resources = activity.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, expression);
        return resources;
    }

    /** An object field whose one argument, argName, takes the given variable. */
    public static ResponseField b(String argName, Map<String, ?> variable, String responseName, String fieldName, boolean optional) {
        Map<String, Object> arguments = Collections.singletonMap(argName, (Object) variable);
        return ResponseField.forObject(responseName, fieldName, arguments, optional, null);
    }
}
