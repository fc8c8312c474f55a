/*
 * Dagger factory whose kind picks what get builds from its single delegate: kind 0 hands back the
 * activity itself, kind 1 wraps a ChatRepository in a ProviderHolder, and any other kind wraps an
 * HcTracker in a DocumentUploadTracker.
 */
package app.di14;

import androidx.fragment.app.FragmentActivity;

import com.welvolin.analytics.core.HcTracker;

import app.chat.ChatRepository;
import app.chat2.ProviderHolder;
import analytics.upload.DocumentUploadTracker;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ChatFactory
        implements Factory {

    public final int kind;

    public final Provider delegate;

    @Override
    public Object get() {
        // Each case returns, so control reaches the next switch only when kind did not match; a
        // delegate whose value is not the type cast for that kind throws ClassCastException.
        switch (kind) {
            case 0:
                FragmentActivity activity = (FragmentActivity) delegate.get();
                // Throws if the delegate yields null; the same activity object is returned, not a
                // copy or wrapper.
                Intrinsics.checkNotNullParameter(activity, "activity");
                return activity;
        }

        switch (kind) {
            case 1:
                ChatRepository chatRepository = (ChatRepository) delegate.get();
                Intrinsics.checkNotNullParameter(chatRepository, "chatRepository");
                return new ProviderHolder(chatRepository);
        }

        // Reached for every kind but 0 and 1, for example 2 or -1.
        HcTracker hcTracker = (HcTracker) delegate.get();
        Intrinsics.checkNotNullParameter(hcTracker, "tracker");
        return new DocumentUploadTracker(hcTracker);
    }

    public ChatFactory(
            Provider delegate0,
            int _kind) {
        this.kind = _kind;
        this.delegate = delegate0;
    }
}
