/*
 * Filters the country picker as the user types in its search field, rebuilding the adapter's
 * filteredCountries from countries and redrawing on each change. A blank query turns filtering off
 * by nulling filterQuery. Otherwise a country matches when any space-separated word of the query
 * appears in its name or the whole query appears in its code, both ignoring case. The fragment's
 * ready flag makes a change clear the field instead of filtering, and the fragment's adapter must
 * be set before any text changes.
 */
package app.belsaro.login;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroEditText;
import com.belsaro.ui.features.connection.authentication.login.CountryListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class CountrySearchWatcher implements TextWatcher {
    public final CountryListFragment fragment;

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public CountrySearchWatcher(CountryListFragment countryListFragment) {
        this.fragment = countryListFragment;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        CountryListFragment countryListFragment = this.fragment;
        // While ready is set, this change empties the field and resets the flag instead of
        // filtering.
        if (countryListFragment.ready) {
            ((BelsaroEditText) countryListFragment.requireView().findViewById(R.id.searchEditText)).getEditableText().clear();
            this.fragment.ready = false;
            return;
        }
        CountryListAdapter countryListAdapter = countryListFragment.countryListAdapter;
        if (countryListAdapter != null) {
            String query = String.valueOf(charSequence);
            if (StringsKt.isBlank(query)) {
                // Nulling the query matters as much as clearing the list, because count and
                // binding test filterQuery, not the list.
                countryListAdapter.filterQuery = null;
                countryListAdapter.filteredCountries.clear();
            } else {
                countryListAdapter.filterQuery = query;
                // Matches are rebuilt from the full list on every change, not narrowed from the
                // last result, so deleting characters widens the list again.
                countryListAdapter.filteredCountries.clear();
                ArrayList filtered = countryListAdapter.filteredCountries;
                ArrayList<CountryListAdapter.Country> allCountries = countryListAdapter.countries;
                ArrayList matches = new ArrayList();
                for (CountryListAdapter.Country country : allCountries) {
                    // Any query word may match the name; the whole query may match the code
                    List words = StringsKt.split(query, new String[]{" "}, false, 0);
                    boolean matched = false;
                    // Words come from splitting on single spaces, e.g. "new ze" gives "new" and
                    // "ze", so a name containing either one matches.
                    if (!words.isEmpty()) {
                        for (Object word : words) {
                            if (StringsKt.contains(country.name, (String) word, true)) {
                                matched = true;
                                break;
                            }
                        }
                    }
                    if (!matched) {
                        String code = country.code;
                        Locale locale = Locale.ROOT;
                        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                        // Locale.ROOT keeps the lowercasing independent of the device language.
                        String lowerCase = code.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                        // The code is lowercased and this match ignores case, so a query
                        // in any case can match the code.
                        if (StringsKt.contains(lowerCase, query, true)) {
                            matched = true;
                        }
                    }
                    if (matched) {
                        matches.add(country);
                    }
                }
                filtered.addAll(matches);
            }
            // The adapter is read from the fragment again for the redraw, under the same null
            // check.
            CountryListAdapter currentAdapter = this.fragment.countryListAdapter;
            if (currentAdapter != null) {
                currentAdapter.notifyDataSetChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("countryListAdapter");
                throw null;
            }
        } else {
            // A null adapter throws an uninitialized-property exception, so the fragment must set
            // countryListAdapter before the search field can change.
            Intrinsics.throwUninitializedPropertyAccessException("countryListAdapter");
            throw null;
        }
    }
}
