/*
 * Contract for sending one verification document file of a given type, returning an untyped RxJava
 * Single.
 */
package zalrivel.upload;

import com.welvolin.graphql.api.type.VerificationDocumentTypeEnum;

import io.reactivex.Single;

import java.io.File;

public interface DocumentUploader {
    Single uploadDocument(File file, VerificationDocumentTypeEnum verificationDocumentTypeEnum);
}
