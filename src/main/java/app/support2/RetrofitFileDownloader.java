/*
 * Builds a fresh Retrofit client on each call, based on the URL's scheme and host. It requests the
 * full URL through DownloadService and flatMaps the response into FlatMapFunction variant 2, which
 * writes it to localFilePath. The network call starts only when the returned Single is subscribed.
 * Checked exceptions thrown while setting up are rethrown without being declared.
 */
package app.support2;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.net.URL;

import mapping.FlatMapFunction;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RetrofitFileDownloader implements FileDownloader {
    @Override
    public final Single<File> downloadFile(String url, String localFilePath) {
        try {
            // Only localFilePath is checked. A null url fails at the URL constructor instead.
            Intrinsics.checkNotNullParameter(localFilePath, "localFilePath");
            URL destinationURL = new URL(url);
            // Any port and path are dropped from the base. The full url is still passed to
            // downloadFile below.
            String baseURL = destinationURL.getProtocol() + "://" + destinationURL.getHost();
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseURL);
            // Each call creates its own OkHttpClient, so calls share no connection pool.
            builder.client(new OkHttpClient.Builder().build());
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            // The downloaded body is written to localFilePath by the mapper.
            Single<File> saveFile = builder.build().create(DownloadService.class).downloadFile(url)
                    .flatMap(new FlatMapFunction(this, localFilePath, 2));
           Intrinsics.checkNotNullExpressionValue(saveFile, "downloadService.downloadFile(url)\n            .flatMap {\n                saveToDiskRx(it, localFilePath)\n            }");
            return saveFile;
        } catch (Throwable thrown) {
            // A MalformedURLException from new URL therefore reaches callers unwrapped, even
            // though the method does not declare it.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions (such as a malformed URL) without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged and
        // the return is never reached.
        throw (T) thrown;
    }
}
