/*
 * Kotlin function reference to popBackScreen on a LinkItemLoginFragment receiver; invoking it asks
 * the hosting BelsaroMainActivity to pop back to its list fragment.
 */
package app.belsaro.login;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import com.belsaro.BelsaroMainActivity;
import com.belsaro.ui.features.connection.authentication.login.LinkItemLoginFragment;

import kotlin.reflect.KProperty;

import kotlin.Unit;

public final class PopBackScreenAction extends FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is detached, and the cast
        // fails if the host is any other activity.
        Fragment fragment = (LinkItemLoginFragment) this.receiver;
        KProperty<Object>[] kPropertyArr = LinkItemLoginFragment.bindingDelegates;
        ((BelsaroMainActivity) fragment.requireActivity()).popToListFragment();
        return Unit.INSTANCE;
    }

    public PopBackScreenAction(Object obj) {
        super(0, obj, LinkItemLoginFragment.class, "popBackScreen", "popBackScreen()V", 0);
    }
}
