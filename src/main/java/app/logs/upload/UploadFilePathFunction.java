package app.logs.upload;

import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;

import io.reactivex.functions.Function;

// Maps a finished upload response to the path of the file that was uploaded.
public final class UploadFilePathFunction implements Function {
    public final Request request;

    public UploadFilePathFunction(Request request) {
        this.request = request;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // The response is not inspected; only the request's file decides the result.
        RequestResponse requestResponse = (RequestResponse) obj;
        if (this.request.getFileToUpload() != null) {
            return this.request.getFileToUpload().getFilePath();
        }
        // Null is returned when the request carried no file.
        return null;
    }
}
