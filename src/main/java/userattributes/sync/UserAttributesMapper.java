/*
 * Extracts the key-value map from parsed UserAttributes; in UserAttributesSyncFunction, the stage
 * after it uses AttributeMapConverter.
 */
package userattributes.sync;

import com.instabug.library.model.UserAttributes;
import io.reactivex.functions.Function;

public final class UserAttributesMapper implements Function
{
    @Override
    public final Object apply(Object obj) throws Exception
    {
        return ((UserAttributes)obj).getMap();
    }
}
