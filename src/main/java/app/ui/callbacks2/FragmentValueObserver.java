/*
 * Forwards observed values to a fragment handler chosen by kind: kind 0 passes an event, and any
 * other kind passes a query string.
 */
package app.ui.callbacks2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.forms2.Event;

import com.belsaro.ui.features.connection.connecting.LinkItemConnectingFragment;
import com.belsaro.ui.features.search.payrollproviders.SelectCalleRenFragment;

public final class FragmentValueObserver implements Observer {
	// Selects which of the bundled observers runs.
	public final int kind;
	/**
	 * Must be the fragment type that the chosen kind casts it to.
	 */
	public final Fragment fragment;

	public FragmentValueObserver(Fragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object obj) {
		switch (kind) {
		case 0:
			LinkItemConnectingFragment.onEvent((LinkItemConnectingFragment) fragment, (Event) obj);
			break;
		default:
			SelectCalleRenFragment.onQueryChanged((SelectCalleRenFragment) fragment, (String) obj);
			break;
		}
	}
}
