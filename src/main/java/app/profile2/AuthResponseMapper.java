/*
 * Maps Apollo responses inside RxJava chains and reads one nested GraphQL object, choosing its
 * behaviour from an integer mode fixed at construction. Mode 0 unwraps the sign-up mutation result
 * and turns a missing result into an exception. Any other mode builds a VerificationDocument from
 * the document upload mutation, using empty strings for missing URLs. The read method, used
 * through the ObjectReader interface, ignores the mode. The three static instances carry the modes
 * 0, 1 and 2.
 */
package app.profile2;

import kotlin.collections.CollectionsKt;

import com.welvolin.graphql.api.GetQuaroDorByIdQuery;
import com.welvolin.graphql.api.SignUpUserMutation;
import com.welvolin.graphql.api.UploadMissingDocsMutation;
import com.welvolin.zalrivel.model.VerificationDocument;
import com.welvolin.utils.exceptions.WelvoLinException;

import io.reactivex.functions.Function;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AuthResponseMapper implements Function, ResponseReader.ObjectReader {

    public static final AuthResponseMapper signUpMapper = new AuthResponseMapper(0);
    public static final AuthResponseMapper uploadDocsMapper = new AuthResponseMapper(1);
    /**
     * This instance serves the ObjectReader side; passed to apply, mode 2 would take the default
     * branch just like mode 1.
     */
    public static final AuthResponseMapper edgeReader = new AuthResponseMapper(2);
    public final int mode;

    public AuthResponseMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object object) throws WelvoLinException {
        switch (mode) {
            case 0: {
                Response response = (Response) object;
                Intrinsics.checkNotNullParameter(response, "response");
                SignUpUserMutation.Data data = (SignUpUserMutation.Data) response.getData();
                SignUpUserMutation.SignUpUser signUpUser;
                // A missing data block and a null signUpUser are handled alike, since both lead to
                // the error path.
                if (data == null) {
                    signUpUser = null;
                } else {
                    signUpUser = data.getSignUpUser();
                }
                if (signUpUser == null) {
                    // Only the first GraphQL error is reported, so errors ["Email taken", "Invalid
                    // zip"] give WelvoLinException("Email taken"); with no errors, or a first
                    // error without a message, the exception carries an empty message.
                    List errors = response.getErrors();
                    Intrinsics.checkNotNullExpressionValue(errors, "response.errors()");
                    Error responseError = (Error) CollectionsKt.firstOrNull(errors);
                    String errorMsg = null;
                    if (responseError != null) {
                        errorMsg = responseError.getMessage();
                    }
                    if (errorMsg == null) {
                        errorMsg = "";
                    }
                    // Thrown from apply, the exception reaches the subscriber as the Single's
                    // error.
                    throw new WelvoLinException(errorMsg);
                }
                return signUpUser;
            }
            default: {
                Response response = (Response) object;
                Intrinsics.checkNotNullParameter(response, "response");
                UploadMissingDocsMutation.Data data = (UploadMissingDocsMutation.Data) response.getData();
                String url;
                UploadMissingDocsMutation.SubmitVerificationDocument document;
                // A null anywhere along data, submitVerificationDocument and url gives an empty
                // url.
                if (data == null || (document = data.getSubmitVerificationDocument()) == null
                        || (url = document.getUrl()) == null) {
                    url = "";
                }
                String thumbnailUrl = "";
                // The thumbnail is found by a second walk from the same response with the same
                // fallback, so a document that has a url but no thumbnail gives
                // VerificationDocument(url, "").
                UploadMissingDocsMutation.Data thumbnailData = (UploadMissingDocsMutation.Data) response.getData();
                if (thumbnailData != null) {
                    UploadMissingDocsMutation.SubmitVerificationDocument thumbnailDocument = thumbnailData.getSubmitVerificationDocument();
                    if (thumbnailDocument != null) {
                        String documentThumbnailUrl = thumbnailDocument.getThumbnailUrl();
                        if (documentThumbnailUrl != null) {
                            thumbnailUrl = documentThumbnailUrl;
                        }
                    }
                }
                return new VerificationDocument(url, thumbnailUrl);
            }
        }
    }

    @Override
    public final Object read(ResponseReader responseReader) {
        // The edge's node, as GetQuaroDorByIdQuery.Edge reads it.
        return GetQuaroDorByIdQuery.Node.Companion.invoke(responseReader);
    }
}
