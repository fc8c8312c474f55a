package userattributes.sync;

import com.instabug.library.networkv2.RequestResponse;

public final class ResponseBodyExtractor implements ic0.f_2
{
    @Override
    public final Object apply(Object obj) throws Exception
    {
        obj = (RequestResponse)obj;
        if(obj != null && ((RequestResponse) (obj)).getResponseBody() != null)
        {
            return (String)((RequestResponse) (obj)).getResponseBody();
        } else
        {
            String s = "{}";
            return s;
        }
    }
}
