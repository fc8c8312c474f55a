package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The subscribe-with-lambdas helpers the view models subscribe their Rx calls through. */
@RunWith(RobolectricTestRunner.class)
public class ObservableSubscriberTest {
    @Test
    public void aSingleReachesOnSuccessOrOnErrorAndACompletableReachesOnComplete() {
        List<Object> seen = new ArrayList<>();
        ObservableSubscriber.subscribeSingle(Single.just("car-1"), e -> { seen.add(e); return Unit.INSTANCE; },
                v -> { seen.add("ok " + v); return Unit.INSTANCE; });
        IllegalStateException failure = new IllegalStateException("offline");
        ObservableSubscriber.subscribeSingle(Single.error(failure), e -> { seen.add(e); return Unit.INSTANCE; },
                v -> { seen.add("ok " + v); return Unit.INSTANCE; });
        Disposable done = ObservableSubscriber.subscribeWithCallbacks(Completable.complete(),
                e -> { seen.add(e); return Unit.INSTANCE; }, () -> { seen.add("done"); return Unit.INSTANCE; });

        assertEquals("ok car-1", seen.get(0));
        assertEquals(failure, seen.get(1));
        assertEquals("done", seen.get(2));
        assertTrue(done.isDisposed());
    }

    @Test
    public void theDefaultsDropTheHandlersTheMaskNames() {
        List<Object> seen = new ArrayList<>();
        // bit 2: the success handler is replaced by the no-op one
        ObservableSubscriber.subscribeSingleWithDefaults(Single.just(5), e -> { seen.add(e); return Unit.INSTANCE; },
                v -> { seen.add(v); return Unit.INSTANCE; }, 2);
        assertTrue(seen.isEmpty());
    }
}
