package item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the item_car layout (a car's photo, title, detail line, year and the rental's
 * dates), included by the booking, cancel and insurance screens.
 */
public abstract class CarItemBinding extends ViewDataBinding {
    public final ImageView carImage;
    public final TextView titleText;
    public final TextView detailText;
    public final TextView reserveYear;
    public final TextView addressText;

    protected CarItemBinding(Object component, View root, ImageView carImage, TextView titleText, TextView detailText, TextView reserveYear, TextView addressText) {
        super(component, root, 0);
        this.carImage = carImage;
        this.titleText = titleText;
        this.detailText = detailText;
        this.reserveYear = reserveYear;
        this.addressText = addressText;
    }
}
