/*
 * A fragment that, when attached, requires its host activity to implement FinishListener and keeps
 * it as listener until detach, when it is cleared to null.
 */
package com.veldenia.fragment;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class FinishableFragment extends Fragment {

	public FinishListener listener;

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			listener = (FinishListener) activity;
		} catch (ClassCastException e) {
			// Rethrown with the activity and the required interface name so the failing host is
			// easy to identify.
			throw new ClassCastException(activity.toString() + " must implement " + FinishListener.class.getSimpleName());
		}
	}

	@Override
	public final void onDetach() {
		super.onDetach();
		listener = null;
	}

	public interface FinishListener {
		void onFinish();
	}
}
