/*
 * RxJava consumer that stores the parsed attributes' TTL under "key_user_attrs_ttl", converting
 * seconds to milliseconds: a TTL of 3600 is saved as 3,600,000. UserAttributesSyncFunction
 * compares elapsed time against this stored value.
 */
package userattributes.sync;

import com.instabug.library.model.UserAttributes;

import java.util.concurrent.TimeUnit;
import io.reactivex.functions.Consumer;

public final class TtlPersister implements Consumer
{
    public final UserAttributesRepository repository;

    @Override
    public final void accept(Object obj) throws Exception
    {
        long l = TimeUnit.SECONDS.toMillis(((UserAttributes)obj).getTtl());
        repository.preferences.saveOrUpdateLong("key_user_attrs_ttl", l);
    }

    public TtlPersister(UserAttributesRepository repository)
    {
        this.repository = repository;
    }
}
