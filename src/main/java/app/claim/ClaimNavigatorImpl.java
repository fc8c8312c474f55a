/*
 * Implements the DamageFlow steps on a FragmentActivity. Each screen-opening method passes a
 * shared fragment factory to replaceFragment, which swaps the host container's fragment with slide
 * animations and records the change on the back stack. Support calls and messages launch other
 * activities, finishWithResult closes the activity with a result, and goHome delegates to the flow
 * controller's clear.
 */
package app.claim;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;
import app.photopicker.Clearable;

import com.welvolin.chat.views.MessageActivity;
import com.lanletor.hyrecarandroid.R;

public final class ClaimNavigatorImpl implements DamageFlow {
	public final FragmentActivity activity;
	public final Clearable flowController;

	public ClaimNavigatorImpl(FragmentActivity activity, Clearable flowController) {
		super();
		this.activity = activity;
		this.flowController = flowController;
	}

	@Override
	public void callSupport() {
		Intent intent = new Intent(Intent.ACTION_DIAL);
		// ACTION_DIAL only opens the dialer with the number filled in and does not place the call,
		// so no call permission is needed.
		intent.setData(Uri.parse("tel:5555550100"));
		activity.startActivity(intent);
	}

	@Override
	public void finishWithResult(int resultCode) {
		// The result has to be set before finish so that the calling activity receives it.
		activity.setResult(resultCode);
		activity.finish();
	}

	@Override
	public void goHome() {
		flowController.clear();
	}

	@Override
	public void openAccidentDetails() {
		replaceFragment(AccidentDetailFactory.INSTANCE);
	}

	@Override
	public void openAccidentOverview() {
		replaceFragment(AccidentOverviewFactory.INSTANCE);
	}

	@Override
	public void openDateAndLocation() {
		replaceFragment(SelectDateAndLocationFactory.INSTANCE);
	}

	@Override
	public void openMessages() {
		Context c = activity;
		c.startActivity(MessageActivity.Companion.createSupportIntent(c));
	}

	@Override
	public void openSelectDamage() {
		replaceFragment(SelectDamageFactory.INSTANCE);
	}

	@Override
	public void openThankYou() {
		replaceFragment(ThankYouFactory.INSTANCE);
	}

	@Override
	public void openUploadImages() {
		replaceFragment(UploadImagesFactory.INSTANCE);
	}

	/**
	 * Each call builds a fresh fragment from the factory. Because the transaction goes on the back
	 * stack, pressing back restores the previous screen.
	 */
	public void replaceFragment(Function0<? extends Fragment> factory) {
		final Fragment newFragment = factory.invoke();
		final FragmentManager fm = activity.getSupportFragmentManager();
		// transaction into the host container with slide animations
		final FragmentTransaction transaction = fm.beginTransaction();
		transaction
				.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
		transaction.replace(R.id.hostFragment, newFragment, null);
		transaction.addToBackStack(null);
		// commit schedules the transaction on the main thread rather than running it immediately.
		transaction.commit();
	}
}
