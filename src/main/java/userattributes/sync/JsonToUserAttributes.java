package userattributes.sync;

import com.instabug.library.model.UserAttributes;

public final class JsonToUserAttributes implements ic0.f_2
{
    @Override
    public final Object apply(Object obj) throws Exception
    {
        String s = (String)obj;
        obj = new UserAttributes();
        ((UserAttributes)obj).fromJson(s);
        return obj;
    }
}
