/*
 * RecyclerView adapter for a country picker. Each row shows a country's name, its dialling code
 * after a "+" and a flag image loaded from a URL built from the country code, with a progress bar
 * hidden once the load succeeds or fails. The adapter keeps the full list in countries and a
 * filtered list that CountrySearchWatcher fills; item count and binding pick between them on the
 * same filterQuery null check. onCountrySelected holds the selection callback given at
 * construction.
 */
package app.belsaro.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.channels.ui.ItemClickListener;
import app.forms2.ImageUtils;
import app.util.FlagUrls;

import kotlin.jvm.internal.Intrinsics;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroTextView;
import com.heapanalytics.android.internal.HeapInternal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.List;

public final class CountryListAdapter extends RecyclerView.Adapter {
    /**
     * Full unfiltered list; update replaces its contents in place, so the list object itself is
     * kept.
     */
    public ArrayList<Country> countries;
    /**
     * Null means no filter is active and rows come from countries; any non-null value switches
     * count and binding to filteredCountries, even when that list is empty.
     */
    public String filterQuery;
    public ArrayList<Country> filteredCountries;
    public final Function1<Country, Unit> onCountrySelected;

    public static final class Country {
        public final String name;
        public final String code;
        /**
         * Dialling code shown with a leading "+"; a value of 44 displays as "+44".
         */
        public final int phoneCode;

        public Country(String name, String code, int phoneCode) {
            // Only code is null-checked; a null name reaches binding and shows as "null" through
            // String.valueOf.
            Intrinsics.checkParameterIsNotNull(code, "code");
            this.name = name;
            this.code = code;
            this.phoneCode = phoneCode;
        }
    }

    public static final class CountryViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView flagView;
        public final BelsaroTextView nameView;
        public final BelsaroTextView phoneCodeView;
        public final ProgressBar progressBar;

        public CountryViewHolder(View view) {
            super(view);
            // The four child views are looked up once per holder, so binding does not search the
            // layout again.
            this.flagView = (AppCompatImageView) view.findViewById(R.id.countryFlagImageView);
            this.nameView = (BelsaroTextView) view.findViewById(R.id.countryNameTextView);
            this.phoneCodeView = (BelsaroTextView) view.findViewById(R.id.phoneCodeTextView);
            this.progressBar = (ProgressBar) view.findViewById(R.id.countryFlagProgressBar);
        }
    }

    public CountryListAdapter(Function1<? super Country, Unit> onCountrySelected) {
        this.onCountrySelected = (Function1<Country, Unit>) onCountrySelected;
        this.countries = new ArrayList<>();
        this.filteredCountries = new ArrayList<>();
    }

    /** Replaces the full country list (the filter stays as it is) and redraws. */
    public final void update(List<Country> newCountries) {
        // filteredCountries is not recomputed here, so an active filter keeps its old matches
        // until the query text changes.
        this.countries.clear();
        this.countries.addAll(newCountries);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // With a filter active the count is the number of matches, which can be zero and then
        // shows an empty list.
        if (this.filterQuery == null) {
            return this.countries.size();
        }
        return this.filteredCountries.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CountryViewHolder holder = (CountryViewHolder) viewHolder;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Ref.ObjectRef current = new Ref.ObjectRef();
        // The unfiltered entry is read first even when filtering, so position must also lie within
        // countries; the filtered entry then replaces it.
        Country country = this.countries.get(position);
        Intrinsics.checkNotNullExpressionValue(country, "items[position]");
        current.element = country;
        if (this.filterQuery != null) {
            Country filteredCountry = this.filteredCountries.get(position);
            Intrinsics.checkNotNullExpressionValue(filteredCountry, "filteredCountries[position]");
            current.element = filteredCountry;
        }
        HeapInternal.suppress_android_widget_TextView_setText(holder.nameView, String.valueOf(((Country) current.element).name));
        HeapInternal.suppress_android_widget_TextView_setText(holder.phoneCodeView, "+" + ((Country) current.element).phoneCode);
        String flagUrl = FlagUrls.flagUrlFor(((Country) current.element).code);
        AppCompatImageView appCompatImageView = holder.flagView;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "holder.countryFlagImageView");
        // Both callbacks only hide the progress bar, so the spinner goes away whether the flag
        // loads or not.
        ImageUtils.loadUrl(flagUrl, appCompatImageView, new FlagLoadSuccessHandler(holder), new FlagLoadFailureHandler(holder));
        // A fresh listener is set on every bind, so a recycled row clicks through to the country
        // it now shows.
        holder.itemView.setOnClickListener(new ItemClickListener(this, current.element, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new CountryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.arg_country_list_cell, viewGroup, false));
    }
}
