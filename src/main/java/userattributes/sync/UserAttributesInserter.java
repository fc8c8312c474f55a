/*
 * Writes the whole list to the database in one bulk insert as soon as apply runs, then returns an
 * already completed Completable. The write therefore happens when apply is called, not when the
 * result is subscribed to.
 */
package userattributes.sync;

import com.instabug.library.internal.storage.cache.db.userAttribute.UserAttributesDbHelper;

import java.util.List;
import io.reactivex.Completable;
import io.reactivex.functions.Function;

public final class UserAttributesInserter implements Function
{
    @Override
    public final Object apply(Object obj) throws Exception
    {
        UserAttributesDbHelper.insertBulk((List)obj);
        return Completable.complete();
    }
}
