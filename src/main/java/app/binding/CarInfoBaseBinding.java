/*
 * Declares the car summary views and the model, name and price strings that CarInfoBinding writes
 * into them. super gets 0 because no observable objects are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CarInfoBaseBinding extends ViewDataBinding {
    public final ImageView carImage;
    public final TextView modelText;
    public final TextView nameText;
    public final TextView priceText;
    public String model;
    public String name;
    public String price;

    /**
     * Arguments are assigned by position: the first TextView becomes nameText, the second
     * priceText and the third modelText.
     */
    public CarInfoBaseBinding(Object obj, View view, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, 0);
        this.carImage = imageView;
        this.nameText = textView;
        this.priceText = textView2;
        this.modelText = textView3;
    }

    public abstract void setModel(String str);

    public abstract void setName(String str);

    public abstract void setPrice(String str);
}
