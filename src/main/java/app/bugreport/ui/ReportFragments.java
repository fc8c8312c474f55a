/*
 * Helpers that swap fragments into a container through a FragmentManager transaction. Both show
 * methods build a fragment, put the given message into its arguments under the key "bug_message",
 * and pass it to replaceFragment with the same container view, so each call replaces whatever
 * fragment was shown there.
 */
package app.bugreport.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.instabug.bug.R;
import androidx.fragment.app.FragmentTransaction;

public final class ReportFragments {
  public static void replaceFragment(FragmentManager fragmentManager, int containerViewId, Fragment fragment, String tag, boolean addToBackStack) {
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.replace(containerViewId, fragment, tag);
    // When a back stack entry is requested, the tag also names that entry, so popping it undoes
    // this replace; without it, Back does not return to the previous fragment.
    if (addToBackStack) {
      fragmentTransaction.addToBackStack(tag);
    }
    // commit() schedules the transaction instead of running it at once, and it throws if the
    // host's state has already been saved.
    fragmentTransaction.commit();
  }

  public static void showBugMessageFragment(FragmentManager fragmentManager, String message) {
    int id = R.id_2.instabug_fragment_container;
    Fragment fragment = new com.instabug.bug.view.reporting.h.a_2();

    Bundle bundle = new Bundle();
    bundle.putString("bug_message", message);
    fragment.setArguments(bundle);
    int i = com.instabug.bug.view.reporting.h.a_2.T1;
    // Tag "a" and no back stack entry, so this screen replaces the previous one outright.
    replaceFragment(fragmentManager, id, fragment, "a", false);
  }

  public static void showCategoryFragment(FragmentManager fragmentManager, String message) {
    int id = R.id_2.instabug_fragment_container;
    Fragment fragment = new com.instabug.bug.view.reporting.i.a_2();
    Bundle bundle = new Bundle();
    bundle.putString("bug_message", message);
    fragment.setArguments(bundle);
    replaceFragment(fragmentManager, id, fragment, com.instabug.bug.view.reporting.i.a_2.T1, false);
  }
}
