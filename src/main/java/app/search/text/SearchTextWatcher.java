/*
 * Copies a field's text into the damageDetail value of a DamageReportViewModel after each edit;
 * the other two callbacks do nothing.
 */
package app.search.text;

import android.text.Editable;
import android.text.TextWatcher;

import app.claim.DamageReportViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
    public final DamageReportViewModel viewModel;

    public SearchTextWatcher(DamageReportViewModel damageReportViewModel) {
        this.viewModel = damageReportViewModel;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String obj;
        DamageReportViewModel damageReportViewModel = this.viewModel;
        // A null editable is stored as an empty string, so damageDetail never gets null from here.
        if (editable == null || (obj = editable.toString()) == null) {
            obj = "";
        }
        // Only push the text when it differs from the current value
        if (!Intrinsics.areEqual(damageReportViewModel.damageDetail.getValue(), obj)) {
            // A null current value never equals the text, so it is always replaced.
            damageReportViewModel.damageDetail.setValue(obj);
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
