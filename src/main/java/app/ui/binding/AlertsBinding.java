/*
 * Abstract binding for the alerts layout that exposes its recycler view and view model; the 1
 * passed up is its count of observed local fields, the isEmpty live data.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.alerts.AlertsViewModel;

public abstract class AlertsBinding extends ViewDataBinding {

	public final RecyclerView recyclerView;

	public AlertsViewModel viewModel;

	public AlertsBinding(Object component,View view,RecyclerView recyclerView) {
		super(component,view,1);
		this.recyclerView = recyclerView;
	}

	public abstract void setViewModel(AlertsViewModel alertsViewModel);
}
