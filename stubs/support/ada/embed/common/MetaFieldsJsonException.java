// Stand-in for the support-bot embed SDK's error for meta fields that are not a JSON object of
// strings, numbers and booleans.
package support.ada.embed.common;

public class MetaFieldsJsonException extends RuntimeException {
    public MetaFieldsJsonException() {
        super("Meta fields must be a JSON object of strings, numbers and booleans");
    }
}
