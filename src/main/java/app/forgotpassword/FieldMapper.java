/*
 * Holds four shared, stateless LiveData mapping functions, each fixed by the index given at
 * construction. apply switches on that index and casts its input to the type that branch expects.
 * NO_EMAIL_ERROR turns the forgot password form's email error text into the form's validity flag.
 */
package app.forgotpassword;

import androidx.arch.core.util.Function;

import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.usermanager.User;

/** Shared stateless mappers; the index selects which mapping is applied. */
public final class FieldMapper implements Function {
    /**
     * Maps an error string to true only when it is empty, so "" means the field passed validation.
     */
    public static final FieldMapper NO_EMAIL_ERROR = new FieldMapper(0);
    public static final FieldMapper CAR_TITLE = new FieldMapper(1);
    public static final FieldMapper CAR_MAIN_PHOTO = new FieldMapper(2);
    public static final FieldMapper HAS_DRIVER_LICENSE = new FieldMapper(3);
    public final int index;

    @Override
    public final Object apply(Object input) {
        int index = this.index;
        String result = "";
        boolean flag = false;
        switch (index) {
            case 0: {
                String emailError = (String) input;
                return emailError.length() == 0 ? true : flag;
            }
            case 1: {
                CarInfo info = (CarInfo) input;
                StringBuilder builder = new StringBuilder();
                String make;
                // Null info and null make both become "", and the space is always appended. So
                // make "Ford" with a null model gives "Ford ", and a null make with model "Focus"
                // gives " Focus".
                if (info == null || (make = info.getMake()) == null) {
                    make = "";
                }
                StringBuilder title = builder.append(make).append(' ');
                if (info != null) {
                    String model = info.getModel();
                    if (model != null) {
                        result = model;
                    }
                }
                return title.append(result).toString();
            }
            case 2: {
                String mainPhoto = ((CarInfo) input).getMainPhoto();
                return mainPhoto != null ? mainPhoto : result;
            }
            default: {
                // Index 3 and any other unknown index end up here; a null user or a null licence
                // flag yields false.
                User user = (User) input;
                if (user != null) {
                    Boolean driverLicense = user.isDriverLicense();
                    if (driverLicense != null) {
                        flag = driverLicense;
                    }
                }
                return flag;
            }
        }
    }

    public FieldMapper(int index) {
        this.index = index;
    }
}
