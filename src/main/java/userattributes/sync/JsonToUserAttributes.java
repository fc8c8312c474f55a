/*
 * RxJava function that parses a JSON string into a new UserAttributes via fromJson. In
 * UserAttributesSyncFunction, its input stage is ResponseBodyExtractor.
 */
package userattributes.sync;

import com.instabug.library.model.UserAttributes;
import io.reactivex.functions.Function;

public final class JsonToUserAttributes implements Function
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
