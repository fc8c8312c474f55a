/*
 * Callable that runs one of two jobs chosen by index and casts its two untyped arguments to suit
 * that job. Index 0 takes init parameters and the chat main object. If the cache is not ready, it
 * clears cached data blocking and returns that result. Otherwise it stops local caching for
 * database and memory, clears the preference store if one exists, and returns Unit. Any other
 * index takes a stat collector and an optional delay. It schedules a stats send when collection is
 * enabled and the last send is older than the flush interval.
 */
package app.notification;

import android.content.SharedPreferences;

import java.util.NoSuchElementException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import chat.response.PreferenceStore;
import app.context2.ChatMain;
import app.filter2.InitParams;
import app.log2.Logger2;
import app.messagecache.CacheMode;
import app.stat.StatCollector;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.random.Random;
import kotlin.ranges.LongRange;
import kotlin.ranges.RangesKt;

public final class DbSetupCallable implements Callable {
    public final int index;
    public final Object first;
    public final Object second;

    @Override
    public final Object call() {
        switch (index) {
            case 0:
                {
                    InitParams initParams = (InitParams) this.first;
                    ChatMain chatMain = (ChatMain) this.second;
                    Intrinsics.checkNotNullParameter(initParams, "$initParams");
                    ChatCore core = ChatCore.INSTANCE;
                    String message = Intrinsics.stringPlus("isDatabaseSetupFinished: ", ChatCore.cacheReady);
                    Logger2.debug(message);
                    Object result;
                    // When cacheReady is false, the return value of the blocking clear becomes the
                    // callable's result.
                    if (!ChatCore.cacheReady) {
                        result = core.clearCachedDataBlocking(initParams.context);
                    } else {
                        chatMain.stopLocalCachingJobs(CacheMode.DB_AND_MEMORY);
                        boolean isMissing;
                        SharedPreferences preferences = PreferenceStore.preferences;

                        // When the store's preferences are null, clearing is skipped.
                        if (preferences == null) {
                            isMissing = true;
                        } else {
                            isMissing = false;
                        }

                        if (!isMissing) {
                            if (preferences == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                                throw null;
                            }
                            // apply writes the cleared preferences asynchronously and does not
                            // block this call.
                            preferences.edit().clear().apply();
                        }
                        result = Unit.INSTANCE;
                    }
                    return result;
                }
            default:
                {
                    StatCollector collector = (StatCollector) this.first;
                    Long delay = (Long) this.second;
                    Intrinsics.checkNotNullParameter(collector, "this$0");
                    Unit result;
                    // When collection is not ENABLED, the job returns without sending anything.
                    if (collector.state != StatCollector.StatState.ENABLED) {
                        result = Unit.INSTANCE;
                    } else {
                        // A missing timestamp reads as 0. The elapsed time is then the full
                        // current epoch time, so a send is due the first time this runs.
                        long lastSentAt = ((SharedPreferences) collector.localPrefs.source).getLong("PREFERENCE_KEY_LAST_SENT_AT", 0L);
                        // Example: with a flush interval of 3,600,000 ms and a last send 4,000,000
                        // ms ago, 4,000,000 > 3,600,000, so a send is scheduled. An elapsed time
                        // exactly equal to the interval does not send.
                        if (System.currentTimeMillis() - lastSentAt > collector.flushIntervalMillis) {
                            // The range is 0 to 180 seconds inclusive. It is multiplied by 1000
                            // below, giving a delay of 0 to 180,000 ms.
                            LongRange range = new LongRange(0L, TimeUnit.MINUTES.toSeconds(3L));
                            Random.Default random = Random.Default;
                            long randomSeconds;
                            try {
                                randomSeconds = RangesKt.random(range, random);
                            } catch (IllegalArgumentException e) {
                                throw new NoSuchElementException(e.getMessage());
                            }
                            // Without an explicit delay, wait a random time of up to three minutes
                            collector.sendStats2(delay != null ? delay.longValue() : randomSeconds * 1000);
                        }
                        result = Unit.INSTANCE;
                    }
                    return result;
                }
        }
    }

    /**
     * The arguments must have the types that the branch chosen by index casts them to, or call
     * throws ClassCastException.
     */
    public DbSetupCallable(Object first, Object second, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
    }
}
