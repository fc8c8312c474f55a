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
import app.stats.a0_2;

/**
 * kind 0 builds an ActivityResultPoster, 1 a SocialLoginUseCaseImpl, 2 an object derived from the
 * activity, 3 a MessageAdapter and 4 a ToastMessenger. Any other value, negatives included, builds
 * a RentalTracker.
 */
public final class ServiceFactory
        implements jb0.b_2 {

    public final int kind;

    public final kd0.a_2 delegate;

    /**
     * delegate.get() runs once per call, after the kind is chosen, and its value must match that
     * kind's cast.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 0:
                Activity activity3 = (Activity) delegate.get();
                a0_2.e(activity3, "activity");
                return new ActivityResultPoster(activity3);
        }

        switch (kind) {
            case 1:
                AuthRepository authRepository = (AuthRepository) delegate.get();
                a0_2.e(authRepository, "authRepository");
                return new SocialLoginUseCaseImpl(authRepository);
        }

        switch (kind) {
            case 2:
                Activity activity2 = (Activity) delegate.get();
                return android.support.v4.media.session.b_2.a(activity2, "activity", "activity.resources");
        }

        switch (kind) {
            case 3:
                Resources resources2 = (Resources) delegate.get();
                a0_2.e(resources2, "resources");
                return new MessageAdapter(resources2);
        }

        switch (kind) {
            case 4:
                Activity activity1 = (Activity) delegate.get();
                a0_2.e(activity1, "activity");
                return new ToastMessenger(activity1);
        }

        HcTracker hcTracker1 = (HcTracker) delegate.get();
        a0_2.e(hcTracker1, "tracker");
        return new RentalTracker(hcTracker1);
    }

    public ServiceFactory(
            kd0.a_2 delegate0,
            int kind0) {
        this.kind = kind0;
        this.delegate = delegate0;
    }
}
