/*
 * Declares two boolean flags, both defaulting to false, looked up by their click and impression
 * attestation keys.
 */
package ads2;

public final class ValueConstants {
  public static ImageCapture<Boolean> clickAttestationFlag = ImageCapture.booleanFlag("gads:gma_attestation:click:enable", false);
  public static ImageCapture<Boolean> impressionAttestationFlag = ImageCapture.booleanFlag("gads:gma_attestation:impression:enable", false);
}
