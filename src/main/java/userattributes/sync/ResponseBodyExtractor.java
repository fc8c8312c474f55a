/*
 * Pulls the response body out as a String and substitutes "{}" when the response or its body is
 * null, so the parsing stage never receives null.
 */
package userattributes.sync;

import com.instabug.library.networkv2.RequestResponse;
import io.reactivex.functions.Function;

public final class ResponseBodyExtractor implements Function
{
    @Override
    public final Object apply(Object obj) throws Exception
    {
        obj = (RequestResponse)obj;
        if(obj != null && ((RequestResponse) (obj)).getResponseBody() != null)
        {
            // A body that isn't a String raises ClassCastException here.
            return (String)((RequestResponse) (obj)).getResponseBody();
        } else
        {
            String s = "{}";
            return s;
        }
    }
}
