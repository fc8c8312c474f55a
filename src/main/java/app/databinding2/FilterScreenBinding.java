/*
 * Abstract binding for a filter screen that exposes thirty view references: three MultiSliders,
 * two radio groups, six radio buttons, three linear layouts, a RecyclerView, a frame, an image
 * view and thirteen text views. The constructor takes every view as an argument and stores each
 * one once in a final field, so the references never change after construction. It tells
 * ViewDataBinding that it observes no local fields, so nothing here is watched for changes, and
 * any data shown must be set on the views directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.apptik.widget.MultiSlider;

public abstract class FilterScreenBinding extends ViewDataBinding {
	public final LinearLayout advFilterMakeLayout;
	public final LinearLayout advFilterModelLayout;
	public final LinearLayout advFilterYearLayout;
	public final TextView advancedTitle;
	public final TextView applyButton;
	public final ImageView closeButton;
	public final MultiSlider costSlider;
	public final TextView costText;
	public final MultiSlider dailyMilesSlider;
	public final TextView dailyMilesText;
	public final MultiSlider distanceSlider;
	public final TextView distanceText;
	public final FrameLayout filterProgress;
	public final AppCompatRadioButton fuelTypeAnyButton;
	public final AppCompatRadioButton fuelTypeElectricButton;
	public final AppCompatRadioButton fuelTypeGasButton;
	public final RadioGroup fuelTypeRadioGroup;
	public final TextView fuelTypeTitle;
	public final TextView resetButton;
	public final TextView screenTitle;
	public final TextView selectedMakes;
	public final TextView selectedModels;
	public final TextView selectedYears;
	public final TextView sortByTitle;
	public final RecyclerView sortsRecyclerView;
	public final AppCompatRadioButton vehicleTierAnyButton;
	public final RadioGroup vehicleTierRadioGroup;
	public final AppCompatRadioButton vehicleTierRegularButton;
	public final AppCompatRadioButton vehicleTierSelectButton;
	public final TextView vehicleTierTitle;

	/**
	 * The parameters follow the fields' alphabetical order, not any on-screen order. Many
	 * neighbours share a type (thirteen TextViews, six radio buttons, three sliders), so two
	 * swapped arguments still compile but wire the wrong view. Check the argument order against
	 * this list whenever a view is added or removed.
	 */
	public FilterScreenBinding(Object bindingComponent, View root, LinearLayout advFilterMakeLayout, LinearLayout advFilterModelLayout, LinearLayout advFilterYearLayout, TextView advancedTitle, TextView applyButton, ImageView closeButton, MultiSlider costSlider, TextView costText, MultiSlider dailyMilesSlider, TextView dailyMilesText, MultiSlider distanceSlider, TextView distanceText, FrameLayout filterProgress, AppCompatRadioButton fuelTypeAnyButton, AppCompatRadioButton fuelTypeElectricButton, AppCompatRadioButton fuelTypeGasButton, RadioGroup fuelTypeRadioGroup, TextView fuelTypeTitle, TextView resetButton, TextView screenTitle, TextView selectedMakes, TextView selectedModels, TextView selectedYears, TextView sortByTitle, RecyclerView sortsRecyclerView, AppCompatRadioButton vehicleTierAnyButton, RadioGroup vehicleTierRadioGroup, AppCompatRadioButton vehicleTierRegularButton, AppCompatRadioButton vehicleTierSelectButton, TextView vehicleTierTitle) {
		// Zero tells ViewDataBinding that this binding observes no local fields, which matches a
		// subclass that binds no expressions.
		super(bindingComponent, root, 0);
		// Each reference is stored exactly as given and nothing checks for null, so a missing view
		// would only surface when a caller uses the field.
		this.advFilterMakeLayout = advFilterMakeLayout;
		this.advFilterModelLayout = advFilterModelLayout;
		this.advFilterYearLayout = advFilterYearLayout;
		this.advancedTitle = advancedTitle;
		this.applyButton = applyButton;
		this.closeButton = closeButton;
		this.costSlider = costSlider;
		this.costText = costText;
		this.dailyMilesSlider = dailyMilesSlider;
		this.dailyMilesText = dailyMilesText;
		this.distanceSlider = distanceSlider;
		this.distanceText = distanceText;
		this.filterProgress = filterProgress;
		this.fuelTypeAnyButton = fuelTypeAnyButton;
		this.fuelTypeElectricButton = fuelTypeElectricButton;
		this.fuelTypeGasButton = fuelTypeGasButton;
		this.fuelTypeRadioGroup = fuelTypeRadioGroup;
		this.fuelTypeTitle = fuelTypeTitle;
		this.resetButton = resetButton;
		this.screenTitle = screenTitle;
		this.selectedMakes = selectedMakes;
		this.selectedModels = selectedModels;
		this.selectedYears = selectedYears;
		this.sortByTitle = sortByTitle;
		this.sortsRecyclerView = sortsRecyclerView;
		this.vehicleTierAnyButton = vehicleTierAnyButton;
		this.vehicleTierRadioGroup = vehicleTierRadioGroup;
		this.vehicleTierRegularButton = vehicleTierRegularButton;
		this.vehicleTierSelectButton = vehicleTierSelectButton;
		this.vehicleTierTitle = vehicleTierTitle;
	}
}
