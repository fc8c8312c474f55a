/*
 * Dagger factory that builds one of six products from one delegate by kind: an
 * ActivityResultPoster (0), a SocialLoginUseCaseImpl (1), the value b_2.a gives for an activity
 * (2), a MessageAdapter over Resources (3), a ToastMessenger (4), or a RentalTracker for any other
 * kind. Each case returns, so later switches run only when earlier ones miss.
 */
package app.di14;

import android.app.Activity;
import android.content.res.Resources;

import com.welvolin.analytics.core.HcTracker;
import com.welvolin.utils.android.ActivityResultPoster;

import app.contract.RentalTracker;
import app.profile2.AuthRepository;
import app.ui.widget.ToastMessenger;
import auth2.SocialLoginUseCaseImpl;
import chat.messages.ui.MessageAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceFactory
        implements Factory {

    public final int kind;

    public final Provider delegate;

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                Activity activity3 = (Activity) delegate.get();
                Intrinsics.checkNotNullParameter(activity3, "activity");
                return new ActivityResultPoster(activity3);
        }

        switch (kind) {
            case 1:
                AuthRepository authRepository = (AuthRepository) delegate.get();
                Intrinsics.checkNotNullParameter(authRepository, "authRepository");
                return new SocialLoginUseCaseImpl(authRepository);
        }

        switch (kind) {
            case 2:
                Activity activity2 = (Activity) delegate.get();
                // Unlike the other kinds, no null check runs here; the activity and two label
                // strings go straight to b_2.a.
                return android.support.v4.media.session.b_2.a(activity2, "activity", "activity.resources");
        }

        switch (kind) {
            case 3:
                Resources resources2 = (Resources) delegate.get();
                Intrinsics.checkNotNullParameter(resources2, "resources");
                return new MessageAdapter(resources2);
        }

        switch (kind) {
            case 4:
                Activity activity1 = (Activity) delegate.get();
                Intrinsics.checkNotNullParameter(activity1, "activity");
                return new ToastMessenger(activity1);
        }

        // Fallback for every unmatched kind, for example 5 or -1; the delegate must then yield an
        // HcTracker, or the cast throws ClassCastException.
        HcTracker hcTracker1 = (HcTracker) delegate.get();
        Intrinsics.checkNotNullParameter(hcTracker1, "tracker");
        return new RentalTracker(hcTracker1);
    }

    public ServiceFactory(
            Provider delegate0,
            int kind0) {
        this.kind = kind0;
        this.delegate = delegate0;
    }
}
