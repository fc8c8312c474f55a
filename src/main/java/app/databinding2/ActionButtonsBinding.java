/*
 * Abstract data binding that holds three MaterialButtons, two TextViews and two ConstraintLayouts
 * in final fields. It also has a public view-model field that concrete subclasses fill through
 * setViewModel. The constructor only stores the views it is handed and binds no data itself.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import booking.dates.DateSelectionViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonsBinding extends ViewDataBinding {
	public DateSelectionViewModel viewModel;

	public final MaterialButton firstButton;
	public final ConstraintLayout firstContainer;
	public final TextView firstLabel;
	public final MaterialButton secondButton;
	public final ConstraintLayout secondContainer;
	public final TextView secondLabel;
	public final MaterialButton thirdButton;

	public ActionButtonsBinding(Object bindingComponent, View root, MaterialButton firstButton, ConstraintLayout firstContainer, TextView firstLabel, MaterialButton secondButton, ConstraintLayout secondContainer, TextView secondLabel, MaterialButton thirdButton) {
		// The 6 is passed to ViewDataBinding as its count of observable local fields, which sizes
		// the slots a subclass can register observers in.
		super(bindingComponent, root, 6);
		this.firstButton = firstButton;
		this.firstContainer = firstContainer;
		this.firstLabel = firstLabel;
		this.secondButton = secondButton;
		this.secondContainer = secondContainer;
		this.secondLabel = secondLabel;
		this.thirdButton = thirdButton;
	}

	public abstract void setViewModel(DateSelectionViewModel viewModel);
}
