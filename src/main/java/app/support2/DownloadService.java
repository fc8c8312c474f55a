package app.support2;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit service that fetches a file's bytes from the full URL it is given.
 */
public interface DownloadService {
    @Streaming
    @GET
    Single<ResponseBody> downloadFile(@Url String url);
}
