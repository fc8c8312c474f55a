package codes;

/**
 * The EMV 3-D Secure protocol error codes a data element check reports, each with its numeric
 * code as sent in an error message.
 */
public enum ErrorCode {
    RequiredDataElementMissing(201),
    InvalidDataElementFormat(203);

    public final int code;

    ErrorCode(int code) {
        this.code = code;
    }
}
