package zalrivel.upload;

import com.apollographql.apollo.ApolloClient;

import app.profile2.AuthResponseMapper;

import com.welvolin.graphql.api.UploadMissingDocsMutation;
import com.welvolin.graphql.api.type.SubmitVerificationDocumentInput;
import com.welvolin.graphql.api.type.VerificationDocumentTypeEnum;

import io.reactivex.Single;

import i5.b_2;

import inputs.OptionalInput;

import io.reactivex.plugins.RxJavaPlugins;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import reactive.AppUpdateTask;

import rxadapters.ApolloRxAdapter;

import io.reactivex.internal.operators.single.SingleMap;

/**
 * Sends a verification document as a GraphQL upload mutation and maps the response.
 */
public final class ApolloDocumentUploader implements DocumentUploader {
    public final ApolloClient apolloClient;

    @Override
    public final Single uploadDocument(File file, VerificationDocumentTypeEnum verificationDocumentTypeEnum) {
        Intrinsics.checkNotNullParameter(verificationDocumentTypeEnum, "type");
        ApolloClient authApolloClient = this.apolloClient;
        // The file is always sent with the image/jpeg content type, whatever its real format.
        b_2 fileUpload = new b_2("image/jpeg", file);
        Object companion = UploadMissingDocsMutation.Companion;
        OptionalInput fileInput = OptionalInput.optional(fileUpload);
        // The file URL and encoding are sent as explicitly empty optionals, so only the file
        // itself carries the document.
        OptionalInput fileUrlInput = OptionalInput.optional(null);
        OptionalInput encodingInput = OptionalInput.optional(null);
        OptionalInput documentInput = OptionalInput.optional(new SubmitVerificationDocumentInput(fileInput, fileUrlInput, verificationDocumentTypeEnum, encodingInput));
        AppUpdateTask responses = ApolloRxAdapter.from(authApolloClient.mutate(new UploadMissingDocsMutation(documentInput)));
        // singleOrError fails if the response stream ends with no value or with more than one
        // value.
        Single response = responses.singleOrError();
        AuthResponseMapper mapper = AuthResponseMapper.documentMapper;
        // Registers the mapping single with RxJava's assembly hooks, so global plugins see it.
        Single document = RxJavaPlugins.onAssembly(new SingleMap(response, mapper));
        return document;
    }

    public ApolloDocumentUploader(ApolloClient authApolloClient) {
        this.apolloClient = authApolloClient;
    }
}
