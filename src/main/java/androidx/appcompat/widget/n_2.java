package androidx.appcompat.widget;

import androidx.arch.core.util.Function;

import com.welvolin.explore_car.data.models.CarInfo;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's mapper from a car to whether its discount badge shows (CarDetailViewModel.discountBadge),
 * under the R8 name the view model uses: true when the weekly price is below seven days, or the
 * monthly price below thirty days, at the daily price.
 */
public final class n_2 implements Function<CarInfo, Boolean> {
    public static final n_2 a = new n_2();

    /** R8 outline: new StringBuilder(capacity).append(s).append(i).toString(). */
    public static String a(int capacity, String s, int i) {
        return new StringBuilder(capacity).append(s).append(i).toString();
    }

    /**
     * R8 outline of Kotlin's String.format(locale, format, *args): formats with the first count
     * arguments; expression names the checked expression.
     */
    public static String b(Object[] args, int count, Locale locale, String format, String expression) {
        String formatted = String.format(locale, format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(formatted, expression);
        return formatted;
    }

    @Override
    public Boolean apply(CarInfo carInfo) {
        Integer daily = carInfo.getDailyPriceInCents();
        if (daily == null) {
            return Boolean.FALSE;
        }
        Integer weekly = carInfo.getWeeklyPriceInCents();
        Integer monthly = carInfo.getMonthlyPriceInCents();
        boolean weeklyDiscount = weekly != null && weekly < daily * 7;
        boolean monthlyDiscount = monthly != null && monthly < daily * 30;
        return weeklyDiscount || monthlyDiscount;
    }
}
