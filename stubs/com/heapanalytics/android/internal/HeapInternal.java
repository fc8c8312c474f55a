// Stand-in for the Heap analytics SDK's bytecode-instrumentation entry points. Maven Central serves
// heap-android-client 1.1.1 (in the pom), whose HeapInternal lacks three of the members the app's
// compiled code calls (instrument_ CompoundButton setChecked / setOnCheckedChangeListener and
// RadioGroup setOnCheckedChangeListener); no newer version is served, so this class (ahead of the
// AAR's on the class path) keeps the members the code calls: the instrument_/suppress_ members make
// the real framework call (and record nothing); the capture_ members are the SDK's event hooks and
// record nothing here.
package com.heapanalytics.android.internal;

import android.content.DialogInterface;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public final class HeapInternal {
    private HeapInternal() {
    }

    public static void suppress_android_widget_TextView_setText(TextView view, CharSequence text) {
        view.setText(text);
    }

    public static void suppress_android_widget_TextView_setText(TextView view, int resId) {
        view.setText(resId);
    }

    public static void instrument_android_widget_CompoundButton_setChecked(CompoundButton view, boolean checked) {
        view.setChecked(checked);
    }

    public static void instrument_android_widget_CompoundButton_setOnCheckedChangeListener(
            CompoundButton view, CompoundButton.OnCheckedChangeListener listener) {
        view.setOnCheckedChangeListener(listener);
    }

    public static void instrument_android_widget_RadioGroup_setOnCheckedChangeListener(
            RadioGroup view, RadioGroup.OnCheckedChangeListener listener) {
        view.setOnCheckedChangeListener(listener);
    }

    public static void instrument_android_widget_TextView_addTextChangedListener(TextView view, TextWatcher watcher) {
        view.addTextChangedListener(watcher);
    }

    public static void capture_android_view_View_OnClickListener_onClick(View view) {
    }

    public static void capture_android_content_DialogInterface_OnClickListener_onClick(DialogInterface dialog, int which) {
    }

    public static void capture_android_text_style_ClickableSpan_onClick(ClickableSpan span, View widget) {
    }

    public static void capture_android_widget_AdapterView_OnItemClickListener_onItemClick(View view) {
    }

    public static void capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(
            CompoundButton view, boolean checked) {
    }

    public static void capture_android_widget_RadioGroup_OnCheckedChangeListener_onCheckedChanged(RadioGroup group, int checkedId) {
    }

    public static void capture_com_google_android_material_tabs_TabLayout_OnTabSelectedListener_onTabSelected(TabLayout.Tab tab) {
    }
}
