/*
 * Turns one input into display text for a mapping function. With kind 0 it joins a CarInfo's make
 * and model with one space; with any other kind it formats a User's phone digits as a grouped
 * number, and returns null for a null user.
 */
package app.booking;

import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.usermanager.User;

import androidx.arch.core.util.Function;

import java.util.regex.Pattern;

public final class CarNameOrPhoneFormatter implements Function {
    public static final CarNameOrPhoneFormatter NAME_FORMATTER = new CarNameOrPhoneFormatter(0);
    public static final CarNameOrPhoneFormatter PHONE_FORMATTER = new CarNameOrPhoneFormatter(1);
    // 0 formats the car's make and model, any other value the user's phone number
    public final int kind;

    public CarNameOrPhoneFormatter(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        if (this.kind != 0) {
            User user = (User) obj;
            if (user == null) {
                return null;
            }
            // Three digits, three digits, then the rest: "1234567890" becomes "(123) 456-7890"; a
            // string with fewer than seven digits has no match and comes back unchanged, and a
            // null phone yields "".
            Pattern pattern = Pattern.compile("(\\d{3})(\\d{3})(\\d+)");
            String phone = user.getPhone();
            return pattern.matcher(phone == null ? "" : phone).replaceAll("($1) $2-$3");
        }
        CarInfo carInfo = (CarInfo) obj;
        StringBuilder sb = new StringBuilder();
        String make = carInfo.getMake();
        if (make == null) {
            make = "";
        }
        // The space is always appended, so make "A" with a null model gives "A " and both null
        // give " ".
        StringBuilder append = sb.append(make).append(' ');
        String model = carInfo.getModel();
        return append.append(model == null ? "" : model).toString();
    }
}
