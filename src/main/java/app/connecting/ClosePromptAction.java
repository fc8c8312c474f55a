/*
 * A zero-argument Kotlin function that, when invoked, calls popToRoot on the host activity of the
 * connecting fragment it holds, then returns Unit.
 */
package app.connecting;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.belsaro.BelsaroMainActivity;
import com.belsaro.ui.features.connection.connecting.LinkItemConnectingFragment;

import kotlin.Unit;

public final class ClosePromptAction extends Lambda implements Function0 {
    public final LinkItemConnectingFragment fragment;

    public ClosePromptAction(LinkItemConnectingFragment linkItemConnectingFragment) {
        super(0);
        this.fragment = linkItemConnectingFragment;
    }

    @Override
    public Object invoke() {
        Fragment fragment = this.fragment;
        ((BelsaroMainActivity) fragment.requireActivity()).popToRoot();
        return Unit.INSTANCE;
    }
}
