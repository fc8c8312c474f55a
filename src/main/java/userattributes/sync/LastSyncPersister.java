/*
 * RxJava consumer that records the current time as "key_user_attrs_last_sync" whenever it receives
 * a response; the response itself is only cast, never read.
 */
package userattributes.sync;

import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.util.TimeUtils;
import io.reactivex.functions.Consumer;

public final class LastSyncPersister implements Consumer
{
    public final UserAttributesRepository repository;

    @Override
    public final void accept(Object obj) throws Exception
    {
        RequestResponse response = (RequestResponse)obj;
        UserAttributesRepository repository = this.repository;
        long l = TimeUtils.currentTimeMillis();
        // UserAttributesSyncFunction subtracts this value from the clock to decide whether the
        // cached attributes have outlived their TTL.
        repository.preferences.saveOrUpdateLong("key_user_attrs_last_sync", l);
    }

    public LastSyncPersister(UserAttributesRepository repository)
    {
        this.repository = repository;
    }
}
