/*
 * Uploads each log file as its own POST request with a Basic auth header built from the username
 * and password. Each response stream is mapped to its file's path. The streams are merged and
 * collected into one list on a background scheduler, and that list goes to onSucceeded, or an
 * error goes to onFailed, through the inherited callbacks.
 */
package app.logs.upload;

import android.util.Base64;

import com.welvolin.profile.FieldMath;
import com.instabug.library.networkv2.ReactiveNetworkManager;
import com.instabug.library.networkv2.request.FileToUpload;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;

import io.reactivex.functions.Consumer;

import helpers.FunctionHelpers;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import network.BaseNetworkService;
import observers.ConsumerObserver;
import operators.CollectionEventSource;
import reactive.BufferedStream;
import reactive.EventStream;
import scheduling.SchedulerPool;

public final class LogUploader extends BaseNetworkService {
    public static LogUploader instance;
    /**
     * Only checked for non-null inside the upload loop; it has no other use here.
     */
    public LogSyncHelper config;

    public LogUploader(ReactiveNetworkManager reactiveNetworkManager, LogSyncHelper syncHelper, Request.Callbacks callbacks, FieldMath fieldMath) {
        super(reactiveNetworkManager, fieldMath, callbacks);
        this.config = syncHelper;
    }

    // Uploads every log file and reports the uploaded file paths once all requests have finished.
    public final void uploadLogs(List<File> files, String password, String username, String appToken) throws UnsupportedEncodingException {
        String safePassword;
        // A null password or username becomes the literal string "null" in the credentials.
        if (password == null) {
            safePassword = "null";
        } else {
            safePassword = password;
        }
        List<EventStream<String>> list = new LinkedList<>();
        for (File file : files) {
            // Checked per file, so a null config throws before the first request is built, and an
            // empty file list never checks it.
            LogSyncHelper syncHelper = this.config;
            Objects.requireNonNull(syncHelper);
            // Credentials are joined as username:password, UTF-8 encoded, then Base64 encoded with
            // flag 2 (NO_WRAP, no line breaks); for example, u and p give "Basic dTpw".
            Request request = new Request.Builder().url("https://api.instabug.com/sdklogs/upload").type(2).method("POST").fileToUpload(new FileToUpload("log_file", file.getName(), file.getAbsolutePath(), "file")).addParameter(new RequestParameter("app_token", appToken)).addHeader(new RequestParameter("Authorization", "Basic " + Base64.encodeToString((username == null ? "null" : username).concat(":").concat(safePassword).getBytes("UTF-8"), 2))).build();
            EventStream response = networkManager.doRequest(2, request);
            // Each response is mapped to the file path recorded in its request, so the final list
            // holds paths rather than responses.
            list.add(RxJavaPlugins.onAssembly(new CollectionEventSource(response, new UploadFilePathFunction(request))));
        }
        EventStream.fromIterable(list).flatMap(FunctionHelpers.IDENTITY, true, Integer.MAX_VALUE, BufferedStream.BUFFER_SIZE).toList().subscribeOn(SchedulerPool.background()).observeOn(SchedulerPool.background()).subscribe(new ConsumerObserver<>(new Consumer() {
            @Override
            public final void accept(Object obj) throws Exception {
                List list = (List) obj;
                // Callbacks are read at delivery time and skipped when null, in both the success
                // and the failure consumer.
                Request.Callbacks callbacks = LogUploader.this.callbacks;
                if (callbacks != null) {
                    callbacks.onSucceeded(list);
                }
            }
        }, new Consumer() {
            @Override
            public final void accept(Object obj) throws Exception {
                Throwable th = (Throwable) obj;
                Request.Callbacks callbacks = LogUploader.this.callbacks;
                if (callbacks != null) {
                    callbacks.onFailed(th);
                }
            }
        }));
    }
}
