package userattributes.sync;

import com.instabug.library.networkv2.RequestResponse;

public final class ResponseSuccessFilter implements ic0.g_2
{
    @Override
    public final boolean test(Object obj) throws Exception
    {
        return ((RequestResponse)obj).getResponseCode() == 200;
    }
}
