/*
 * A fragment that, on attach, reads the "perms" string array from its arguments and requests those
 * permissions with request code 0.
 */
package com.veldenia.perms;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class PermissionsFragment extends Fragment {

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// Throws NullPointerException if the fragment was added without arguments.
		String[] perms = getArguments().getStringArray("perms");
		requestPermissions(perms, 0);
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		throw null;
	}
}
