/*
 * Shared instances that play two separate single-method roles. As a database job it calls f() on a
 * MessageDao and reports whether that call returned without throwing. As a mapping function it
 * turns a CarInfo aggregate into display text.
 */
package cardetail;

import com.welvolin.explore_car.data.models.CarInfo;
import com.sendbird.android.internal.caching.db.MessageDao;

import explore.map.ThrowableLogger;

import app.messagecache.MessageCacheBase;

import androidx.arch.core.util.Function;

public final class CarAggregateMapper implements Function, MessageCacheBase.DbJob {
    public static final CarAggregateMapper clearAction = new CarAggregateMapper();
    public static final CarAggregateMapper aggregateMapper = new CarAggregateMapper();

    @Override // app.messagecache.MessageCacheBase.DbJob
    public final Object execute(Object obj) {
        boolean cleared;
        MessageDao it = (MessageDao) obj;
        try {
            it.f();
            cleared = true;
        } catch (Throwable e) {
            ThrowableLogger.instance.invoke(e);
            cleared = false;
        }
        return Boolean.valueOf(cleared);
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        Integer aggregate = ((CarInfo) obj).getAggregate();
        // A null aggregate shows as "0", and a value of 12 becomes "12".
        return String.valueOf(aggregate == null ? 0 : aggregate.intValue());
    }
}
