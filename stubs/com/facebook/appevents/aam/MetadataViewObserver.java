// Stand-in for the Facebook SDK's (not served) advanced-matching view observer: the step that
// looks at a view that gained or lost focus and, for a text field, takes its text once (trimmed,
// lower-cased); nothing is sent anywhere.
package com.facebook.appevents.aam;

import android.view.View;
import android.widget.EditText;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public final class MetadataViewObserver {
    private final Set<String> processedText = Collections.synchronizedSet(new LinkedHashSet<String>());

    /** Processes the view for the observer: text fields only. */
    public static void a(View view, MetadataViewObserver observer) {
        if (view instanceof EditText) {
            String text = ((EditText) view).getText().toString().trim().toLowerCase(Locale.ROOT);
            if (!text.isEmpty()) {
                observer.processedText.add(text);
            }
        }
    }
}
