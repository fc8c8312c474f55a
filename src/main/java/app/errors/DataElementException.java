/*
 * Exception carrying a numeric error code, a fixed description and a detail naming the offending
 * field. The two factories fill in the code and description, one for a missing element and one for
 * an invalid format.
 */
package app.errors;

import codes.ErrorCode;

import kotlin.jvm.internal.Intrinsics;

public final class DataElementException extends Exception {
    public final int errorCode;
    public final String description;
    public final String detail;

    public static final DataElementException forMissingElement(String fieldName) {
        // A null field name fails here, before any exception is built.
        Intrinsics.checkNotNullParameter(fieldName, "fieldName");
        return new DataElementException(
            ErrorCode.RequiredDataElementMissing.code,
            "A message element required as defined in Table A.1 is missing from the message.",
            fieldName
        );
    }

    public static final DataElementException forInvalidFormat(String fieldName) {
        Intrinsics.checkNotNullParameter(fieldName, "fieldName");
        return new DataElementException(
            ErrorCode.InvalidDataElementFormat.code,
            "Data element not in the required format or value is invalid as defined in Table A.1",
            fieldName
        );
    }

    public DataElementException(int errorCode, String description, String detail) {
        // The message joins the parts, so code 5, description D and field amount give "5 - D
        // (amount)".
        super(errorCode + " - " + description + " (" + detail + ")");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.errorCode = errorCode;
        this.description = description;
        this.detail = detail;
    }
}
