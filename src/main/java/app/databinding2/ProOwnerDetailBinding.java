/*
 * Abstract binding that stores a description text view, a dismiss image view and a title text view
 * in final fields, and tells ViewDataBinding it observes no local fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProOwnerDetailBinding extends ViewDataBinding {
	public final TextView description;
	public final ImageView dismissButton;
	public final TextView titleText;

	public ProOwnerDetailBinding(Object bindingComponent, View root, TextView description, ImageView dismissButton, TextView titleText) {
		super(bindingComponent, root, 0);
		this.description = description;
		this.dismissButton = dismissButton;
		this.titleText = titleText;
	}
}
