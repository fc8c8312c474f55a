package mapping;

import kotlin.collections.CollectionsKt;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.welvolin.bgc.data.UploadFrontLicenseException;
import com.welvolin.graphql.api.AndroidUploadFileMutation;
import com.welvolin.graphql.api.FindSimilarAvailableCarQuery;
import com.welvolin.graphql.api.ViewerUserSummaryQuery;

import io.reactivex.functions.Function;

import gqlclient.JsonReader2;
import gqlclient.Response2;
import gqlclient.ResponseError;
import gqlclient.ResponseReader;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * A stateless adapter whose three shared instances all behave identically, since the class holds
 * no fields. As an Rx Function, apply pulls the uploaded file's id out of an upload-file mutation
 * response and signals each failure as an UploadFrontLicenseException. As a list collector, it
 * delegates to FindSimilarAvailableCarQuery.Offer. As a response-reader parser, it reads the
 * viewer summary fragments.
 */
public final class MutationResponseMapper implements FeatureManager.Callback, Function, JsonReader2.Collector, ResponseReader.Parser {
    public static final MutationResponseMapper fileIdMapper = new MutationResponseMapper();
    public static final MutationResponseMapper offerMapper = new MutationResponseMapper();
    public static final MutationResponseMapper summaryMapper = new MutationResponseMapper();

    @Override // functions.Mapper
    public final Object apply(Object obj) throws UploadFrontLicenseException {
        Response2 response = (Response2) obj;
        Intrinsics.checkNotNullParameter(response, "response");
        String str = null;
        // Errors are checked before data, so any error aborts even when data is present; if the
        // first error or its message is null, the text reads "code: null".
        if (response.hasErrors()) {
            List errors = response.errors;
            Intrinsics.checkNotNullExpressionValue(errors, "response.errors()");
            ResponseError responseError = (ResponseError) CollectionsKt.firstOrNull(errors);
            throw new UploadFrontLicenseException(Intrinsics.stringPlus("code: ", responseError != null ? responseError.message : str));
        }
        AndroidUploadFileMutation.Data data = (AndroidUploadFileMutation.Data) response.data;
        if (data != null) {
            AndroidUploadFileMutation.UploadFile uploadFile = data.getUploadFile();
            if (uploadFile != null) {
                str = uploadFile.getId();
            }
        }
        // A missing data object, a missing uploadFile and a null id all end up here with the same
        // message.
        if (str == null) {
            throw new UploadFrontLicenseException("File Id is null");
        }
        return str;
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public final void onCompleted(boolean z) {
        // Passes the completion flag straight on to InstrumentManager.b.
        InstrumentManager.b(z);
    }

    @Override // gqlclient.JsonReader2.Collector
    public final void parseItem(List list, JsonReader2.Reader reader) {
        FindSimilarAvailableCarQuery.Offer.collectItems(list, reader);
    }

    @Override // gqlclient.ResponseReader.Parser
    public final Object parse(ResponseReader responseReader) {
        return ViewerUserSummaryQuery.Me.Fragments.Companion.read(responseReader);
    }
}
