/*
 * RxJava function that rebuilds a list of user attribute items. Each new item keeps the old key
 * and value but carries the app token given to the constructor and the fixed arguments false and
 * 1.
 */
package userattributes.sync;

import model.UserAttributeItem;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Function;

public final class AttributeListMapper implements Function
{
    public final UserAttributesDependencies dependencies;
    public final String appToken;

    @Override
    public final Object apply(Object obj) throws Exception
    {
        Object obj1 = (List)obj;
        String token = appToken;
        // getClass() is called only so that a null dependencies object throws NullPointerException
        // here.
        dependencies.getClass();
        ArrayList arraylist = new ArrayList();
        // Input order is kept, an empty list yields an empty new list, and the input list and its
        // items are not modified.
        for (UserAttributeItem attribute : (List<UserAttributeItem>) obj1)
        {
            String name = attribute.key;
            String value = attribute.value;
            UserAttributeItem attribute1 = new UserAttributeItem(name, value, token, false, 1);
            arraylist.add(attribute1);
        }
        return arraylist;
    }

    public AttributeListMapper(UserAttributesDependencies userattributesdependencies, String s)
    {
        dependencies = userattributesdependencies;
        appToken = s;
    }
}
