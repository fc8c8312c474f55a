package userattributes.sync;

import com.instabug.library.internal.storage.cache.db.userAttribute.UserAttributesDbHelper;

import java.util.List;

public final class UserAttributesInserter implements ic0.f_2
{
    @Override
    public final Object apply(Object obj) throws Exception
    {
        UserAttributesDbHelper.insertBulk((List)obj);
        return ec0.b_2.d();
    }
}
