/*
 * Mutable per-request state: load and show flags, ad unit id, load start time and last error.
 */
package ads2;

public final class AdRequestState {
    public boolean isLoaded = false;
    public boolean isShowing = false;
    public String adUnitId;
    public long loadStartMillis = 0;
    public AdErrorInfo lastError = null;
}
