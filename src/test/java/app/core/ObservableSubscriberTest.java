package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The subscribe-with-lambdas helpers the view models subscribe their Rx calls through (subscribeSingle and
 * subscribeWithCallbacks run in the card form's and the rental documents' jobs): the defaults entry, which no caller reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class ObservableSubscriberTest {
    @Test
    public void theDefaultsDropTheHandlersTheMaskNames() {
        List<Object> seen = new ArrayList<>();
        // bit 2: the success handler is replaced by the no-op one
        ObservableSubscriber.subscribeSingleWithDefaults(Single.just(5), e -> { seen.add(e); return Unit.INSTANCE; },
                v -> { seen.add(v); return Unit.INSTANCE; }, 2);
        assertTrue(seen.isEmpty());
        // the error handler the mask keeps still runs
        IllegalStateException failure = new IllegalStateException("refused");
        ObservableSubscriber.subscribeSingleWithDefaults(Single.error(failure), e -> { seen.add(e); return Unit.INSTANCE; },
                v -> { seen.add(v); return Unit.INSTANCE; }, 2);
        assertEquals(Collections.singletonList(failure), seen);
    }
}
