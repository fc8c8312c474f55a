package util;

import androidx.lifecycle.MutableLiveData;

import com.lanletor.hyrecarandroid.R;

/** Small helpers the card list and the password form call. */
public final class HashCombiner {
    private HashCombiner() {
    }

    /** The card-brand icon for a brand name as the payment service spells it. */
    public static int getBrandIcon(String brand) {
        if ("Visa".equalsIgnoreCase(brand)) return R.drawable.ic_card_visa;
        if ("MasterCard".equalsIgnoreCase(brand)) return R.drawable.ic_card_mastercard;
        if ("American Express".equalsIgnoreCase(brand)) return R.drawable.ic_card_amex;
        return R.drawable.ic_card_generic;
    }

    public static <T> void update(MutableLiveData<T> liveData, T value) {
        liveData.setValue(value);
    }
}
