/*
 * Predicate accepting any response code below 400: 200 and 304 pass, while 404 and 500 do not.
 */
package userattributes.sync;

import com.instabug.library.networkv2.RequestResponse;

public final class ResponseNotErrorFilter implements io.reactivex.functions.Predicate
{
    @Override
    public final boolean test(Object obj) throws Exception
    {
        return ((RequestResponse)obj).getResponseCode() < 400;
    }
}
