// Stand-in for Facebook Stetho's OkHttp network interceptor (com.facebook.stetho:stetho-okhttp3,
// a debug-time network inspector that no registry here serves): with no inspector attached it
// passes every request through unchanged, as Stetho does when no debugger is connected.
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
