/*
 * Pulls one field out for a mapping function: with kind 0 the CarInfo's year, with any other kind
 * the User's e-mail.
 */
package app.booking;

import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.usermanager.User;

import androidx.arch.core.util.Function;

public final class CarYearOrEmailExtractor implements Function {
    public static final CarYearOrEmailExtractor YEAR_EXTRACTOR = new CarYearOrEmailExtractor(0);
    public static final CarYearOrEmailExtractor EMAIL_EXTRACTOR = new CarYearOrEmailExtractor(1);
    // 0 extracts the car's year, any other value the user's e-mail
    public final int kind;

    public CarYearOrEmailExtractor(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        // The e-mail branch returns null for a null user, while the year branch falls back to ""
        // when the car or its year is null.
        if (this.kind != 0) {
            User user = (User) obj;
            return user == null ? null : user.getEmail();
        }
        CarInfo carInfo = (CarInfo) obj;
        if (carInfo != null) {
            String year = carInfo.getYear();
            if (year != null) {
                return year;
            }
        }
        return "";
    }
}
