/*
 * Reacts to edits of the search field only while that field has focus, so text changes made
 * without focus are ignored. A non-empty edit ensures a session token exists, pushes the text to
 * searchHistory and posts whether it is blank as ready. Emptying the field drops the session
 * token, so the next search starts a new session.
 */
package locationsearch;

import android.text.Editable;
import android.text.TextWatcher;

import bindings.LocationSearchBindingBase;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.lanletor.location.locationsearch.LocationSearchActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchTextWatcher implements TextWatcher {
    public final LocationSearchActivity activity;
    public final LocationSearchViewModel viewModel;

    public SearchTextWatcher(LocationSearchActivity activity, LocationSearchViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        LocationSearchBindingBase locationSearchBindingBase = this.activity.binding;
        if (locationSearchBindingBase == null) {
            // Reading binding before the activity assigns it throws
            // UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (locationSearchBindingBase.locationSearchEditText.isFocused()) {
            LocationSearchViewModel locationSearchViewModel = this.viewModel;
            String str = null;
            if (editable != null) {
                str = editable.toString();
            }
            boolean hasText = true;
            // Whitespace counts as text here: "  " takes the non-empty path and posts ready as
            // true, while "" clears the token.
            if (str == null || str.length() == 0) {
                hasText = false;
            }
            if (hasText) {
                if (locationSearchViewModel.sessionToken == null) {
                    locationSearchViewModel.sessionToken = AutocompleteSessionToken.newInstance();
                }
                // Each keystroke emits the whole current text, not just the change.
                locationSearchViewModel.searchHistory.onNext(str);
                // The ready flag is set from StringsKt.isBlank(str) on every non-empty change.
                locationSearchViewModel.ready.postValue(StringsKt.isBlank(str));
                return;
            }
            locationSearchViewModel.sessionToken = null;
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
