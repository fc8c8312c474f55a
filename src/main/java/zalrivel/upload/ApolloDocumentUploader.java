/*
 * Uploads a verification document through an Apollo GraphQL mutation. The file is wrapped as a
 * FileUpload inside a SubmitVerificationDocumentInput with the given type and sent with the
 * client's mutate, and the single response is mapped by AuthResponseMapper.uploadDocsMapper into
 * the returned Single.
 */
package zalrivel.upload;

import com.apollographql.apollo.ApolloClient;

import app.profile2.AuthResponseMapper;

import com.welvolin.graphql.api.UploadMissingDocsMutation;
import com.welvolin.graphql.api.type.SubmitVerificationDocumentInput;
import com.welvolin.graphql.api.type.VerificationDocumentTypeEnum;

import io.reactivex.Single;

import com.apollographql.apollo.api.FileUpload;

import com.apollographql.apollo.api.Input;

import io.reactivex.plugins.RxJavaPlugins;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import io.reactivex.Observable;

import com.apollographql.apollo.rx2.Rx2Apollo;

import io.reactivex.internal.operators.single.SingleMap;

public final class ApolloDocumentUploader implements DocumentUploader {
    public final ApolloClient apolloClient;

    @Override
    public final Single uploadDocument(File file, VerificationDocumentTypeEnum verificationDocumentTypeEnum) {
        Intrinsics.checkNotNullParameter(verificationDocumentTypeEnum, "type");
        ApolloClient authApolloClient = this.apolloClient;
        // The MIME type is fixed to image/jpeg whatever the file holds, and a null file throws at
        // getPath before any request is built.
        FileUpload fileUpload = new FileUpload("image/jpeg", file.getPath());
        Object companion = UploadMissingDocsMutation.Companion;
        Input fileInput = Input.optional(fileUpload);
        Input fileUrlInput = Input.optional(null);
        Input encodingInput = Input.optional(null);
        Input documentInput = Input.optional(new SubmitVerificationDocumentInput(fileInput, fileUrlInput, verificationDocumentTypeEnum, encodingInput));
        Observable responses = Rx2Apollo.from(authApolloClient.mutate(new UploadMissingDocsMutation(documentInput)));
        // singleOrError fails the Single if the mutation emits no response or more than one.
        Single response = responses.singleOrError();
        AuthResponseMapper mapper = AuthResponseMapper.uploadDocsMapper;
        // Wrapping SingleMap with onAssembly builds the same thing that response.map(mapper)
        // would.
        Single document = RxJavaPlugins.onAssembly(new SingleMap(response, mapper));
        return document;
    }

    public ApolloDocumentUploader(ApolloClient authApolloClient) {
        this.apolloClient = authApolloClient;
    }
}
