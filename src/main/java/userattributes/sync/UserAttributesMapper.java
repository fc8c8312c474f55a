package userattributes.sync;

import com.instabug.library.model.UserAttributes;

public final class UserAttributesMapper implements ic0.f_2
{
    @Override
    public final Object apply(Object obj) throws Exception
    {
        return ((UserAttributes)obj).getMap();
    }
}
