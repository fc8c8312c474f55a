/*
 * Builds the picker's country list once, at construction, from the given region codes. Each code
 * becomes a Country with its localized display name and its dialling code from PhoneNumberUtil,
 * and the list is sorted by name. selectedCountry is where a pick is posted for observers.
 */
package app.belsaro.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class CountryListViewModel extends ViewModel {
    public final List<CountryListAdapter.Country> countries;
    public String[] countryCodes;
    public final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
    public final MutableLiveData<CountryListAdapter.Country> selectedCountry = new MutableLiveData<>();

    public CountryListViewModel(String[] codes) {
        this.countryCodes = codes;
        String[] regionCodes = this.countryCodes;
        // Sized to the number of codes, since each code yields exactly one Country.
        ArrayList arrayList = new ArrayList(regionCodes.length);
        for (String regionCode : regionCodes) {
            arrayList.add(buildCountry(regionCode));
        }
        this.countries = CollectionsKt.sortedWith(arrayList, new CountryNameComparator());
    }

    public final CountryListAdapter.Country buildCountry(String regionCode) {
        // The phone library returns 0 for a region it does not know, and that 0 is stored as the
        // dialling code.
        int phoneCode = this.phoneUtil.getCountryCodeForRegion(regionCode);
        // The display name follows the device's default locale, so the sort order can differ
        // between devices with different languages.
        String displayCountry = new Locale("", regionCode).getDisplayCountry();
        Intrinsics.checkNotNullExpressionValue(displayCountry, "locale.displayCountry");
        return new CountryListAdapter.Country(displayCountry, regionCode, phoneCode);
    }
}
