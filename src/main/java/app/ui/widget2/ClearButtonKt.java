/*
 * Turns an EditText's right compound drawable into a clear button. One refresh routine shows the
 * drawable only while the text is non-blank; it runs at attach time, after every text change and
 * on each focus change. A touch on the drawable's area empties the field and records a
 * search-cleared event. If the field was unfocused, the touch also focuses it and opens the
 * keyboard.
 */
package app.ui.widget2;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.analytics3.AnalyticsTracker;
import app.concurrent.AdapterFactories;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import com.belsaro.Belsaro;
import com.belsaro.analytics.TrackEvents;
import com.heapanalytics.android.internal.HeapInternal;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ClearButtonKt {

    public static final void attachClearButton(EditText editText, Function2<? super View, ? super Boolean, Unit> focusListener, Drawable rightDrawable) {
        // Shows the right drawable only while the field has text
        Function0 updateRightDrawable = () -> {
            EditText view = editText;
            Editable it = view.getText();
            Intrinsics.checkNotNullExpressionValue(it, "this.text");
            // Whitespace-only text counts as blank and hides the button; setCompoundDrawables uses
            // the drawable's existing bounds, so rightDrawable must already have its bounds set.
            view.setCompoundDrawables(null, null, !StringsKt.isBlank(it) ? rightDrawable : null, null);
            return Unit.INSTANCE;
        };
        // Run once now so the initial text decides visibility before any change arrives.
        updateRightDrawable.invoke();
        TextView textView = editText;
        HeapInternal.instrument_android_widget_TextView_addTextChangedListener(textView, new TextChangeWatcher(it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            updateRightDrawable.invoke();
            return Unit.INSTANCE;
        }));
        editText.setOnFocusChangeListener(new FocusChangeListener(updateRightDrawable, focusListener));
        editText.setOnTouchListener(new RightDrawableTouchListener(it -> {
            Intrinsics.checkNotNullParameter((EditText) it, "it");
            AnalyticsTracker tracker = Belsaro.Companion.getInstance().getSegment$app_release();
            if (tracker != null) {
                // Tracking is skipped when no tracker instance is available.
                AnalyticsTracker.trackEventWithDefaults(tracker, TrackEvents.SEARCH_CLEARED, null, 6);
            }
            editText.getText().clear();
            editText.setCompoundDrawables(null, null, null, null);
            // An unfocused field is focused, clicked and given the keyboard so typing can start at
            // once; a focused field only loses its text.
            if (!editText.hasFocus()) {
                editText.requestFocus();
                editText.callOnClick();
                AdapterFactories.showKeyboard(editText);
            }
            return Unit.INSTANCE;
        }, editText));
    }
}
