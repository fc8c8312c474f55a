package zalrivel.upload;

import com.welvolin.graphql.api.type.VerificationDocumentTypeEnum;

import ec0.u_2;

import java.io.File;

/**
 * Uploads one verification document file of the given type and returns a single result.
 */
public interface DocumentUploader {
    u_2 uploadDocument(File file, VerificationDocumentTypeEnum verificationDocumentTypeEnum);
}
